/*
 * Mutable holder pairing a recaptcha code of any type with a subscription id. It also declares two
 * integer code constants, which the class itself never reads.
 */
package com.ralvovel.common.model;

public class GoogleRecaptchaModel {
    public static final int ANTI_BRUSH = 90007;
    public static final int CLOSE_GOOGLE_AUTH = 90008;
    /**
     * Stored as Object, so callers must cast the value after reading it.
     */
    Object recaptchaCode;
    int subscribeId;

    public GoogleRecaptchaModel(Object recaptchaCode, int subscribeId) {
        this.recaptchaCode = recaptchaCode;
        this.subscribeId = subscribeId;
    }

    public int getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(int subscribeId) {
        this.subscribeId = subscribeId;
    }

    public Object getRecaptchaCode() {
        return recaptchaCode;
    }

    public void setRecaptchaCode(Object recaptchaCode) {
        this.recaptchaCode = recaptchaCode;
    }
}
