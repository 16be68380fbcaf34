/*
 * Holds one AAVE deposit or withdrawal entry as a bean; WalletAccount keeps a list of these, and
 * type tells the two kinds apart through TranscationType. Amounts and the rate are Strings, so no
 * rounding happens in this class.
 */
package com.ralvovel.account.database;

import com.ralvovel.account.enums.TranscationType;

import java.io.Serializable;

/**
 * One AAVE deposit or withdrawal kept in the account's history list (stored as JSON).
 */
public class TransactionHistoryModel implements Serializable {
    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = -4703296366306045962L;

    private String address;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long date;
    private String digitalBalance;
    private String legalBalance;
    private String symbol;
    private String rate;
    /**
     * Decimal count that goes with the balances; an int, 0 when unset.
     */
    private int decimals;
    private String hash;
    /**
     * An enum reference that stays null until set; a switch on a null enum throws
     * NullPointerException, so readers must handle that case.
     */
    private TranscationType type;

    public TransactionHistoryModel() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDigitalBalance() {
        return digitalBalance;
    }

    public void setDigitalBalance(String digitalBalance) {
        this.digitalBalance = digitalBalance;
    }

    public String getLegalBalance() {
        return legalBalance;
    }

    public void setLegalBalance(String legalBalance) {
        this.legalBalance = legalBalance;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public TranscationType getType() {
        return type;
    }

    public void setType(TranscationType type) {
        this.type = type;
    }

}
