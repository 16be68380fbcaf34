/*
 * Listener for socket connect, disconnect, incoming text and failure events.
 */
package com.ralvovel.common.http.websocket;

public interface IConnectCallBack {
    void onConnected();

    void onDisconnected();

    void onMessageCallBack(String message);

    void onFailureCallBack(Throwable throwable);
}
