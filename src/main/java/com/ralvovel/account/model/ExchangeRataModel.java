/*
 * One row of an exchange-rate list as a bean: the exchange name, its image URL and the rate, with
 * no conversion done here.
 */
package com.ralvovel.account.model;

import java.io.Serializable;

/**
 * Rate of a coin pair at one exchange.
 */
public class ExchangeRataModel implements Serializable {
    private static final long serialVersionUID = 2129006493713722734L;

    private String exchange;
    private String exchangeImageUrl;
    /**
     * Kept as a String, so no floating-point rounding happens in this class.
     */
    private String rate;

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getExchangeImageUrl() {
        return exchangeImageUrl;
    }

    public void setExchangeImageUrl(String exchangeImageUrl) {
        this.exchangeImageUrl = exchangeImageUrl;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
