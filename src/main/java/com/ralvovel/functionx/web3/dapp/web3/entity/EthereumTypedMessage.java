/*
 * Holds a message with the page URL and numeric id passed to its constructor; getCallbackId
 * returns that id, which is stored in leafPosition.
 */
package com.ralvovel.functionx.web3.dapp.web3.entity;

public class EthereumTypedMessage
{
    CharSequence userMessage;
    byte[] structuredData;
    String displayOrigin;
    long leafPosition;

    public EthereumTypedMessage(CharSequence userMessage, String url, long callbackId)
    {
        this.displayOrigin = url;
        this.leafPosition = callbackId;
        this.userMessage = userMessage;
    }

    public CharSequence getUserMessage()
    {
        return userMessage;
    }

    public long getCallbackId()
    {
        return leafPosition;
    }

    public byte[] getPrehash()
    {
        return structuredData;
    }
}
