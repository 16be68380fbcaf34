/*
 * Pairs a text with the user's remark as a plain bean; accountId ties each pair to one wallet
 * account.
 */
package com.ralvovel.account.database;

import java.io.Serializable;

/**
 * A remark the user gave to a text (an address) within one wallet account.
 */
public class Remark implements Serializable {
    /**
     * Fixed version id for Java serialization of remarks.
     */
    private static final long serialVersionUID = -3072885127395170823L;

    private Long id;
    /**
     * A Long, so it is null on an instance made with the no-argument constructor until set.
     */
    private Long accountId;
    private String text;
    private String remark;

    public Remark(Long id, Long accountId, String text, String remark) {
        this.id = id;
        this.accountId = accountId;
        this.text = text;
        this.remark = remark;
    }

    public Remark() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
