/*
 * Groups the CoinNftModel list for one address and chain type under an account id, with its own
 * id; getData never returns null.
 */
package com.ralvovel.account.database;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllCoinNftModel implements Serializable {
    private static final long serialVersionUID = -672798598543110383L;

    private Long id;

    private Long accountId;

    String address;

    /**
     * Primitive, so it is 0 when unset, unlike AddressModel's nullable chanType.
     */
    int chainType;

    List<CoinNftModel> data;

    /**
     * Keeps the given list reference itself, so later changes by the caller show through getData.
     */
    public AllCoinNftModel(Long id, Long accountId, String address, int chainType, List<CoinNftModel> data) {
        this.id = id;
        this.accountId = accountId;
        this.address = address;
        this.chainType = chainType;
        this.data = data;
    }

    public AllCoinNftModel() {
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

    /**
     * On the first call with null data, creates and stores an empty list, so items added to the
     * returned list are kept.
     */
    public List<CoinNftModel> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setData(List<CoinNftModel> data) {
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
