/*
 * Holds a token swap awaiting confirmation: the source address, the two tokens, the recipient
 * address, the input amount, and a swap mode with its bound. It also holds a second group of
 * display strings for coin URLs, amounts, symbols, sold, price, fee and max status. Every value is
 * stored and returned as given, except swapTye, which starts at "0". toString reports only part of
 * the display group.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

import java.io.Serializable;

public class SwapConfirmModel implements Serializable {
    private AddressModel fromAddressModel;
    /**
     * Stays "0" unless set. No check limits it to "0" or "1", so any other string is stored as is.
     */
    private String swapTye = "0";//0 固定交换数量 1 固定获得数量
    private String mAmountOutMinOrInMax; //如果是 固定的换出数量-->amountOutMin      //如果是 固定的换入数量-->amountInMax
    private CoinModel fromToken;
    private CoinModel toToken;
    private AddressModel toAddress;
    /**
     * Kept exactly as supplied; no parsing or scaling happens in this class.
     */
    private String amountIn;

    public AddressModel getFromAddressModel() {
        return fromAddressModel;
    }

    public void setFromAddressModel(AddressModel fromAddressModel) {
        this.fromAddressModel = fromAddressModel;
    }

    public String getSwapTye() {
        return swapTye;
    }

    public void setSwapTye(String swapTye) {
        this.swapTye = swapTye;
    }
    public CoinModel getFromToken() {
        return fromToken;
    }

    public void setFromToken(CoinModel fromToken) {
        this.fromToken = fromToken;
    }

    public CoinModel getToToken() {
        return toToken;
    }

    public void setToToken(CoinModel toToken) {
        this.toToken = toToken;
    }

    public String getAmountIn() {
        return amountIn;
    }

    public void setAmountIn(String amountIn) {
        this.amountIn = amountIn;
    }

    /**
     * This pair and the getm/setm pair below read and write the same field, so a value set through
     * either is seen by both.
     */
    public String getAmountOutMinOrInMax() {
        return mAmountOutMinOrInMax;
    }

    public void setAmountOutMinOrInMax(String amountOutMinOrInMax) {
        this.mAmountOutMinOrInMax = amountOutMinOrInMax;
    }

    /**
     * Same field as getAmountOutMinOrInMax, so both names stay valid.
     */
    public String getmAmountOutMinOrInMax() {
        return mAmountOutMinOrInMax;
    }

    public void setmAmountOutMinOrInMax(String mAmountOutMinOrInMax) {
        this.mAmountOutMinOrInMax = mAmountOutMinOrInMax;
    }

    public AddressModel getToAddress() {
        return toAddress;
    }

    public void setToAddress(AddressModel toAddress) {
        this.toAddress = toAddress;
    }

    /**
     * These display fields are independent of the token models above. Setting fromToken does not
     * update fromSymbol or fromCoinUrl, so each has to be filled separately if both are used.
     */
    private String fromCoinUrl;
    private String fromNum;
    private String fromSymbol;
    private String toCoinUrl;
    private String toNum;
    private String toSymbol;
    private String sold;
    /**
     * A primitive double, so it reads 0.0 until set and cannot be null, unlike the string fields.
     */
    private double price;
    private String fee;
    private String maxStatus;

    public String getFromCoinUrl() {
        return fromCoinUrl;
    }

    public void setFromCoinUrl(String fromCoinUrl) {
        this.fromCoinUrl = fromCoinUrl;
    }

    public String getFromNum() {
        return fromNum;
    }

    public void setFromNum(String fromNum) {
        this.fromNum = fromNum;
    }

    public String getFromSymbol() {
        return fromSymbol;
    }

    public void setFromSymbol(String fromSymbol) {
        this.fromSymbol = fromSymbol;
    }

    public String getToCoinUrl() {
        return toCoinUrl;
    }

    public void setToCoinUrl(String toCoinUrl) {
        this.toCoinUrl = toCoinUrl;
    }

    public String getToNum() {
        return toNum;
    }

    public void setToNum(String toNum) {
        this.toNum = toNum;
    }

    public String getToSymbol() {
        return toSymbol;
    }

    public void setToSymbol(String toSymbol) {
        this.toSymbol = toSymbol;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMaxStatus() {
        return maxStatus;
    }

    public void setMaxStatus(String maxStatus) {
        this.maxStatus = maxStatus;
    }

    /**
     * Prints only the nine display values from fromCoinUrl to fee, wrapping price in quotes like a
     * string. It omits the addresses, token models, amountIn, swap mode, bound and maxStatus.
     */
    @Override
    public String toString() {
        return "SwapConfirmModel{" +
                "fromCoinUrl='" + fromCoinUrl + '\'' +
                ", fromNum='" + fromNum + '\'' +
                ", fromSymbol='" + fromSymbol + '\'' +
                ", toCoinUrl='" + toCoinUrl + '\'' +
                ", toNum='" + toNum + '\'' +
                ", toSymbol='" + toSymbol + '\'' +
                ", sold='" + sold + '\'' +
                ", price='" + price + '\'' +
                ", fee='" + fee + '\'' +
                '}';
    }
}
