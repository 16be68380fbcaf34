/*
 * Serializable holder for one pending validator operation, with getters and setters only. Nothing
 * in the class links the fields to type: callers read type to decide which validator fields to
 * use. completionTime and remainingDays are both plain strings. Neither is computed from the other
 * here, so they only agree if the same source fills both.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * An unbonding (type 1) or redelegation (type 2) still running, with its completion time and the days left.
 */
public class ValidatorUnbondModel implements Serializable {
    /**
     * Plain int, so an unset model reads as 0, which matches neither 1 nor 2.
     */
    private int type;
    /**
     * Text amount paired with unit; no conversion happens here.
     */
    private String amount;
    private String unit;
    private String delegateAddress;
    private String validatorName;
    private String validatorAddress;
    /**
     * The newValidator pair is a second, separate name and address pair; nothing checks that it is
     * filled for any given type.
     */
    private String newValidatorName;
    private String newValidatorAddress;
    /**
     * Kept as a string; this class does no date parsing.
     */
    private String completionTime;
    private String remainingDays;
    /**
     * Null unless set; no method reads it.
     */
    private String txHash;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getDelegateAddress() {
        return delegateAddress;
    }

    public void setDelegateAddress(String delegateAddress) {
        this.delegateAddress = delegateAddress;
    }

    public String getValidatorName() {
        return validatorName;
    }

    public void setValidatorName(String validatorName) {
        this.validatorName = validatorName;
    }

    public String getValidatorAddress() {
        return validatorAddress;
    }

    public void setValidatorAddress(String validatorAddress) {
        this.validatorAddress = validatorAddress;
    }

    public String getNewValidatorName() {
        return newValidatorName;
    }

    public void setNewValidatorName(String newValidatorName) {
        this.newValidatorName = newValidatorName;
    }

    public String getNewValidatorAddress() {
        return newValidatorAddress;
    }

    public void setNewValidatorAddress(String newValidatorAddress) {
        this.newValidatorAddress = newValidatorAddress;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public String getTxHash() {
        return txHash;
    }

    public void setTxHash(String txHash) {
        this.txHash = txHash;
    }
}
