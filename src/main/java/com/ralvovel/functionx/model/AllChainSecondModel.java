/*
 * Holds one token row as a plain bean with getter and setter pairs and no logic. Every field
 * starts as null, or 0 for decimal. It is Serializable, so it can be passed in a Bundle.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A token row under a chain of the all-chains list: icon, symbol, decimals, balance and contract.
 */
public class AllChainSecondModel implements Serializable {
    private String img;
    private String symbol;
    /**
     * Defaults to 0 when it is never set, which looks the same as a token with no decimals.
     */
    private int decimal;
    /**
     * Both balances are stored as text, so no rounding happens here and callers parse them when
     * they need numbers.
     */
    private String digitalBalance;
    private String contract;
    /**
     * Filled on its own, separately from digitalBalance, and never derived from it here.
     */
    private String legalBalance;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getDecimal() {
        return decimal;
    }

    public void setDecimal(int decimal) {
        this.decimal = decimal;
    }

    public String getDigitalBalance() {
        return digitalBalance;
    }

    public void setDigitalBalance(String digitalBalance) {
        this.digitalBalance = digitalBalance;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getLegalBalance() {
        return legalBalance;
    }

    public void setLegalBalance(String legalBalance) {
        this.legalBalance = legalBalance;
    }
}
