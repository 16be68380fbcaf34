package com.ralvovel.core.bitcoin.model;

import java.io.Serializable;

/**
 * The state of a Bitcoin transaction as the chain API tells it (names as in its JSON): block
 * height ("" while unconfirmed) and confirmations.
 */
public class BitcoinBlockTxModel implements Serializable {
    private static final long serialVersionUID = 7260918300419742191L;

    private String hash;
    private String block_height;
    private String confirmations;
    private String fee;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getBlock_height() {
        return block_height;
    }

    public void setBlock_height(String block_height) {
        this.block_height = block_height;
    }

    public String getConfirmations() {
        return confirmations;
    }

    public void setConfirmations(String confirmations) {
        this.confirmations = confirmations;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
