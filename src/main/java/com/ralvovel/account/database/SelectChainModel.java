/*
 * Stores an address together with its derivation path and chain type, optionally tied to an
 * account and a row id.
 */
package com.ralvovel.account.database;

import java.io.Serializable;

public class SelectChainModel implements Serializable {

    private static final long serialVersionUID = -2315986036268353207L;

    private Long id;
    private Long accountId;
    String address;
    int chainType;
    String derivationPath;

    public SelectChainModel(Long id, Long accountId, String address, int chainType, String derivationPath) {
        this.id = id;
        this.accountId = accountId;
        this.address = address;
        this.chainType = chainType;
        this.derivationPath = derivationPath;
    }

    /**
     * Leaves id and accountId null. Its argument order (address, derivationPath, chainType)
     * differs from the five-argument form, which takes chainType before derivationPath.
     */
    public SelectChainModel(String address, String derivationPath, int chainType) {
        this.address = address;
        this.chainType = chainType;
        this.derivationPath = derivationPath;
    }

    /**
     * Leaves chainType at 0 and every reference field null.
     */
    public SelectChainModel() {
    }


    public String getDerivationPath() {
        return derivationPath;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setDerivationPath(String derivationPath) {
        this.derivationPath = derivationPath;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getChainType() {
        return chainType;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
