/*
 * Serializable holder for a Tron fee estimate: fee, bandwidth, energy and gas price as longs, plus
 * a new-account flag.
 */
package com.ralvovel.core.model;

import java.io.Serializable;

public class TronFee implements Serializable {
    private static final long serialVersionUID = -4696405761705308754L;
    /**
     * 手续费
     */
    long fee = 0;
    /**
     * 带宽
     */
    long bandwidth = 0;
    /**
     * 能量
     */
    long energy = 0;
    /**
     * gasprice
     */
    long gasPrice = 0;
    /**
     * 是否新账号
     */
    boolean newAccount;

    public long getEnergy() {
        return energy;
    }

    public boolean isNewAccount() {
        return newAccount;
    }

    public void setNewAccount(boolean newAccount) {
        this.newAccount = newAccount;
    }

    public void setEnergy(long energy) {
        this.energy = energy;
    }

    public long getGasPrice() {
        return gasPrice;
    }

    public void setGasPrice(long gasPrice) {
        this.gasPrice = gasPrice;
    }

    /**
     * Plain long accessors: no unit conversion or range check runs, and negative values are stored
     * as given.
     */
    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public long getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }
}
