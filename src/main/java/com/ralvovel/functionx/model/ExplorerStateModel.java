/*
 * Holds one status record: a source hash, a destination hash, the chain ids on each side and an
 * integer status, all set and read through plain accessors.
 */
package com.ralvovel.functionx.model;

public class ExplorerStateModel {
    String descHash;
    String fromChainId;
    String srcHash;
    /**
     * Defaults to 0 until setStatus is called; nothing here gives particular values a meaning.
     */
    int status;
    String toChainId;

    public String getDescHash() {
        return descHash;
    }

    public void setDescHash(String descHash) {
        this.descHash = descHash;
    }

    public String getFromChainId() {
        return fromChainId;
    }

    public void setFromChainId(String fromChainId) {
        this.fromChainId = fromChainId;
    }

    public String getSrcHash() {
        return srcHash;
    }

    public void setSrcHash(String srcHash) {
        this.srcHash = srcHash;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToChainId() {
        return toChainId;
    }

    public void setToChainId(String toChainId) {
        this.toChainId = toChainId;
    }
}
