package com.ralvovel.functionx.web3.dapp.web3.entity;

/**
 * A read-only contract call a page asks for (eth_call); callbackId answers it.
 */
public class Web3Call {
    public final String to;
    public final String payload;
    public final String blockParam;
    public final long callbackId;

    public Web3Call(String to, String payload, String blockParam, long callbackId) {
        this.to = to;
        this.payload = payload;
        this.blockParam = blockParam;
        this.callbackId = callbackId;
    }
}
