/*
 * Serializable cache entry holding three rate and liquidity strings plus a map of token balances
 * keyed by string.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CacheCryptoBankData implements Serializable {
    /**
     * The string fields are package-private and start null, since no defaults are assigned.
     */
    String liquidityRate;
    String availableLiquidity;
    String rate;
    Map<String, String> atokenBalance;

    public String getLiquidityRate() {
        return liquidityRate;
    }

    public void setLiquidityRate(String liquidityRate) {
        this.liquidityRate = liquidityRate;
    }

    public String getAvailableLiquidity() {
        return availableLiquidity;
    }

    public void setAvailableLiquidity(String availableLiquidity) {
        this.availableLiquidity = availableLiquidity;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Creates an empty HashMap on the first call when none is set, so callers can put into the
     * result without a null check; after setAtokenBalance(null), the next call creates a fresh
     * map.
     */
    public Map<String, String> getAtokenBalance() {
        if (atokenBalance == null) {
            atokenBalance = new HashMap<>();
        }
        return atokenBalance;
    }

    public void setAtokenBalance(Map<String, String> atokenBalance) {
        this.atokenBalance = atokenBalance;
    }
}
