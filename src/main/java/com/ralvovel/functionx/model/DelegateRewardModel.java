/*
 * Mutable pair of a reward amount and its unit, both kept as strings, so no numeric parsing or
 * rounding happens here.
 */
package com.ralvovel.functionx.model;

public class DelegateRewardModel {
    private String rewardAmount;
    private String unit;

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
