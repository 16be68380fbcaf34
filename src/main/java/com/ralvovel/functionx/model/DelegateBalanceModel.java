package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * The balance of a delegator address as the validators server reports it (smallest unit).
 */
public class DelegateBalanceModel implements Serializable {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
