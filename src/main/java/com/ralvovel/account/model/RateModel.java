package com.ralvovel.account.model;

import java.io.Serializable;

/**
 * Price of a coin in the chosen fiat currency.
 */
public class RateModel implements Serializable {
    private static final long serialVersionUID = -1540905960436744577L;

    private String rate;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
