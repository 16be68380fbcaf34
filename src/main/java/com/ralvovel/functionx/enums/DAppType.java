/*
 * Lists the kinds of DApp, each bound to a fixed string identifier returned by getType().
 */
package com.ralvovel.functionx.enums;

public enum DAppType {
    FX_BRIDGE("f(x)Bridge"),
    DELEGATOR_FX("delegator_fx"),
    DELEGATOR_RALVOVEL("delegator_ralvovel"),
    STAKING("staking"),
    NPXS_SWAP("npxs_swap"),
    DEPOSIT("Deposit"),
    BANK_BUY("bank_buy"),
    RED_PACKET("red_packet"),
    METAMASK("metamask"),
    WAGMI("MissionWAGMI"),
    GUESSING("GUESSING");


    /**
     * Identifiers mix casing and style, e.g. "Deposit", "GUESSING" and "f(x)Bridge", so
     * comparisons must use them exactly as written.
     */
    private String type;

    DAppType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
