/*
 * Defines three fee speed tiers, each with a localized title and a multiplier of 1, 1.5 or 2.
 */
package com.ralvovel.functionx.enums;

import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;

public enum FeeState {
    SLOW(FunctionxApp.getContext().getString(R.string.send_token_fee_slow),1),
    NORMAL(FunctionxApp.getContext().getString(R.string.send_token_fee_normal),1.5),
    FAST(FunctionxApp.getContext().getString(R.string.send_token_fee_fast),2);

    /**
     * Titles are read from resources during class initialization. So the app context must exist
     * first, and the titles do not follow later locale changes.
     */
    String title;
    double multiple;

    FeeState(String title, double multiple){
        this.title = title;
        this.multiple = multiple;
    }

    public double getMultiple() {
        return multiple;
    }

    public String getTitle() {
        return title;
    }
}
