/*
 * Plain data holder for one transaction record, with no logic, validation or defaults beyond
 * Java's: references start null, and type and blockDt start at 0 until set. Each field is private
 * and reached only through its own getter and setter. Amounts, fees, hashes and addresses are kept
 * as text exactly as supplied, so parsing and unit handling fall to callers. Because the class is
 * Serializable, serializing a record also serializes the addressInfo list and each element in it.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.model.AddressInfoModel;
import java.io.Serializable;
import java.util.List;

/**
 * One transaction record of the wallet server's record list; type is the direction, id the page id of the next request.
 */
public class SearchRecordListV2 implements Serializable {
    /**
     * Kept as text and returned unchanged; nothing here checks or compares it.
     */
    private String id;
    private String transactionHash;
    /**
     * Plain int, so a record that is never given a type reads as 0.
     */
    private int type;
    /**
     * Stored as a long; this class neither converts nor formats it.
     */
    private long blockDt;
    private String unit;
    /**
     * A string rather than a number, so very large integer values keep every digit; callers
     * convert it using unit.
     */
    private String amount;
    private String chainId;
    /**
     * Null until setAddressInfo is called; the class holds the list reference it was given.
     */
    private List<AddressInfoModel> addressInfo;
    private String fromAddress;
    private String toAddress;
    private String contractAddress;
    /**
     * The fee has its own unit fields, gasUnit and feeToken, kept apart from unit, which belongs
     * to amount.
     */
    private String fee;
    private String method;
    private String methodId;
    private String content;
    /**
     * Only filled when the caller sets it; otherwise it stays null.
     */
    private String nftName;
    private String nftSmallImage;
    private String nftTokenId;
    /**
     * The validator fields start null; nothing in this class sets them from the other fields.
     */
    private String validatorDst;
    private String validatorSrc;
    private String gasUnit;
    private String tradingPair;
    /**
     * The cross fields are separate from chainId, transactionHash and fee; no method here links or
     * derives them.
     */
    private String crossChainId;
    private String crossTransactionHash;
    private String crossBridgeFee;
    private String feeToken;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTransactionHash() {
        return transactionHash;
    }

    public void setTransactionHash(String transactionHash) {
        this.transactionHash = transactionHash;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getBlockDt() {
        return blockDt;
    }

    public void setBlockDt(long blockDt) {
        this.blockDt = blockDt;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * record.
     */
    public List<AddressInfoModel> getAddressInfo() {
        return addressInfo;
    }

    /**
     * Stores the given reference as is, and null is accepted; later changes to that list show
     * through getAddressInfo.
     */
    public void setAddressInfo(List<AddressInfoModel> addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNftName() {
        return nftName;
    }

    public void setNftName(String nftName) {
        this.nftName = nftName;
    }

    public String getNftSmallImage() {
        return nftSmallImage;
    }

    public void setNftSmallImage(String nftSmallImage) {
        this.nftSmallImage = nftSmallImage;
    }

    public String getNftTokenId() {
        return nftTokenId;
    }

    public void setNftTokenId(String nftTokenId) {
        this.nftTokenId = nftTokenId;
    }

    public String getValidatorDst() {
        return validatorDst;
    }

    public void setValidatorDst(String validatorDst) {
        this.validatorDst = validatorDst;
    }

    public String getValidatorSrc() {
        return validatorSrc;
    }

    public void setValidatorSrc(String validatorSrc) {
        this.validatorSrc = validatorSrc;
    }

    public String getGasUnit() {
        return gasUnit;
    }

    public void setGasUnit(String gasUnit) {
        this.gasUnit = gasUnit;
    }

    public String getTradingPair() {
        return tradingPair;
    }

    public void setTradingPair(String tradingPair) {
        this.tradingPair = tradingPair;
    }

    public String getCrossChainId() {
        return crossChainId;
    }

    public void setCrossChainId(String crossChainId) {
        this.crossChainId = crossChainId;
    }

    public String getCrossTransactionHash() {
        return crossTransactionHash;
    }

    public void setCrossTransactionHash(String crossTransactionHash) {
        this.crossTransactionHash = crossTransactionHash;
    }

    public String getCrossBridgeFee() {
        return crossBridgeFee;
    }

    public void setCrossBridgeFee(String crossBridgeFee) {
        this.crossBridgeFee = crossBridgeFee;
    }

    public String getFeeToken() {
        return feeToken;
    }

    public void setFeeToken(String feeToken) {
        this.feeToken = feeToken;
    }
}
