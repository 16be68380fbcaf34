/*
 * Adapts OkHttp websocket events to four abstract methods that subclasses implement: open, text
 * message, closing and failure each pass their arguments on unchanged. Binary messages and the
 * final onClosed event are not overridden and stay with WebSocketListener.
 */
package com.ralvovel.common.http.websocket;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * OkHttp websocket listener that hands each event to one callback method.
 */
public abstract class WebSocketCallBack extends WebSocketListener {

    public abstract void onOpenCallBack(WebSocket webSocket, Response response);

    public abstract void onMessageCallBack(WebSocket webSocket, String text);

    public abstract void onClosedCallBack(WebSocket webSocket, int code, String reason);

    public abstract void onFailureCallBack(WebSocket webSocket, Throwable t, Response response);

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        onOpenCallBack(webSocket, response);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        onMessageCallBack(webSocket, text);
    }

    /**
     * The peer starts closing; closing is answered in onClosedCallBack.
     */
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Forwarding at onClosing means the subclass hears of the close when the peer's close
        // frame arrives, before the socket has fully closed.
        onClosedCallBack(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        onFailureCallBack(webSocket, t, response);
    }
}
