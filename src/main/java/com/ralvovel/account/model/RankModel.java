/*
 * Serializable holder for market ranking data, where every value, including rank, market value and
 * percentage changes, is kept as a String exactly as supplied. No method parses, formats or
 * validates numbers, so callers decide the format.
 */
package com.ralvovel.account.model;

import java.io.Serializable;

/**
 * Rank Model
 */
public class RankModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes; editing this value makes them fail to load.
     */
    private static final long serialVersionUID = 5774081481013014386L;
    private String coinmarketcapUrl;  // Coinmarketcap website
    private String marketCap;  // Market value
    private String rank;   // Ranking
    private String unit;   // Price unit
    /**
     * Percentage changes are strings too, so a sign or percent symbol is kept exactly as supplied,
     * and the three periods are stored independently.
     */
    private String percentChangeHour;
    private String percentChangeDay;
    private String percentChangeWeek;


    public String getCoinmarketcapUrl() {
        return coinmarketcapUrl;
    }

    public void setCoinmarketcapUrl(String coinmarketcapUrl) {
        this.coinmarketcapUrl = coinmarketcapUrl;
    }

    public String getMarketCap() {
        return marketCap;
    }


    public void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getUnit() {
        return unit;
    }

    public String getPercentChangeHour() {
        return percentChangeHour;
    }

    public void setPercentChangeHour(String percentChangeHour) {
        this.percentChangeHour = percentChangeHour;
    }

    public String getPercentChangeDay() {
        return percentChangeDay;
    }

    public void setPercentChangeDay(String percentChangeDay) {
        this.percentChangeDay = percentChangeDay;
    }

    public String getPercentChangeWeek() {
        return percentChangeWeek;
    }

    public void setPercentChangeWeek(String percentChangeWeek) {
        this.percentChangeWeek = percentChangeWeek;
    }

    /**
     * The unit setter sits apart from its getter but writes only the unit field.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }
}
