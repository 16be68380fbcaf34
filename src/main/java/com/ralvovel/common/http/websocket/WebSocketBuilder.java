/*
 * Builds one OkHttp WebSocket request and opens it on a lazily created client. Call getRequest
 * before newWebSocket, because newWebSocket uses the stored request. The "socket" tag set in
 * getRequest is what webSocketCancel looks for among the dispatcher's calls.
 */
package com.ralvovel.common.http.websocket;

import com.ralvovel.common.http.ServerSetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WebSocketBuilder {
    private Request mReaquest;
    private OkHttpClient mOkHttpClient;

    public WebSocketBuilder getRequest(String url) {
        // The URL passes through ServerSetting.map before use. Each call replaces the stored
        // request and returns this builder for chaining.
        mReaquest = new Request.Builder()
                .url(ServerSetting.map(url))
                .tag("socket")
                .build();
        return this;
    }

    public void newWebSocket(WebSocketCallBack webSocketCallBack) {
        getOkHttpClient().newWebSocket(mReaquest, webSocketCallBack);
    }

    public OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            // The lock is on the class, so client creation is serialized across all builders. The
            // second null check stops a thread that waited on the lock from building another
            // client.
            synchronized (WebSocketBuilder.class) {
                if (mOkHttpClient == null)
                    mOkHttpClient = new OkHttpClient.Builder().build();
            }
        }
        return mOkHttpClient;
    }

    /**
     * Queued and running calls are searched, and only the first one tagged "socket" is cancelled.
     */
    public void webSocketCancel() {
        // Queued calls go into the list first and running calls after them, so a queued tagged
        // call is found and cancelled before a running one.
        List<Call> calls = new ArrayList<>(getOkHttpClient().dispatcher().queuedCalls());
        calls.addAll(getOkHttpClient().dispatcher().runningCalls());
        try {
            for (int i = 0; i < calls.size(); i++) {
                if (calls.get(i).request().tag().equals("socket")) {
                    calls.get(i).cancel();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
