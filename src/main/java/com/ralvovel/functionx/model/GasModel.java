/*
 * Describes fee inputs for one transaction: gas price, priority price and limit as decimal
 * strings, a FeeState that starts at NORMAL, and a separate btcFee string. toFee derives a total
 * from the limit and the price only.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.functionx.enums.FeeState;

import java.io.Serializable;
import java.math.BigDecimal;

public class GasModel implements Serializable {

    private static final long serialVersionUID = 7380116808622801699L;
    String gasPrice;
    String gasPriorityPrice;
    String gasLimit;
    FeeState gasState = FeeState.NORMAL;
    String btcFee;

    public String getGasPriorityPrice() {
        return gasPriorityPrice;
    }

    public void setGasPriorityPrice(String gasPriorityPrice) {
        this.gasPriorityPrice = gasPriorityPrice;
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

    public FeeState getGasState() {
        return gasState;
    }

    public void setGasState(FeeState gasState) {
        this.gasState = gasState;
    }

    public String getBtcFee() {
        return btcFee;
    }

    public void setBtcFee(String btcFee) {
        this.btcFee = btcFee;
    }

    /**
     * Multiplies gasLimit by gasPrice with BigDecimal, so no precision is lost, then strips
     * trailing zeros and prints without an exponent. Example: limit "21000" and price "1.50" give
     * 31500.00, which strips to 3.15E+4 and prints as "31500". A null field throws
     * NullPointerException, and non-numeric text throws NumberFormatException.
     */
    public String toFee() {
        return new BigDecimal(gasLimit).multiply(new BigDecimal(gasPrice)).stripTrailingZeros().toPlainString();
    }

    /**
     * Includes only gasPrice and gasLimit; the priority price, state and btcFee do not appear in
     * the output.
     */
    @Override
    public String toString() {
        return "GasModel{" +
                "gasPrice='" + gasPrice + '\'' +
                ", gasLimit='" + gasLimit + '\'' +
                '}';
    }
}
