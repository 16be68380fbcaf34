/*
 * Receives session method calls of three kinds: message signing, transaction sending and custom
 * requests, with custom requests also tagged by a WalletConnectType.
 */
package com.ralvovel.functionx.listener;

import com.mykey.id.walletconnect.Session;
import com.ralvovel.functionx.enums.WalletConnectType;

public interface WebSocketActionListener {
    void onSignMessage(Session.MethodCall.SignMessage message);

    void onSendTransaction(Session.MethodCall.SendTransaction transaction);

    void onCustom(WalletConnectType connectType, Session.MethodCall.Custom request);

}
