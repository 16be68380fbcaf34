package com.ralvovel.common.http;

import com.ralvovel.common.http.exception.ExceptionManage;
import com.ralvovel.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a plain value (not a DataResponse): the value goes to onSuccess, an error to
 * onFailure with code -1. With isShowToast the failure message is also shown.
 */
public abstract class ObserverObjectCallback<T> implements Observer<T> {

    private final boolean isShowToast;

    public ObserverObjectCallback() {
        this(true);
    }

    public ObserverObjectCallback(boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, int code, String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String msg = new ExceptionManage().exceptionHandle(e);
        if (isShowToast && msg != null) {
            ToastUtil.toastMessage(msg);
        }
        onFailure(e, -1, msg);
    }

    @Override
    public void onComplete() {
    }
}
