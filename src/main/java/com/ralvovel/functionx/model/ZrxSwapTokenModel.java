/*
 * Serializable holder for one swap token, with getters and setters only. type defaults to 0, so a
 * model built without setType counts as coming from the 0x list. Each token model keeps its own
 * decimals, which callers need to turn the text amounts in the price and quote replies into
 * readable values.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A token offered for swapping; type 0 comes from the 0x list, type 1 from the wallet's own coins.
 */
public class ZrxSwapTokenModel implements Serializable {
    private String address;
    /**
     * An int here, while SearchRecordListV2 keeps chainId as a string.
     */
    private int chainId;
    private int decimals;
    /**
     * Image link kept as text and never loaded here.
     */
    private String logoURI;
    private String name;
    private String symbol;
    /**
     * 0 until set, and only 0 and 1 carry a meaning.
     */
    private int type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getChainId() {
        return chainId;
    }

    public void setChainId(int chainId) {
        this.chainId = chainId;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public String getLogoURI() {
        return logoURI;
    }

    public void setLogoURI(String logoURI) {
        this.logoURI = logoURI;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
