package com.ralvovel.account.model;

import java.io.Serializable;

/**
 * An input or output address of a Bitcoin transaction with its amount.
 */
public class AddressInfoModel implements Serializable {
    private static final long serialVersionUID = 5313432620711440151L;

    private String address;
    private String amount;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
