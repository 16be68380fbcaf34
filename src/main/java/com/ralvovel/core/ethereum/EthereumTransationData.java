/*
 * Holds the inputs of one EVM transaction for EthereumTransation. That class casts the
 * TransationData it receives to this type in getFee and sendTransation, and in sendTransation
 * hands the object whole to the service for signing. The class has only plain getters and setters,
 * so nothing here checks or converts values.
 */
package com.ralvovel.core.ethereum;

import com.ralvovel.core.factory.TransationData;

/**
 * An EVM transaction to sign and send: amounts, gas price, priority fee, limit and nonce are decimal
 * strings (wei), data is the hex call data ("" or null for a plain transfer).
 */
public class EthereumTransationData extends TransationData {
    /**
     * Fixed so that serialized instances stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -6521785402164719384L;

    private String fromAddress;
    private String toAddress;
    /**
     * getFee parses this with new BigInteger, so it must be a plain decimal integer; null or empty
     * counts as zero.
     */
    private String value;
    /**
     * getFee treats null, empty or exactly "0x" as a plain transfer with a gas limit of 21000 and
     * does not ask the node; anything else goes to estimateGas with the two addresses and the
     * value.
     */
    private String data;
    private String gasPrice;
    private String gasLimit;
    private String priorityFee;
    private String nonce;
    private String privateKey;
    private String extendPublicKey;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public String getPriorityFee() {
        return priorityFee;
    }

    public void setPriorityFee(String priorityFee) {
        this.priorityFee = priorityFee;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getExtendPublicKey() {
        return extendPublicKey;
    }

    public void setExtendPublicKey(String extendPublicKey) {
        this.extendPublicKey = extendPublicKey;
    }
}
