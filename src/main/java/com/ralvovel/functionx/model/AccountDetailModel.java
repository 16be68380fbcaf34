/*
 * Plain mutable holder for one address's balance breakdown: a total plus available, delegated,
 * unbonding and reward parts, each with its own amount and percent. Each field is only stored and
 * returned by its getter and setter. Nothing here computes a percent from the amounts or checks
 * that the parts add up to the total, so callers must keep them consistent.
 */
package com.ralvovel.functionx.model;

public class AccountDetailModel {
    /**
     * Unit label for the amounts, stored as given and null until set.
     */
    private String unit;
    private String address;
    /**
     * The total is a long while every part amount is an int, so the total can hold values beyond
     * the int range that no single part can.
     */
    private long totalAmount;
    private int availableAmount;
    /**
     * Percent values are independent ints set by the caller; no scale or range is enforced here.
     */
    private int availablePercent;
    private int delegatedAmount;
    private int delegatePercent;
    private int unbondingAmount;
    private int unbondingPercent;
    private int rewardAmount;
    private int rewardPercent;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(int availableAmount) {
        this.availableAmount = availableAmount;
    }

    public int getAvailablePercent() {
        return availablePercent;
    }

    public void setAvailablePercent(int availablePercent) {
        this.availablePercent = availablePercent;
    }

    public int getDelegatePercent() {
        return delegatePercent;
    }

    public void setDelegatePercent(int delegatePercent) {
        this.delegatePercent = delegatePercent;
    }

    public int getDelegatedAmount() {
        return delegatedAmount;
    }

    public void setDelegatedAmount(int delegatedAmount) {
        this.delegatedAmount = delegatedAmount;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getRewardPercent() {
        return rewardPercent;
    }

    public void setRewardPercent(int rewardPercent) {
        this.rewardPercent = rewardPercent;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getUnbondingAmount() {
        return unbondingAmount;
    }

    public void setUnbondingAmount(int unbondingAmount) {
        this.unbondingAmount = unbondingAmount;
    }

    public int getUnbondingPercent() {
        return unbondingPercent;
    }

    public void setUnbondingPercent(int unbondingPercent) {
        this.unbondingPercent = unbondingPercent;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
