/*
 * Carries one request to TronTransation, which picks a node endpoint by the type and reads the
 * other fields as that endpoint needs them. The setters store values without checks, so any field
 * may be null.
 */
package com.ralvovel.core.tron;

import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.model.TronFee;
import org.tron.protos.contract.Common;

/**
 * A Tron transaction: a TRX transfer, a TRC20 contract call (data, contractAddress) or a freeze of
 * amount for resourceCode. Amounts are decimal strings in sun.
 */
public class TronTransationData extends TransationData {
    private static final long serialVersionUID = 5112079462410227750L;

    private TronTranserType tronTranserType;
    private String from;
    /**
     * For a contract call, this stands in for the contract when contractAddress is empty; for a
     * freeze, a value other than from names the account that receives the resources.
     */
    private String to;
    /**
     * Decimal sun string, with empty or null read as 0; it serves as the TRX, TRC10 and freeze
     * amount.
     */
    private String amount;
    private String data;
    /**
     * The TRC20 contract for contract calls, but the asset name for TRC10 transfers.
     */
    private String contractAddress;
    /**
     * Decimal sun string; when empty, TronTransation applies its own default limit.
     */
    private String feeLimit;
    /**
     * A freeze falls back to BANDWIDTH when this is null.
     */
    private Common.ResourceCode resourceCode;
    private TronFee tronFee;
    /**
     * Hex key, with or without 0x, that sign parses.
     */
    private String privateKey;

    public TronTranserType getTronTranserType() {
        return tronTranserType;
    }

    public void setTronTranserType(TronTranserType tronTranserType) {
        this.tronTranserType = tronTranserType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getFeeLimit() {
        return feeLimit;
    }

    public void setFeeLimit(String feeLimit) {
        this.feeLimit = feeLimit;
    }

    public Common.ResourceCode getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(Common.ResourceCode resourceCode) {
        this.resourceCode = resourceCode;
    }

    public TronFee getTronFee() {
        return tronFee;
    }

    public void setTronFee(TronFee tronFee) {
        this.tronFee = tronFee;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
