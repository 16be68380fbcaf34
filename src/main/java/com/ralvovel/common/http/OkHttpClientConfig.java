package com.ralvovel.common.http;

import com.ralvovel.common.http.interceptor.AddHeaderInterceptor;
import com.ralvovel.common.http.interceptor.EncryptionInterceptor;
import com.ralvovel.common.http.interceptor.GoogleAuthInterceptor;
import com.ralvovel.common.http.interceptor.SignInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app's OkHttp clients. getOkHttpClient is the plain shared client (images, files);
 * getApiOkHttpClient, the one of the wallet API services, adds the interceptors: headers, the
 * reCAPTCHA check (on the decrypted reply), sign, then encryption (so the signed body is what gets
 * encrypted). In both the server setting is applied last, so the interceptors see the URLs the
 * code names.
 */
public class OkHttpClientConfig {

    private static final long TIME_OUT = 30;

    private static volatile OkHttpClient okHttpClient;
    private static volatile OkHttpClient apiOkHttpClient;

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (OkHttpClientConfig.class) {
                if (okHttpClient == null) {
                    okHttpClient = build();
                }
            }
        }
        return okHttpClient;
    }

    public static OkHttpClient getApiOkHttpClient() {
        if (apiOkHttpClient == null) {
            synchronized (OkHttpClientConfig.class) {
                if (apiOkHttpClient == null) {
                    apiOkHttpClient = build(new AddHeaderInterceptor(), new GoogleAuthInterceptor(),
                            new SignInterceptor(), new EncryptionInterceptor());
                }
            }
        }
        return apiOkHttpClient;
    }

    private static OkHttpClient build(Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    String mapped = ServerSetting.map(request.url().toString());
                    if (!mapped.equals(request.url().toString())) {
                        request = request.newBuilder().url(HttpUrl.get(mapped)).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(loggingInterceptor)
                .build();
    }
}
