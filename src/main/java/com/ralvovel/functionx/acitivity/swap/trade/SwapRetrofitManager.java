/*
 * Builds Retrofit service proxies for the swap APIs, with one Retrofit per base URL cached in a
 * static map. All of them share a single lazily built OkHttpClient with 30-second timeouts. Every
 * request passes an interceptor that may rewrite its URL to the configured server. That check runs
 * per request, so a change of server applies without rebuilding the client.
 */
package com.ralvovel.functionx.acitivity.swap.trade;

import com.ralvovel.common.http.ServerSetting;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per swap host (0x API, token search). removeRetrofit drops the host's Retrofit so
 * the next createReq builds it again. With the server setting (ServerSetting) given, every request
 * goes to that server instead, as /<host>/<path>.
 */
public class SwapRetrofitManager {

    /**
     * Keyed by the exact base-URL string, so two URLs that differ only by a trailing slash get
     * separate managers. Guarded by the class lock held in getInstance.
     */
    private static final Map<String, SwapRetrofitManager> mManagerMap = new HashMap<>();
    private static OkHttpClient mOkHttpClient;
    private final String mBaseUrl;
    private Retrofit mRetrofit;

    private SwapRetrofitManager(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public static synchronized SwapRetrofitManager getInstance(String baseUrl) {
        SwapRetrofitManager manager = mManagerMap.get(baseUrl);
        if (manager == null) {
            manager = new SwapRetrofitManager(baseUrl);
            mManagerMap.put(baseUrl, manager);
        }
        return manager;
    }

    private static synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(toServerSetting(chain.request())))
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * A request to host h with path /a/b and query x=1 becomes <server>/h/a/b?x=1, and the
     * original scheme and port are dropped. With no server set, or if HttpUrl cannot parse the
     * result, the request is left unchanged.
     */
    private static Request toServerSetting(Request request) {
        String server = ServerSetting.server();
        if (server == null) {
            return request;
        }
        HttpUrl url = request.url();
        HttpUrl mapped = HttpUrl.parse(server + "/" + url.host() + url.encodedPath()
                + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery()));
        return mapped == null ? request : request.newBuilder().url(mapped).build();
    }

    public synchronized <T> T createReq(Class<T> reqServer) {
        // Built on first use and kept until removeRetrofit. Retrofit rejects a base URL whose path
        // does not end in a slash, so that error would surface here.
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit.create(reqServer);
    }

    public synchronized void removeRetrofit() {
        // Only the Retrofit is dropped; the shared OkHttpClient and this manager's map entry both
        // stay in place.
        mRetrofit = null;
    }
}
