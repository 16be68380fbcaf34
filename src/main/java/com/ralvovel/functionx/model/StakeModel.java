/*
 * Plain serializable holder of four text fields with getters and setters and no logic, so callers
 * do all the parsing and arithmetic on these amounts.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A staking position: the amount staked and its locked and unlocked rewards (smallest units).
 */
public class StakeModel implements Serializable {
    private String symbol;
    /**
     * The field is spelled stacked, and its getter and setter use the same spelling.
     */
    private String stacked;
    private String locked;
    /**
     * Kept apart from locked; nothing here adds the two together or checks them against stacked.
     */
    private String unLocked;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getStacked() {
        return stacked;
    }

    public void setStacked(String stacked) {
        this.stacked = stacked;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getUnLocked() {
        return unLocked;
    }

    public void setUnLocked(String unLocked) {
        this.unLocked = unLocked;
    }
}
