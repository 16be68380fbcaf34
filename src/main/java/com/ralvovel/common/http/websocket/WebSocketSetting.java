/*
 * Holds the socket URL that initWebSocket passes to the builder's getRequest.
 */
package com.ralvovel.common.http.websocket;

public class WebSocketSetting {
    private String connectUrl;

    public String getConnectUrl() {
        return connectUrl;
    }

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }
}
