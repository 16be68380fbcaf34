package com.ralvovel.core.model;

import java.io.Serializable;

/**
 * The state of a Tron transaction: status 1 (success), 0 (failed) or 8225 while it is not in a
 * block; fee in sun as a decimal string.
 */
public class TransactionTron implements Serializable {
    private static final long serialVersionUID = -3930162440879118822L;

    private String hash;
    private int status;
    private String fee;
    private long blockNumber;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public long getBlockNumber() {
        return blockNumber;
    }

    public void setBlockNumber(long blockNumber) {
        this.blockNumber = blockNumber;
    }
}
