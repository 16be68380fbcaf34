package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * State of a withdrawal from the f(x) chain to Ethereum (status 8225: state unknown, skip).
 */
public class WithdrawToEthModel implements Serializable {
    private int status;
    private String ethHash;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEthHash() {
        return ethHash;
    }

    public void setEthHash(String ethHash) {
        this.ethHash = ethHash;
    }
}
