// Stand-in for the WalletConnect v1 client library (com.zero.walletconnect), which is not served here:
// this wallet's peer data and callbacks.
package com.zero.walletconnect.walletconnect;

import com.zero.walletconnect.walletconnect.log.LogCallBack;

public class WallConnectInfoConfig {
    String clientId;
    String name;
    String url;
    String icon;
    String description;
    LogCallBack logCallBack;
    WalletConnectCallBack walletConnectCallBack;

    public WallConnectInfoConfig setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public WallConnectInfoConfig setName(String name) {
        this.name = name;
        return this;
    }

    public WallConnectInfoConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public WallConnectInfoConfig setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public WallConnectInfoConfig setDescription(String description) {
        this.description = description;
        return this;
    }

    public WallConnectInfoConfig setLogCallBack(LogCallBack logCallBack) {
        this.logCallBack = logCallBack;
        return this;
    }

    public WallConnectInfoConfig setWalletConnectCallBack(WalletConnectCallBack walletConnectCallBack) {
        this.walletConnectCallBack = walletConnectCallBack;
        return this;
    }
}
