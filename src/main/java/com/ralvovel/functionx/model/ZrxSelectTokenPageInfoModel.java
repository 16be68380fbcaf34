/*
 * Holds six values together as one Serializable object: a TransactionModel, a Coin, three String
 * arrays and one String. The constructor takes all six in order, and each setter replaces one of
 * them without any check, so any of them may be null. The arrays are stored and returned by
 * reference, so a caller that changes an array after passing it in also changes what the getters
 * return. Java serialization of this object also writes the TransactionModel and the Coin, so both
 * types must be serializable whenever those fields are non-null.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.core.coin.Coin;

import java.io.Serializable;

public class ZrxSelectTokenPageInfoModel implements Serializable {
    private TransactionModel transactionModel;
    private Coin selectChain;
    private String[] selectSymbol;
    private String[] filterSymbol;
    private String[] filterAddress;
    private String chooseSymbol;

    /**
     * The parameters follow the field order, and the three String[] parameters share one type, so
     * swapping two of them still compiles.
     */
    public ZrxSelectTokenPageInfoModel(TransactionModel transactionModel, Coin selectChain, String[] selectSymbol, String[] filterSymbol, String[] filterAddress, String chooseSymbol) {
        this.transactionModel = transactionModel;
        this.selectChain = selectChain;
        this.selectSymbol = selectSymbol;
        this.filterSymbol = filterSymbol;
        this.filterAddress = filterAddress;
        this.chooseSymbol = chooseSymbol;
    }

    public TransactionModel getTransactionModel() {
        return transactionModel;
    }

    public void setTransactionModel(TransactionModel transactionModel) {
        this.transactionModel = transactionModel;
    }

    public Coin getSelectChain() {
        return selectChain;
    }

    public void setSelectChain(Coin selectChain) {
        this.selectChain = selectChain;
    }

    public String[] getSelectSymbol() {
        return selectSymbol;
    }

    public void setSelectSymbol(String[] selectSymbol) {
        this.selectSymbol = selectSymbol;
    }

    public String[] getFilterSymbol() {
        return filterSymbol;
    }

    public void setFilterSymbol(String[] filterSymbol) {
        this.filterSymbol = filterSymbol;
    }

    public String[] getFilterAddress() {
        return filterAddress;
    }

    public void setFilterAddress(String[] filterAddress) {
        this.filterAddress = filterAddress;
    }

    public String getChooseSymbol() {
        return chooseSymbol;
    }

    public void setChooseSymbol(String chooseSymbol) {
        this.chooseSymbol = chooseSymbol;
    }
}
