package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A delegation reward: amount in the smallest unit, and the denom it is paid in.
 */
public class RewardAmountModel implements Serializable {
    private String amount;
    private String unit;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
