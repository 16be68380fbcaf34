package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

/**
 * Holds the latest subscription of a subclass and the flag that its screen shows a progress dialog for.
 */
public class BaseViewModel extends ViewModel {

    public Disposable disposable;

    protected final MutableLiveData<Boolean> progress = new MutableLiveData<>();

    public LiveData<Boolean> progress() {
        return progress;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
