/*
 * Carries the outcome of a send back to the caller; each field stays null until it is set.
 */
package com.ralvovel.core.factory;

import java.io.Serializable;

/**
 * Outcome of a send: code 0 and the transaction hash on success, -1 and the node's message on
 * failure.
 */
public class TransationResult implements Serializable {
    private static final long serialVersionUID = -2318640327845632106L;

    /**
     * The shown senders fill hash only with code 0 and msg only with code -1, so a caller reads
     * one or the other depending on the code.
     */
    private Integer code;
    private String hash;
    private String msg;

    public TransationResult() {
    }

    /**
     * Sets all three fields at once; null values are kept as given.
     */
    public TransationResult(Integer code, String hash, String msg) {
        this.code = code;
        this.hash = hash;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
