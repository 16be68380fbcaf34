package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * State of a deposit crossing into the f(x) chain (status 8225: state unknown, skip).
 */
public class DepositeModel implements Serializable {
    private int status;
    private String txHash;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTxHash() {
        return txHash;
    }

    public void setTxHash(String txHash) {
        this.txHash = txHash;
    }
}
