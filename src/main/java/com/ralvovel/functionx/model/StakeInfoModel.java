/*
 * Serializable bundle for a staking action: the coin, the balance and source address as strings,
 * the staking contract address, and a StakeModel that is created on first read.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.CoinModel;

import java.io.Serializable;

public class StakeInfoModel implements Serializable {
    private static final long serialVersionUID = -7530197939491897397L;
    CoinModel coinModel;//转账代币
    String balance;
    String fromAddress;
    String stakeContract;//staking地址
    StakeModel stakeModel;

    public CoinModel getCoinModel() {
        return coinModel;
    }

    public void setCoinModel(CoinModel coinModel) {
        this.coinModel = coinModel;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getStakeContract() {
        return stakeContract;
    }

    public void setStakeContract(String stakeContract) {
        this.stakeContract = stakeContract;
    }

    /**
     * Lazily creates an empty StakeModel, so this never returns null, and edits to the returned
     * object persist in this instance. After setStakeModel(null), the next call makes a fresh one.
     */
    public StakeModel getStakeModel() {
        if (stakeModel == null) {
            stakeModel = new StakeModel();
        }
        return stakeModel;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setStakeModel(StakeModel stakeModel) {
        this.stakeModel = stakeModel;
    }
}
