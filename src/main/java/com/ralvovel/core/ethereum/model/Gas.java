package com.ralvovel.core.ethereum.model;

import java.io.Serializable;

/**
 * Gas limit and gas price as decimal strings (the price in the chain's smallest unit).
 */
public class Gas implements Serializable {
    private static final long serialVersionUID = 2290271810419528364L;

    private String gasLimit;
    private String gasPrice;

    public Gas() {
    }

    public Gas(String gasLimit, String gasPrice) {
        this.gasLimit = gasLimit;
        this.gasPrice = gasPrice;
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
}
