/*
 * Serializable holder of one validator's displayed data: identity fields, delegated amount,
 * rewards, commission, status and unit, plus the stored address and coin models and two boolean
 * flags. Accessors store and return values unchanged, except getDelegateAmount, which returns "0"
 * for empty input.
 */
package com.ralvovel.functionx.model;

import android.text.TextUtils;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

import java.io.Serializable;
import java.util.List;

/**
 * 当前界面的数据推
 */
public class ValidatorListModel implements Serializable {

    private String validatorAddress;
    private String icon;
    private String validatorName;
    private String delegateAmount;// 存入总金额
    private List<RewardAmountModel> delegateRewards;  // 当前委托收益资产
    private String accumulatedCommission;
    private AddressModel addressModel;
    private CoinModel coinModel;
    /**
     * The int defaults to 0 when unset, which is not one of the listed values; no check rejects
     * other numbers.
     */
    private int status; // 验证人节点状态，1是可用，2是不可用，3是解绑

    private String unit;// 单位
    /**
     * Held as a String separate from delegateRewards and never computed from that list.
     */
    private String rewards;// 批量收益

    /**
     * Both flags default to false and change only through their setters; this class attaches no
     * behavior to either.
     */
    private boolean isEnd;  //不需要传值

    private boolean notClick;  // 不需要传值

    public String getValidatorAddress() {
        return validatorAddress;
    }

    public void setValidatorAddress(String validatorAddress) {
        this.validatorAddress = validatorAddress;
    }

    public boolean isNotClick() {
        return notClick;
    }

    public void setNotClick(boolean notClick) {
        this.notClick = notClick;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getValidatorName() {
        return validatorName;
    }

    public void setValidatorName(String validatorName) {
        this.validatorName = validatorName;
    }

    public String getAccumulatedCommission() {
        return accumulatedCommission;
    }

    public void setAccumulatedCommission(String accumulatedCommission) {
        this.accumulatedCommission = accumulatedCommission;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public CoinModel getCoinModel() {
        return coinModel;
    }

    public void setCoinModel(CoinModel coinModel) {
        this.coinModel = coinModel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Null and "" both come back as "0" through TextUtils.isEmpty, so a freshly built instance
     * returns "0" and callers can format the value without a null check.
     */
    public String getDelegateAmount() {
        if (TextUtils.isEmpty(delegateAmount)) {
            return "0";
        }
        return delegateAmount;
    }

    public void setDelegateAmount(String delegateAmount) {
        this.delegateAmount = delegateAmount;
    }

    public List<RewardAmountModel> getDelegateRewards() {
        return delegateRewards;
    }

    /**
     * The list is kept by reference, and Java serialization requires it and its RewardAmountModel
     * elements to be serializable.
     */
    public void setDelegateRewards(List<RewardAmountModel> delegateRewards) {
        this.delegateRewards = delegateRewards;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }
}
