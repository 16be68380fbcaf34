/*
 * Adapts an RxJava observer to two callbacks. Both failure routes go through fail, which may show
 * a toast and then calls onFailure. onSubscribe ignores the Disposable, so this class keeps no
 * handle for cancelling the request.
 */
package com.ralvovel.common.http;

import com.ralvovel.common.http.exception.ExceptionManage;
import com.ralvovel.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a wallet API reply: code 200 goes to onSuccess with the data, any other code or
 * error to onFailure. With isShowToast the failure message is also shown.
 */
public abstract class ObserverCallback<T> implements Observer<DataResponse<T>> {

    private final boolean isShowToast;

    public ObserverCallback() {
        this(true);
    }

    public ObserverCallback(boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, int code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(DataResponse<T> response) {
        // A null reply and any code other than 200 both fail. A reply with code 500 reaches
        // onFailure with code 500 and its own msg.
        if (response != null && response.code == DataResponse.SUCCESS_CODE) {
            onSuccess(response.data);
        } else {
            int code = response == null ? -1 : response.code;
            String msg = response == null ? "empty response" : response.msg;
            fail(new IllegalStateException(msg), code, msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Transport and parse errors carry no server code, so -1 is passed, with the text built by
        // ExceptionManage.
        fail(e, -1, new ExceptionManage().exceptionHandle(e));
    }

    @Override
    public void onComplete() {
    }

    private void fail(Throwable e, int code, String msg) {
        // A null msg skips the toast, but onFailure is still called.
        if (isShowToast && msg != null) {
            ToastUtil.toastMessage(msg);
        }
        onFailure(e, code, msg);
    }
}
