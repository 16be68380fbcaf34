package com.ralvovel.common.http;

import okhttp3.HttpUrl;

/**
 * What the network layer needs from the app: which requests the sign and encryption interceptors
 * leave alone, and the user's keys. The app's implementation is found through ServiceFactory.
 */
public interface NetworkConfigure {

    /**
     * True when the interceptor must pass this request on unchanged.
     */
    boolean filter(HttpUrl httpUrl, Object interceptor);

    String getSecretKey();

    String getSignSecret();

    String getEncNum();

    String getUserId();

    String getGoogleAuthUrl();
}
