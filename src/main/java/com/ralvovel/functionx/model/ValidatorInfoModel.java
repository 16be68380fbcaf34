/*
 * Serializable record of one validator's details: address, name, icon, website, description,
 * commission figures, voting power, self-delegation, uptime, validatorSince and status. It also
 * holds a delegated amount, a reward list and a reward total. Each accessor stores or returns its
 * field unchanged with no defaults. Unset string fields therefore read as null, and status and
 * lastCommissionChange read as 0.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;
import java.util.List;

public class ValidatorInfoModel implements Serializable {

    private String validatorAddress;
    private String icon;
    /**
     * The commission, voting power, self-delegation, uptime and rate values are all Strings, so
     * this class does no parsing, rounding or unit conversion; any arithmetic happens where they
     * are read.
     */
    private String accumulatedCommission;
    private String votingPower;
    /**
     * Percentage fields are stored separately from their totals and are never derived from them
     * here, so setting votingPower leaves votingPowerPercent unchanged.
     */
    private String votingPowerPercent;
    private String selfDelegate;
    private String selfDelegatePercent;
    private String uptime;
    private String validatorSince;
    private String currentCommissionRate;
    private String commissionMaxRate;
    private String validatorName;
    private String webSite;
    private String unit;
    /**
     * An int that defaults to 0 until set, with no range check. ValidatorListModel's own status
     * field lists 1, 2 and 3 as its values.
     */
    private int status;
    private String maxDailyCommissionChange;
    /**
     * A primitive long, so it cannot be null. It reads 0 when never set, which a reader cannot
     * tell apart from a stored 0.
     */
    private long lastCommissionChange;
    private String description;
    /**
     * Kept apart from delegateAmount; neither is computed from the other or from delegateRewards
     * here.
     */
    private String totalDelegate; //总委托数

    /**
     * Unlike ValidatorListModel.getDelegateAmount, the getter for this field does not turn an
     * empty value into "0" and returns null when unset.
     */
    private String delegateAmount;// 存入金额
    /**
     * Java serialization of this object needs the list and each element to be serializable. The
     * setter keeps the caller's list, so later changes to it are visible here.
     */
    private List<RewardAmountModel> delegateRewards;  // 当前委托收益资产
    /**
     * Not summed from delegateRewards; it holds whatever string was last set.
     */
    private String rewards;// 委托收益

    public String getValidatorAddress() {
        return validatorAddress;
    }

    public void setValidatorAddress(String validatorAddress) {
        this.validatorAddress = validatorAddress;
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

    public String getDelegateAmount() {
        return delegateAmount;
    }

    public void setDelegateAmount(String delegateAmount) {
        this.delegateAmount = delegateAmount;
    }

    public List<RewardAmountModel> getDelegateRewards() {
        return delegateRewards;
    }

    public void setDelegateRewards(List<RewardAmountModel> delegateRewards) {
        this.delegateRewards = delegateRewards;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getAccumulatedCommission() {
        return accumulatedCommission;
    }

    public void setAccumulatedCommission(String accumulatedCommission) {
        this.accumulatedCommission = accumulatedCommission;
    }

    public String getVotingPower() {
        return votingPower;
    }

    public void setVotingPower(String votingPower) {
        this.votingPower = votingPower;
    }

    public String getVotingPowerPercent() {
        return votingPowerPercent;
    }

    public void setVotingPowerPercent(String votingPowerPercent) {
        this.votingPowerPercent = votingPowerPercent;
    }

    public String getTotalDelegate() {
        return totalDelegate;
    }

    public void setTotalDelegate(String totalDelegate) {
        this.totalDelegate = totalDelegate;
    }

    public String getSelfDelegate() {
        return selfDelegate;
    }

    public void setSelfDelegate(String selfDelegate) {
        this.selfDelegate = selfDelegate;
    }

    public String getSelfDelegatePercent() {
        return selfDelegatePercent;
    }

    public void setSelfDelegatePercent(String selfDelegatePercent) {
        this.selfDelegatePercent = selfDelegatePercent;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getValidatorSince() {
        return validatorSince;
    }

    public void setValidatorSince(String validatorSince) {
        this.validatorSince = validatorSince;
    }

    public String getCurrentCommissionRate() {
        return currentCommissionRate;
    }

    public void setCurrentCommissionRate(String currentCommissionRate) {
        this.currentCommissionRate = currentCommissionRate;
    }

    public String getCommissionMaxRate() {
        return commissionMaxRate;
    }

    public void setCommissionMaxRate(String commissionMaxRate) {
        this.commissionMaxRate = commissionMaxRate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMaxDailyCommissionChange() {
        return maxDailyCommissionChange;
    }

    public void setMaxDailyCommissionChange(String maxDailyCommissionChange) {
        this.maxDailyCommissionChange = maxDailyCommissionChange;
    }

    public long getLastCommissionChange() {
        return lastCommissionChange;
    }

    public void setLastCommissionChange(long lastCommissionChange) {
        this.lastCommissionChange = lastCommissionChange;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

}
