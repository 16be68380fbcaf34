/*
 * Carries a message to be signed together with its origin URL, a callback id and a
 * WalletConnectType; messageType is the only field that can be reassigned after construction,
 * while the String message is kept as a CharSequence.
 */
package com.ralvovel.functionx.web3.dapp.web3.entity;

import com.ralvovel.functionx.enums.WalletConnectType;

public class SignMessage
{
    public WalletConnectType messageType;
    public final String displayOrigin;
    public final long leafPosition;
    private final CharSequence userMessage;

    public SignMessage(String message, String url, long callbackId, WalletConnectType type)
    {
        this.displayOrigin = url;
        this.leafPosition = callbackId;
        this.messageType = type;
        this.userMessage = message;
    }

    public CharSequence getUserMessage()
    {
        return userMessage;
    }

    public long getCallbackId()
    {
        return leafPosition;
    }
}
