/*
 * Holds one address record linked to an account and a coin through id fields, with its derivation
 * path, keys, balances, usage counters, flags and an optional AccountTronModel. Several getters
 * supply a value when a field is unset: getIsHidde writes 0 back into the field, while
 * getChanType, getCoinSingleId and getAccountTron return -1, -1L or a fresh AccountTronModel and
 * leave the field null. The full constructor sets fifteen fields; the validator fields, remark,
 * legalBalance and isAdded are filled only through their setters.
 */
package com.ralvovel.account.database;

import com.ralvovel.account.model.AccountTronModel;

import java.io.Serializable;

public class AddressModel implements Serializable {
    /**
     * Java serialization compares this value on read, so changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 6533876641107171080L;
    private Long id;
    private Long accountId;
    private Long coinAccountId;
    private Long coinSingleId;
    /* 当前账户地址 */
    String address;

    /* 衍生路径 */
    String derivationPath;

    /**
     * 交易所绑定提取地址所需的Validator Address
     */
    String validatorAddress;

    /**
     * 交易所绑定提取地址所需的NodePublicKey
     */
    String nodeValidatorPublicKey;

    /**
     * 交易所绑定提取地址所需的NodeDerivationPath
     */
    String nodeValidatorderivationPath;

    /**
     * 除publickey外的地址 使用的 chain 类型信息
     */
    Integer chanType;

    /**
     * 一个地址下面一个币种的数字货币数量
     */
    private String digitalBalance;

    /**
     * Starts at -1 with the no-arg constructor; the full constructor overwrites it with its index
     * argument.
     */
    private int index = -1;

    private long lastUseTime;

    private long useIndex;

    /**
     * Nullable: getIsHidde turns null into 0 and stores it, but setIsHidde can put null back.
     */
    private Integer isHidde = 0; // 0：不隐藏  1：隐藏

    /**
     * Neither constructor assigns it, so it starts false until setAdded is called.
     */
    private boolean isAdded; // 是否添加过

    /**
     * 地址备注
     */
    private String remark;

    /** 是否处于质押状态*/
    private boolean isSubscribe;

    /** tron质押下账户描述信息*/
    private AccountTronModel accountTron;

    /**
     * Not taken by the full constructor, so it stays null until setLegalBalance is called.
     */
    private String legalBalance;

    String publicKey;

    /**
     * Repairs a null flag in place, so after the first call the field itself holds 0.
     */
    public Integer getIsHidde() {
        if (isHidde == null) {
            isHidde = 0;
        }
        return isHidde;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public void setIsHidde(Integer isHidde) {
        this.isHidde = isHidde;
    }

    /**
     * Unlike getIsHidde, this only returns -1 and leaves the field null, so a null chanType and an
     * explicit -1 look the same to callers.
     */
    public Integer getChanType() {
        if (chanType == null) {
            return -1; // 主链，没有特殊标识
        }
        return chanType;
    }

    public void setChanType(Integer chanType) {
        this.chanType = chanType;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDerivationPath() {
        return derivationPath;
    }

    public void setDerivationPath(String derivationPath) {
        this.derivationPath = derivationPath;
    }

    public String getLegalBalance() {
        return legalBalance;
    }

    public void setLegalBalance(String legalBalance) {
        this.legalBalance = legalBalance;
    }

    public String getDigitalBalance() {
        return digitalBalance;
    }

    public void setDigitalBalance(String digitalBalance) {
        this.digitalBalance = digitalBalance;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    /**
     * 废弃 使用getCoinSingleId
     */
    @Deprecated
    public Long getCoinAccountId() {
        return coinAccountId;
    }

    /**
     * 废弃 使用setCoinSingleId
     */
    @Deprecated
    public void setCoinAccountId(Long coinAccountId) {
        this.coinAccountId = coinAccountId;
    }

    public AddressModel() {
    }

    /**
     * Parameter order differs from field order (chanType before derivationPath, publicKey before
     * digitalBalance), and neighbours share types: four Longs lead, then lastUseTime and useIndex
     * are both long, so swapped arguments still compile and callers must match positions exactly.
     */
    public AddressModel(Long id, Long accountId, Long coinAccountId, Long coinSingleId, String address, Integer chanType, String derivationPath, String publicKey, String digitalBalance, int index, long lastUseTime, long useIndex, Integer isHidde, boolean isSubscribe, AccountTronModel accountTron) {
        this.id = id;
        this.accountId = accountId;
        this.coinAccountId = coinAccountId;
        this.coinSingleId = coinSingleId;
        this.address = address;
        this.chanType = chanType;
        this.derivationPath = derivationPath;
        this.publicKey = publicKey;
        this.digitalBalance = digitalBalance;
        this.index = index;
        this.lastUseTime = lastUseTime;
        this.useIndex = useIndex;
        this.isHidde = isHidde;
        this.isSubscribe = isSubscribe;
        this.accountTron = accountTron;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getValidatorAddress() {
        return validatorAddress;
    }

    public void setValidatorAddress(String validatorAddress) {
        this.validatorAddress = validatorAddress;
    }

    public String getNodeValidatorPublicKey() {
        return nodeValidatorPublicKey;
    }

    public void setNodeValidatorPublicKey(String nodeValidatorPublicKey) {
        this.nodeValidatorPublicKey = nodeValidatorPublicKey;
    }

    public String getNodeValidatorderivationPath() {
        return nodeValidatorderivationPath;
    }

    public void setNodeValidatorderivationPath(String nodeValidatorderivationPath) {
        this.nodeValidatorderivationPath = nodeValidatorderivationPath;
    }

    public long getLastUseTime() {
        return lastUseTime;
    }

    public void setLastUseTime(long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public long getUseIndex() {
        return useIndex;
    }

    public void setUseIndex(long useIndex) {
        this.useIndex = useIndex;
    }

    /**
     * Second accessor pair for the same isSubscribe field as isSubscribe and setSubscribe; both
     * pairs read and write one value.
     */
    public boolean getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    /**
     * When accountTron is null, each call returns a new empty model without saving it, so edits to
     * that object are lost unless passed to setAccountTron.
     */
    public AccountTronModel getAccountTron() {
        if (accountTron == null) {
            return new AccountTronModel();
        }
        return accountTron;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setAccountTron(AccountTronModel accountTron) {
        this.accountTron = accountTron;
    }

    /**
     * Leaves out publicKey, remark, chanType, coinSingleId, isHidde and accountTron, so logged
     * output does not show them.
     */
    @Override
    public String toString() {
        return "AddressModel{" +
                "id=" + id +
                ", accountId=" + accountId +
                ", coinAccountId=" + coinAccountId +
                ", address='" + address + '\'' +
                ", derivationPath='" + derivationPath + '\'' +
                ", validatorAddress='" + validatorAddress + '\'' +
                ", nodeValidatorPublicKey='" + nodeValidatorPublicKey + '\'' +
                ", nodeValidatorderivationPath='" + nodeValidatorderivationPath + '\'' +
                ", digitalBalance='" + digitalBalance + '\'' +
                ", index=" + index +
                ", lastUseTime=" + lastUseTime +
                ", useIndex=" + useIndex +
                ", isAdded=" + isAdded +
                ", isSubscribe=" + isSubscribe +
                ", legalBalance='" + legalBalance + '\'' +
                '}';
    }

    /**
     * Returns -1L without storing it, so a null id and an explicit -1L look the same to callers.
     */
    public Long getCoinSingleId() {
        if (coinSingleId == null) {
            return -1L; // 未设置时视为主链
        }
        return coinSingleId;
    }

    public void setCoinSingleId(Long coinSingleId) {
        this.coinSingleId = coinSingleId;
    }
}
