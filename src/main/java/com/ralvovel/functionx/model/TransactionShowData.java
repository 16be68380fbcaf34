/*
 * Serializable set of values shown for a transaction: fee string and fee amount, addresses,
 * recipient name, contract, flags, target chain code, current amount, a hash string, liquidity
 * rate, an NFT model and a reward list. Most accessors store and return values unchanged.
 * setCurrentAmount normalizes empty input, and getToServiceChainType maps the int chain code to a
 * ServiceChainType.
 */
package com.ralvovel.functionx.model;

import android.text.TextUtils;

import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.model.AmountModel;

import java.io.Serializable;
import java.util.List;

public class TransactionShowData implements Serializable {
    private static final long serialVersionUID = -2782385911973610526L;
    String fee;
    AmountModel fxFee;
    String toAddress;
    String fromAddress;
    String toName;
    String contract;
    AmountModel amount;
    private String saveAddress;
    /**
     * Starts true, unlike the false default on TransactionModel, so a fresh instance reports fee
     * setting until setSettingFee(false) is called.
     */
    boolean isSettingFee = true;
    private boolean isMax;
    /**
     * Stays -1 until setToChainType is called, and is passed unchanged to
     * ServiceChainType.getChainType on each read.
     */
    private int toChainType = -1;
    private String currentAmount;
    private String fxHash;
    String liquidityRate;
    private CoinNftModel nftModel;

    /**
     * For Java serialization of this object to succeed, the list and each RewardAmountModel in it
     * must be serializable. The setter keeps the caller's list reference, so later changes to that
     * list show up here.
     */
    private List<RewardAmountModel> delegateRewards;  // 当前委托收益资产

    public CoinNftModel getNftModel() {
        return nftModel;
    }

    public void setNftModel(CoinNftModel nftModel) {
        this.nftModel = nftModel;
    }

    public int getToChainType() {
        return toChainType;
    }

    /**
     * Repeats the lookup on every call with no caching, so a later setToChainType takes effect
     * immediately.
     */
    public ServiceChainType getToServiceChainType() {
        return ServiceChainType.getChainType(toChainType);
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    /**
     * Empty or null input is stored as "0", so getCurrentAmount never returns "" after a set. It
     * still returns null if this setter was never called.
     */
    public void setCurrentAmount(String currentAmount) {
        if(TextUtils.isEmpty(currentAmount)) {
            this.currentAmount = "0";
        } else {
            this.currentAmount = currentAmount;
        }
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setToChainType(int toChainType) {
        this.toChainType = toChainType;
    }

    public String getLiquidityRate() {
        return liquidityRate;
    }

    public void setLiquidityRate(String liquidityRate) {
        this.liquidityRate = liquidityRate;
    }

    public boolean isSettingFee() {
        return isSettingFee;
    }

    public void setSettingFee(boolean settingFee) {
        isSettingFee = settingFee;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public String getSaveAddress() {
        return saveAddress;
    }

    public void setSaveAddress(String saveAddress) {
        this.saveAddress = saveAddress;
    }

    public AmountModel getFxFee() {
        return fxFee;
    }

    public String getFxHash() {
        return fxHash;
    }

    public void setFxHash(String fxHash) {
        this.fxHash = fxHash;
    }

    public void setFxFee(AmountModel fxFee) {
        this.fxFee = fxFee;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getFee() {
        return fee;
    }

    public String getToName() {
        return toName;
    }

    public boolean isMax() {
        return isMax;
    }

    public void setMax(boolean max) {
        isMax = max;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public List<RewardAmountModel> getDelegateRewards() {
        return delegateRewards;
    }

    public void setDelegateRewards(List<RewardAmountModel> delegateRewards) {
        this.delegateRewards = delegateRewards;
    }
}
