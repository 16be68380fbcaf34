/*
 * Carries one f(x) transaction through FxCoreTransation. getFee and sendTransation build a message
 * from it and use its key and gas, and getTxs later reads its hash, url and hrp to query the node
 * that took it.
 */
package com.ralvovel.core.fxcore;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;

/**
 * A transaction of an f(x) (Cosmos) chain: a bank transfer of amount to toAddress, or the message
 * described by fxData; gas limit and price are decimal strings, the fee is paid in feeSymbol.
 * url, chainId, hrp and routeUrl record the node the transaction went to.
 */
public class FunctionXTransationData extends TransationData {
    private static final long serialVersionUID = 3378146690431541227L;

    private Coin coin;
    private String fromAddress;
    private String toAddress;
    /**
     * Used for a bank transfer only when fxData is null or carries no amount of its own.
     */
    private AmountModel amount;
    /**
     * A null fxData, or one with a null message type, makes the transaction a bank transfer; every
     * other type reads its details from here.
     */
    private FxData fxData;
    /**
     * When empty, the transation's coin symbol is used instead, for both the simulated fee and the
     * fee that is sent.
     */
    private String feeSymbol;
    /**
     * sendTransation parses the limit and the price as decimal integers and pays limit times
     * price; for example, 200000 and 12 give a fee of 2400000.
     */
    private String gasLimit;
    private String gasPrice;
    /**
     * Passed to AccKey.fromPriKey, so the signing key comes from this value, while fromAddress is
     * only copied into the message.
     */
    private String privateKey;
    /**
     * When set, getTxs queries this node, with hrp or else the coin's hrp, instead of the
     * currently selected node.
     */
    private String url;
    private String chainId;
    private String hrp;
    private String routeUrl;
    private String hash;

    public Coin getCoin() {
        return coin;
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public FxData getFxData() {
        return fxData;
    }

    public void setFxData(FxData fxData) {
        this.fxData = fxData;
    }

    public String getFeeSymbol() {
        return feeSymbol;
    }

    public void setFeeSymbol(String feeSymbol) {
        this.feeSymbol = feeSymbol;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public String getHrp() {
        return hrp;
    }

    public void setHrp(String hrp) {
        this.hrp = hrp;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
