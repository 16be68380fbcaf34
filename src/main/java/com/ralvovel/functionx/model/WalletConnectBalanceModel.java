/*
 * Plain serializable holder of a symbol, a text balance, a decimal count and an image reference,
 * with no logic.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A balance shown to a WalletConnect session.
 */
public class WalletConnectBalanceModel implements Serializable {
    private String symbol;
    private String balance;
    /**
     * Singular name, unlike the decimals fields in the other models; the accessors are getDecimal
     * and setDecimal, and the value is 0 until set.
     */
    private int decimal;
    private String img;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getDecimal() {
        return decimal;
    }

    public void setDecimal(int decimal) {
        this.decimal = decimal;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
