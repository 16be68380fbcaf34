/*
 * Carries one Bitcoin payment to BitcoinjTransation, which casts the generic TransationData to
 * this type and reads the addresses, amount, fee and key from it when it builds and signs.
 */
package com.ralvovel.core.bitcoin;

import com.ralvovel.core.factory.TransationData;

/**
 * A Bitcoin payment: amount and fee in satoshi as decimal strings, main = main network.
 */
public class BitcoinTransationData extends TransationData {
    private static final long serialVersionUID = -2810462790175529431L;

    /**
     * The address whose unspent outputs pay for the transfer and which gets any change back; it is
     * parsed against the selected network's parameters.
     */
    private String fromAddress;
    private String toAddress;
    private String amount;
    /**
     * A null or empty fee counts as zero when signing.
     */
    private String fee;
    private boolean main;
    /**
     * Read as a hexadecimal number to make the signing key.
     */
    private String privateKey;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
