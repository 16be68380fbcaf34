/*
 * Exposes a tronSign method to page JavaScript. Each call is forwarded to the listener given at
 * construction, as a TRON_SIGN SignMessage carrying the page's id.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import android.webkit.JavascriptInterface;

import com.ralvovel.functionx.enums.WalletConnectType;
import com.ralvovel.functionx.web3.dapp.web3.entity.SignMessage;

public class TronCallbackJSInterface {
    private final Web3View webView;
    private final OnHookedTronJsSubProviderListener onHookedTronJsListener;

    public TronCallbackJSInterface(Web3View webView, OnHookedTronJsSubProviderListener onHookedTronJsListener) {
        this.webView = webView;
        this.onHookedTronJsListener = onHookedTronJsListener;
    }

    @JavascriptInterface
    public void tronSign(long id, String message) {
        // The message and id come from the page; the second SignMessage argument is left empty.
        SignMessage signMessage = new SignMessage(message, "", id, WalletConnectType.TRON_SIGN);
        onHookedTronJsListener.tronSign(signMessage);
    }
}
