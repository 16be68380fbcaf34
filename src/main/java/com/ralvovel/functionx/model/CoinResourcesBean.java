/*
 * Serializable batch of local coin entries tagged with a batch number string. Both fields start
 * null and are stored as set, so an unset list reads as null, not as an empty list.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.LocalCoinModel;

import java.io.Serializable;
import java.util.List;

public class CoinResourcesBean implements Serializable {

    private String batchNum;
    private List<LocalCoinModel> currencyInfoList;

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public List<LocalCoinModel> getCurrencyInfoList() {
        return currencyInfoList;
    }

    public void setCurrencyInfoList(List<LocalCoinModel> currencyInfoList) {
        this.currencyInfoList = currencyInfoList;
    }
}
