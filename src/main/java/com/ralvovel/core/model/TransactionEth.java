package com.ralvovel.core.model;

import java.io.Serializable;

/**
 * The state of an EVM transaction: status "0x1" (success) or "0x0" (failed) from its receipt, or
 * "0x2021" while it is not mined; gas used and fee (wei) as decimal strings.
 */
public class TransactionEth implements Serializable {
    private static final long serialVersionUID = 5512388096012746381L;

    private String hash;
    private String status;
    private String gasUsed;
    private String fee;
    private String blockNumber;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGasUsed() {
        return gasUsed;
    }

    public void setGasUsed(String gasUsed) {
        this.gasUsed = gasUsed;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getBlockNumber() {
        return blockNumber;
    }

    public void setBlockNumber(String blockNumber) {
        this.blockNumber = blockNumber;
    }
}
