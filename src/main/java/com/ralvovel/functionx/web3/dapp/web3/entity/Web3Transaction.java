package com.ralvovel.functionx.web3.dapp.web3.entity;

import java.math.BigInteger;

/**
 * A transaction a page asks to sign and send (eth_sendTransaction). Numbers are null or -1 when
 * the page left them out, so the wallet fills them in; leafPosition is the request's callback id.
 */
public class Web3Transaction {
    public final String recipient;
    public final String contract;
    public final BigInteger value;
    public final BigInteger gasPrice;
    public final BigInteger gasLimit;
    public final long nonce;
    public final String payload;
    public final long leafPosition;

    public Web3Transaction(String recipient, String contract, BigInteger value, BigInteger gasPrice,
                           BigInteger gasLimit, long nonce, String payload, long leafPosition) {
        this.recipient = recipient;
        this.contract = contract;
        this.value = value;
        this.gasPrice = gasPrice;
        this.gasLimit = gasLimit;
        this.nonce = nonce;
        this.payload = payload;
        this.leafPosition = leafPosition;
    }

    public boolean isConstructor() {
        return recipient == null || recipient.isEmpty() || recipient.equals("0x");
    }
}
