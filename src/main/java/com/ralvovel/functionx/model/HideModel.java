/*
 * Holds one coin row of an address as a plain bean with getter and setter pairs and no logic.
 * addressId and chainType say which address and chain the coin belongs to. hide holds its shown or
 * hidden state. It is Serializable, so rows can travel in a Bundle.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A coin of an address in the hidden-tokens list (hide: 0 shown, 1 hidden).
 */
public class HideModel implements Serializable {
    /**
     * An int defaulting to 0, so a row that never had it set can't be told apart from id 0.
     */
    private int addressId;
    private int chainType;
    /**
     * Boxed unlike the other numbers, so it can be null when unset; unboxing it straight to int
     * then throws a NullPointerException.
     */
    private Integer hide;
    private String img;
    private String name;
    /**
     * Stored next to symbol as a separate value; nothing here links the two.
     */
    private String originalSymbol;
    private String symbol;
    /**
     * Null or empty for coins without a contract; together with symbol it tells tokens apart.
     */
    private String contract;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getChainType() {
        return chainType;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    public Integer getHide() {
        return hide;
    }

    public void setHide(Integer hide) {
        this.hide = hide;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalSymbol() {
        return originalSymbol;
    }

    public void setOriginalSymbol(String originalSymbol) {
        this.originalSymbol = originalSymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }
}
