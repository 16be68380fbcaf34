package com.ralvovel.functionx.model;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * The wallet server's verdict on a contract address: its risk level, the block that created it, and a message for the user.
 */
public class ContractAddressVerifyModel implements Serializable {
    private int level;
    private BigInteger blockNumber;
    private String blockHash;
    private String msg;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public BigInteger getBlockNumber() {
        return blockNumber;
    }

    public void setBlockNumber(BigInteger blockNumber) {
        this.blockNumber = blockNumber;
    }

    public String getBlockHash() {
        return blockHash;
    }

    public void setBlockHash(String blockHash) {
        this.blockHash = blockHash;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
