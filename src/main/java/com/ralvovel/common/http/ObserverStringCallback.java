package com.ralvovel.common.http;

/**
 * Observer of a text reply: the value goes to onSuccess, an error to
 * onFailure with code -1. With isShowToast the failure message is also shown.
 */
public abstract class ObserverStringCallback extends ObserverObjectCallback<String> {

    public ObserverStringCallback() {
        super();
    }

    public ObserverStringCallback(boolean isShowToast) {
        super(isShowToast);
    }
}
