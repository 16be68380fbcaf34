/*
 * Updates a push-notification setting on the server and reports the result through one lazily
 * created LiveData. On success it passes back the requested type and status; on failure it posts
 * NONE_PUSH with -1, so observers can tell the two apart.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.functionx.enums.PushType;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.model.PushStatusModel;

public class CloudMessageViewModel extends ViewModel {

    private MutableLiveData<PushStatusModel> mPushStatusLiveData;

    public LiveData<PushStatusModel> getPushStatusLiveData() {
        if (mPushStatusLiveData == null) {
            mPushStatusLiveData = new MutableLiveData<>();
        }
        return mPushStatusLiveData;
    }

    public void getUpdatePushSetStatus(PushType pushType, int status, boolean isShowToast) {
        // Called for its side effect: the callbacks write to the field directly, so it must exist
        // before the request starts.
        getPushStatusLiveData();
        XwalletService.getInstance().getUpdatePushSetStatus(pushType, status)
                .subscribe(new ObserverCallback<Object>(isShowToast) {
                    @Override
                    public void onSuccess(Object s) {
                        // setValue must run on the main thread, so these callbacks are expected to
                        // be delivered there.
                        mPushStatusLiveData.setValue(new PushStatusModel(pushType, status));
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        mPushStatusLiveData.setValue(new PushStatusModel(PushType.NONE_PUSH, -1));
                    }
                });
    }

}
