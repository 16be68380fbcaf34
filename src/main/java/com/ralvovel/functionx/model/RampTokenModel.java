package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * An asset the purchase service sells: symbol, its kind (BTC, ETH, ERC20...), decimals, whether it is hidden, and the logo shown.
 */
public class RampTokenModel implements Serializable {
    private String symbol;
    private String type;
    private int decimals;
    private boolean hidden;
    private String logoUrl;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
