/*
 * Holds a quote reply with getters and setters only. Unlike the price reply it has no code or
 * allowanceTarget field, so an error reply simply leaves these fields null. to, data and value are
 * kept as text for callers to use when building the transaction.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * Reply of the 0x quote call (GET /swap/v1/quote): the transaction (to, data, value, gas price) that makes the swap.
 */
public class ZrxSwapGetSwapTokenToTokenQuote implements Serializable {
    private String price;
    /**
     * Destination of the swap transaction, stored as text.
     */
    private String to;
    /**
     * Call data as received; nothing here checks its format.
     */
    private String data;
    /**
     * A string rather than a number, so large values keep every digit.
     */
    private String value;
    private String gas;
    private String gasPrice;
    private String buyAmount;
    private String sellAmount;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getGas() {
        return gas;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }
}
