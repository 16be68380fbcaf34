/*
 * Event carrying a single wallet-connect URL. It is null until setWalletConnectUrl is called,
 * since no constructor sets it.
 */
package com.ralvovel.functionx.eventbus;

public class WalletConnectUrlEvent {

    String walletConnectUrl;

    public String getWalletConnectUrl() {
        return walletConnectUrl;
    }

    public void setWalletConnectUrl(String walletConnectUrl) {
        this.walletConnectUrl = walletConnectUrl;
    }
}
