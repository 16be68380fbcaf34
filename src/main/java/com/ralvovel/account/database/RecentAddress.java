/*
 * Holds one saved receiving address with its account, coin account, display name and usage data.
 * CoinModel's recent-address queries filter these rows by accountId, chainType and toChainType,
 * and sort them by lastUseTime or useIndex.
 */
package com.ralvovel.account.database;

import java.io.Serializable;

/**
 * 跨链桥收款地址
 */
public class RecentAddress implements Serializable {


    private static final long serialVersionUID = 267767801949305632L;
    private Long id;
    private Long accountId;
    private Long coinAccountId;
    /**
     * Sort key for CoinModel.getUseRecentAddressForIndex, which lists higher values first.
     */
    private long useIndex;
    private String address;
    private String name;
    /**
     * CoinModel's time-ordered queries skip rows where this is 0 and list the rest with higher
     * values first.
     */
    private long lastUseTime;
    /**
     * Both chain types start at -1 with the no-arg constructor, while the full constructor
     * overwrites them with the passed values.
     */
    private int chainType = -1;
    private int toChainType = -1;

    /**
     * lastUseTime comes before useIndex here, the reverse of the field order. Both are long, so
     * swapped arguments compile without error.
     */
    public RecentAddress(Long id, Long accountId, Long coinAccountId, String address,
                         String name, long lastUseTime, long useIndex, int chainType,
                         int toChainType) {
        this.id = id;
        this.accountId = accountId;
        this.coinAccountId = coinAccountId;
        this.address = address;
        this.name = name;
        this.lastUseTime = lastUseTime;
        this.useIndex = useIndex;
        this.chainType = chainType;
        this.toChainType = toChainType;
    }

    public RecentAddress() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getToChainType() {
        return toChainType;
    }

    public void setToChainType(int toChainType) {
        this.toChainType = toChainType;
    }

    public long getUseIndex() {
        return useIndex;
    }

    public void setUseIndex(long useIndex) {
        this.useIndex = useIndex;
    }

    public Long getCoinAccountId() {
        return coinAccountId;
    }

    public void setCoinAccountId(Long coinAccountId) {
        this.coinAccountId = coinAccountId;
    }

    public long getLastUseTime() {
        return lastUseTime;
    }

    public void setLastUseTime(long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public int getChainType() {
        return chainType;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }
}
