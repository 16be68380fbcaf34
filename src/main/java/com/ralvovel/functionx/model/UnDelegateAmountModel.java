/*
 * Pairs an amount string with its unit string; both are stored and returned as given, and unlike
 * the other models here this class does not implement Serializable.
 */
package com.ralvovel.functionx.model;

/**
 * 撤消的委托币种集合
 */
public class UnDelegateAmountModel {

    private String delegateAmount;
    private String unit;

    public String getDelegateAmount() {
        return delegateAmount;
    }

    public void setDelegateAmount(String delegateAmount) {
        this.delegateAmount = delegateAmount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
