/*
 * Describes one entry of the server's coin list as a bean, plus one transient flag that the list
 * showing it sets. All stored fields are plain getters and setters; the only derived value is
 * getShowSymbol, which prefers originalSymbol over symbol.
 */
package com.ralvovel.account.database;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A coin of the server's coin list (token resources), kept locally for adding coins to a wallet.
 * status 2 marks a coin that is withdrawn.
 */
public class LocalCoinModel implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it breaks reading back instances
     * serialized before the change.
     */
    private static final long serialVersionUID = -6390931063356374981L;

    private Long id;
    private String title;
    private String symbol;
    private String originalSymbol;
    private String img;
    /**
     * Decimal count of the coin; as a primitive int it reads 0 when never set.
     */
    private int decimals;
    private String contract;
    private int chainType;
    private int coinType;
    private String symbolId;
    private int currencyId;
    private String version;
    /**
     * Per the class comment, 2 marks a withdrawn coin; this class checks no value of it.
     */
    private int status;
    private int sort;

    public LocalCoinModel(Long id, String title, String symbol, String originalSymbol, String img, int decimals, String contract, int chainType, int coinType, String symbolId, int currencyId, String version, int status, int sort) {
        this.id = id;
        this.title = title;
        this.symbol = symbol;
        this.originalSymbol = originalSymbol;
        this.img = img;
        this.decimals = decimals;
        this.contract = contract;
        this.chainType = chainType;
        this.coinType = coinType;
        this.symbolId = symbolId;
        this.currencyId = currencyId;
        this.version = version;
        this.status = status;
        this.sort = sort;
    }

    /**
     * Leaves every int at 0 and every reference null, so getShowSymbol on such an instance returns
     * null.
     */
    public LocalCoinModel() {
    }

    /**
     * The symbol shown to the user: the original symbol when the coin has one (an IBC coin on
     * f(x)), else the symbol.
     */
    /** Not stored: whether the coin is already in the wallet (set by the list that shows it). */
    private transient boolean isAdd;

    /**
     * isAdd is transient, so a coin restored by Java deserialization always reads false until the
     * list sets it again.
     */
    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either falls back to symbol:
     * originalSymbol "" with symbol "ABC" gives "ABC", while originalSymbol "XYZ" is returned
     * whatever symbol holds.
     */
    public String getShowSymbol() {
        return TextUtils.isEmpty(originalSymbol) ? symbol : originalSymbol;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getOriginalSymbol() {
        return originalSymbol;
    }

    public void setOriginalSymbol(String originalSymbol) {
        this.originalSymbol = originalSymbol;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public int getChainType() {
        return chainType;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    public int getCoinType() {
        return coinType;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    public String getSymbolId() {
        return symbolId;
    }

    public void setSymbolId(String symbolId) {
        this.symbolId = symbolId;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

}
