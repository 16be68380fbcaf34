package com.ralvovel.common.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds Retrofit services on the wallet API client (OkHttpClientConfig.getApiOkHttpClient). A
 * service interface names its base URL with @ModuleBaseUrl; one instance per interface is kept.
 */
public class HttpFactory {

    private static final HttpFactory INSTANCE = new HttpFactory();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private HttpFactory() {
    }

    public static HttpFactory getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getRetrofitService(Class<T> service) {
        Object cached = services.get(service);
        if (cached == null) {
            ModuleBaseUrl baseUrl = service.getAnnotation(ModuleBaseUrl.class);
            if (baseUrl == null) {
                throw new IllegalArgumentException(service.getName() + " has no @ModuleBaseUrl");
            }
            cached = createRetrofit(baseUrl.Url()).create(service);
            services.put(service, cached);
        }
        return (T) cached;
    }

    /**
     * A Retrofit on the API client for the base URL (a missing trailing slash is added).
     */
    public Retrofit createRetrofit(String baseUrl) {
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClientConfig.getApiOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
