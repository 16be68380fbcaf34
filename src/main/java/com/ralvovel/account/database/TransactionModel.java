/*
 * Holds one transaction of a wallet account for the records list as a bean that also implements
 * MultiItemEntity, whose getItemType lets a multi-type list adapter choose the row layout. Stored
 * fields come in through the full constructor or the setters, while itemType, changeFees and
 * localAddressStyleModel are transient and only live while a row is shown. The contract flag has
 * two setters, setIsContract and setContract, and both write the same field.
 */
package com.ralvovel.account.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.account.model.LocalAddressStyleModel;

import java.io.Serializable;

/**
 * A transaction of the wallet account kept for the records list. itemType, changeFees and
 * localAddressStyleModel are display state and are not stored.
 */
public class TransactionModel implements Serializable, MultiItemEntity {
    /**
     * Fixed version id for Java serialization; changing it breaks reading back instances
     * serialized before the change.
     */
    private static final long serialVersionUID = -2451296306712417352L;

    /**
     * A Long, so it may be null, as on an instance from the no-argument constructor.
     */
    private Long id;
    private Long accountId;
    private String hash;
    private String from;
    private String to;
    /**
     * Amounts such as value, fees, nonce and gasPrice are Strings, so large on-chain numbers are
     * not bounded by the range of long.
     */
    private String value;
    private String tokenName;
    private String fees;
    private String coinId;
    /**
     * A String here, while LocalCoinModel keeps chainType as an int, so the value must be
     * converted when moving between the two.
     */
    private String chainType;
    /**
     * Primitive ints, so an instance from the no-argument constructor reads 0 for state and type.
     */
    private int state;
    private int type;
    private String method;
    private String methodId;
    private String data;
    private String nonce;
    private String gasPrice;
    private String contractAddress;
    private boolean isContract;
    private long time;
    private String pageId;
    /**
     * Not transient, so it goes through Java serialization with this model; ExtendInfoModel must
     * therefore be Serializable, or writing fails with NotSerializableException.
     */
    private ExtendInfoModel extendInfoModel;
    /**
     * transient drops these in Java serialization: after a round trip changeFees reads false and
     * localAddressStyleModel null.
     */
    private transient int itemType;
    private transient boolean changeFees;
    private transient LocalAddressStyleModel localAddressStyleModel;

    /**
     * Takes every stored field in declaration order; the transient display fields are not
     * parameters and start at their defaults.
     */
    public TransactionModel(Long id, Long accountId, String hash, String from, String to, String value, String tokenName, String fees, String coinId, String chainType, int state, int type, String method, String methodId, String data, String nonce, String gasPrice, String contractAddress, boolean isContract, long time, String pageId, ExtendInfoModel extendInfoModel) {
        this.id = id;
        this.accountId = accountId;
        this.hash = hash;
        this.from = from;
        this.to = to;
        this.value = value;
        this.tokenName = tokenName;
        this.fees = fees;
        this.coinId = coinId;
        this.chainType = chainType;
        this.state = state;
        this.type = type;
        this.method = method;
        this.methodId = methodId;
        this.data = data;
        this.nonce = nonce;
        this.gasPrice = gasPrice;
        this.contractAddress = contractAddress;
        this.isContract = isContract;
        this.time = time;
        this.pageId = pageId;
        this.extendInfoModel = extendInfoModel;
    }

    public TransactionModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getCoinId() {
        return coinId;
    }

    public void setCoinId(String coinId) {
        this.coinId = coinId;
    }

    public String getChainType() {
        return chainType;
    }

    public void setChainType(String chainType) {
        this.chainType = chainType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public boolean getIsContract() {
        return isContract;
    }

    public void setIsContract(boolean isContract) {
        this.isContract = isContract;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public ExtendInfoModel getExtendInfoModel() {
        return extendInfoModel;
    }

    public void setExtendInfoModel(ExtendInfoModel extendInfoModel) {
        this.extendInfoModel = extendInfoModel;
    }

    /**
     * The MultiItemEntity method the adapter reads to pick a row layout; being transient, a
     * restored instance reports 0 here until setItemType is called again.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isChangeFees() {
        return changeFees;
    }

    public void setChangeFees(boolean changeFees) {
        this.changeFees = changeFees;
    }

    public LocalAddressStyleModel getLocalAddressStyleModel() {
        return localAddressStyleModel;
    }

    public void setLocalAddressStyleModel(LocalAddressStyleModel localAddressStyleModel) {
        this.localAddressStyleModel = localAddressStyleModel;
    }

    /**
     * Writes the same isContract field as setIsContract.
     */
    public void setContract(boolean contract) {
        isContract = contract;
    }

}
