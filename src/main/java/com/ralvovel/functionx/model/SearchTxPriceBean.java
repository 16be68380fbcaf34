package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * The wallet server's fee prices of a chain: the three fee tiers under "gearFees".
 */
public class SearchTxPriceBean implements Serializable {
    private FeeBen gearFees;

    public FeeBen getGearFees() {
        return gearFees;
    }

    public void setGearFees(FeeBen gearFees) {
        this.gearFees = gearFees;
    }
}
