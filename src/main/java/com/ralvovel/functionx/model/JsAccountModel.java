package com.ralvovel.functionx.model;

/**
 * The account a page gets from the account.getAddress bridge call.
 */
public class JsAccountModel {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
