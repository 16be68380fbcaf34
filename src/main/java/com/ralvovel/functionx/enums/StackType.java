package com.ralvovel.functionx.enums;

import com.ralvovel.functionx.R;

/**
 * What a staking screen does: stake, redeem the staked amount, or claim the rewards; strId is the
 * action's name as the screen titles it.
 */
public enum StackType {
    STACK(R.string.fx_staking_stake),
    REDEEM(R.string.fx_staking_redeem),
    CLAIM(R.string.fx_staking_claim);

    private final int strId;

    StackType(int strId) {
        this.strId = strId;
    }

    public int getStrId() {
        return strId;
    }
}
