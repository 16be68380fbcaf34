/*
 * Holds one account's bandwidth and energy figures, plus an available and a frozen balance, as
 * plain long fields that are each read and written through their own getter and setter. No method
 * computes anything, so available amounts are stored as given rather than derived from limits and
 * usage, and callers must set them consistently. The class is Serializable without a declared
 * serialVersionUID, so the runtime computes one from the class shape and changing members can stop
 * older serialized instances from loading.
 */
package com.ralvovel.account.model;

import java.io.Serializable;

public class AccountTronModel implements Serializable {
    /**
     *  Bandwidth information
     */
    long totalNetLimit;
    /**
     * Total figures sit beside the per-account ones; no code here relates them, so a zero may mean
     * either unset or a real zero.
     */
    long totalNetWeight;
    long bandWithFreeLimit;
    /**
     * Per-account bandwidth values are independent; setting used does not update available, so
     * callers must write both.
     */
    long bandWithNetLimit;
    long bandWithTotalLimit;
    long bandWithUsed;
    long bandWithAvailable;
    /**
     *  Energy information
     */
    long totalEnergyLimit;
    /**
     * Energy fields follow the same pattern as bandwidth: raw values with no invariant tying
     * limit, used and available together.
     */
    long totalEnergyWeight;
    long energyLimit;
    long energyUsed;
    long energyAvailable;
    /**
     * Balances are unitless longs, so the scale is whatever the code filling them uses.
     */
    long availableBalance;
    long frozenBalance;

    public long getBandWithFreeLimit() {
        return bandWithFreeLimit;
    }

    public void setBandWithFreeLimit(long bandWithFreeLimit) {
        this.bandWithFreeLimit = bandWithFreeLimit;
    }

    public long getBandWithNetLimit() {
        return bandWithNetLimit;
    }

    public void setBandWithNetLimit(long bandWithNetLimit) {
        this.bandWithNetLimit = bandWithNetLimit;
    }

    public long getBandWithTotalLimit() {
        return bandWithTotalLimit;
    }

    public void setBandWithTotalLimit(long bandWithTotalLimit) {
        this.bandWithTotalLimit = bandWithTotalLimit;
    }

    public long getBandWithUsed() {
        return bandWithUsed;
    }

    public void setBandWithUsed(long bandWithUsed) {
        this.bandWithUsed = bandWithUsed;
    }

    public long getBandWithAvailable() {
        return bandWithAvailable;
    }

    public void setBandWithAvailable(long bandWithAvailable) {
        this.bandWithAvailable = bandWithAvailable;
    }

    public long getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(long availableBalance) {
        this.availableBalance = availableBalance;
    }

    public long getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(long frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public long getEnergyLimit() {
        return energyLimit;
    }

    public void setEnergyLimit(long energyLimit) {
        this.energyLimit = energyLimit;
    }

    public long getEnergyUsed() {
        return energyUsed;
    }

    /**
     * Accessors are not grouped by field order; each still touches only its own field.
     */
    public long getTotalNetLimit() {
        return totalNetLimit;
    }

    public void setTotalNetLimit(long totalNetLimit) {
        this.totalNetLimit = totalNetLimit;
    }

    public long getTotalNetWeight() {
        return totalNetWeight;
    }

    public void setTotalNetWeight(long totalNetWeight) {
        this.totalNetWeight = totalNetWeight;
    }

    public long getTotalEnergyLimit() {
        return totalEnergyLimit;
    }

    public void setTotalEnergyLimit(long totalEnergyLimit) {
        this.totalEnergyLimit = totalEnergyLimit;
    }

    public long getTotalEnergyWeight() {
        return totalEnergyWeight;
    }

    public void setTotalEnergyWeight(long totalEnergyWeight) {
        this.totalEnergyWeight = totalEnergyWeight;
    }

    public void setEnergyUsed(long energyUsed) {
        this.energyUsed = energyUsed;
    }

    public long getEnergyAvailable() {
        return energyAvailable;
    }

    public void setEnergyAvailable(long energyAvailable) {
        this.energyAvailable = energyAvailable;
    }
}
