/*
 * A serializable holder for one amount and its denom, set through three constructors or setters,
 * with the display symbol and the buy and sell sides of a swap kept alongside. Nothing here
 * parses, converts or checks any value.
 */
package com.ralvovel.core.model;

import java.io.Serializable;

/**
 * An amount in the smallest unit of its denom, with the denom's decimals and the symbol shown to
 * the user; a swap fills the buy and sell sides as well.
 */
public class AmountModel implements Serializable {
    /**
     * A fixed serialVersionUID lets stored or passed instances deserialize while the fields stay
     * compatible. Changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 4711460357410915651L;

    /**
     * A String, so no numeric range applies here. With decimals 6, "1500000" stands for 1.5 of the
     * denom.
     */
    private String amount;
    private String denom;
    /**
     * This is 0 when the no-arg or two-arg constructor is used and setDecimals is never called.
     */
    private int decimals;
    private String showDenom;

    private String buyAmount;
    private String buySymbol;
    private int buyDecimals;
    private String sellAmount;
    private String sellSymbol;

    public AmountModel() {
    }

    /**
     * Leaves decimals at 0 and showDenom and every buy and sell field null.
     */
    public AmountModel(String amount, String denom) {
        this.amount = amount;
        this.denom = denom;
    }

    public AmountModel(String amount, String denom, int decimals) {
        this.amount = amount;
        this.denom = denom;
        this.decimals = decimals;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDenom() {
        return denom;
    }

    public void setDenom(String denom) {
        this.denom = denom;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public String getShowDenom() {
        return showDenom;
    }

    public void setShowDenom(String showDenom) {
        this.showDenom = showDenom;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getBuySymbol() {
        return buySymbol;
    }

    public void setBuySymbol(String buySymbol) {
        this.buySymbol = buySymbol;
    }

    public int getBuyDecimals() {
        return buyDecimals;
    }

    public void setBuyDecimals(int buyDecimals) {
        this.buyDecimals = buyDecimals;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }

    public String getSellSymbol() {
        return sellSymbol;
    }

    public void setSellSymbol(String sellSymbol) {
        this.sellSymbol = sellSymbol;
    }
}
