/*
 * Represents one coin held by a wallet account as a greenDAO entity that can also be
 * Java-serialized, with display helpers and queries for the coin's addresses. Several getters
 * normalize stored values: an empty contract reads as "", an empty symbolId reads as "0", a
 * missing originalSymbol falls back to symbol, and a null singleId reads as -1. The lazy relations
 * (getAccountAddress, getRecents) and delete, refresh and update need a session attached through
 * __setDaoSession. The address and recent-address query methods instead go through the
 * WalletDaoManager singleton on every call and return a new list each time. Bitcoin address lists
 * are further narrowed by a saved preference and by address prefix.
 */
package com.ralvovel.account.database;

import android.text.TextUtils;

import com.ralvovel.account.BitCoinType;
import com.ralvovel.account.BitcoinUtil;
import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.enums.WalletAction;
import com.ralvovel.account.greendao.AddressModelDao;
import com.ralvovel.account.greendao.CoinModelDao;
import com.ralvovel.account.greendao.DaoSession;
import com.ralvovel.account.greendao.RecentAddressDao;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.coin.Coin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class CoinModel implements Serializable {
    private static final long serialVersionUID = -8171911611270502346L;

    private WalletAction walletAction;
    private int sort;
    private String status;
    private Long id;
    /**
     * Starts at -1, so an entity built with the no-arg constructor already reads as -1. The
     * many-argument constructor overwrites it with whatever is passed, null included, and
     * getSingleId maps a null back to -1.
     */
    private Long singleId = -1L;
    private String coinVaules;
    private Long accountId;
    String version;//公链版本
    //默认公链的symbolId
    String symbolId;
    // default  token   合约币  deprecated
    @Deprecated
    String coinType;
    // Token 币种类型 eg: chain erc20 bep20
    int chainType;
    //跨链桥chainId
    String chainId;
    /**
     * Starts as an empty string, but the constructor and the setter can store null. getContract
     * turns null or empty into "", so callers get a non-null string.
     */
    private String contract = "";// default token  没有合约地址
    /**
     * Both balance strings start empty rather than null and are not constructor parameters, so
     * they stay empty until their setters run.
     */
    private String allLegalBalance = "";
    private String allDigitalBalance = "";
    // fiat 法定货币
    String currencyId;
    private String title; //币种名称
    private String symbol;//币种符号
    private String originalSymbol;//原始链Symbol
    private String img;//币种logo
    private int decimals;//精度
    private String legalPrice;//当前币种本地货币价格
    private String percentChangeDay;//涨幅
    private String coinmarketcapUrl;
    //跨链桥币种来源
    private String source;
    /**
     * Caches for the lazy to-many lookups: null means not loaded yet. resetAccountAddress and
     * resetRecents set them back to null so the next getter queries again.
     */
    private List<AddressModel> accountAddress;
    private List<RecentAddress> recents;
    /**
     * Transient, so Java serialization drops both the session and myDao. A deserialized copy
     * therefore makes getAccountAddress, getRecents, delete, refresh and update throw DaoException
     * until __setDaoSession is called on it.
     */
    private transient DaoSession daoSession;
    private transient CoinModelDao myDao;

    public CoinModel() {
    }

    /**
     * Fills the listed fields only. Status, sort, walletAction, the two balances,
     * percentChangeDay, coinmarketcapUrl and source keep their field defaults: null, 0 or an empty
     * string. Many neighbouring parameters share a type, for example symbolId and currencyId are
     * both String, so swapped arguments still compile.
     */
    public CoinModel(Long id, Long singleId, String coinVaules, Long accountId, String symbolId,
                     String currencyId, String version, String coinType, int chainType, String chainId,
                     String contract, String title, String symbol, int decimals, String originalSymbol,
                     String img, String legalPrice) {
        this.id = id;
        this.singleId = singleId;
        this.coinVaules = coinVaules;
        this.accountId = accountId;
        this.symbolId = symbolId;
        this.currencyId = currencyId;
        this.version = version;
        this.coinType = coinType;
        this.chainType = chainType;
        this.chainId = chainId;
        this.contract = contract;
        this.title = title;
        this.symbol = symbol;
        this.decimals = decimals;
        this.originalSymbol = originalSymbol;
        this.img = img;
        this.legalPrice = legalPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }


    public String getImg() {
        return img;
    }


    public String getContract() {
        if (TextUtils.isEmpty(contract)) {
            return "";
        }
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setImg(String img) {
        this.img = img;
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

    /**
     * Only FX_DEX, FX_COIN and FX_RALVOVEL show originalSymbol, and only when it is non-empty. That
     * case falls through to default, so every other coin, and an empty originalSymbol, shows
     * symbol. This reads the field directly, not getOriginalSymbol.
     */
    public String getShowSymbol() {
        Coin coin = Coin.getCoin(coinVaules);
        switch (coin) {
            case FX_DEX:
            case FX_COIN:
            case FX_RALVOVEL:
                if (!TextUtils.isEmpty(originalSymbol)) {
                    return originalSymbol;
                }
            default:
                break;
        }
        return symbol;
    }

    /**
     * Decides by exclusion: only the five coins listed return false. Every other value
     * Coin.getCoin yields for coinVaules returns true.
     */
    public boolean isFunctionX() {
        switch (Coin.getCoin(coinVaules)) {
            case ETHEREUM:
            case BITCOIN:
            case BINANCE_SMART_CHAIN:
            case TRON:
            case POLYGON:
                return false;
            default:
                return true;
        }
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }


    public String getLegalPrice() {
        return legalPrice;
    }

    public void setLegalPrice(String legalPrice) {
        this.legalPrice = legalPrice;
    }


    public String getPercentChangeDay() {
        return percentChangeDay;
    }

    public void setPercentChangeDay(String percentChangeDay) {
        this.percentChangeDay = percentChangeDay;
    }

    /**
     * Looks up rank data by the display symbol, so for FX_DEX, FX_COIN and FX_RALVOVEL with a
     * non-empty originalSymbol that symbol is the key. If the lookup throws, or returns null so
     * that the call on it throws, the exception is caught and an empty string is returned.
     */
    public String getMarketCap() {
        try {
            return User.getRank(getShowSymbol()).getMarketCap();
        } catch (Exception e) {
            return "";
        }
    }

    public String getAllLegalBalance() {
        return allLegalBalance;
    }

    public void setAllLegalBalance(String allLegalBalance) {
        this.allLegalBalance = allLegalBalance;
    }

    public String getAllDigitalBalance() {
        return allDigitalBalance;
    }

    public void setAllDigitalBalance(String allDigitalBalance) {
        this.allDigitalBalance = allDigitalBalance;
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
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<AddressModel> getAccountAddress() {
        // The query runs outside the lock, and its result is stored only if no other thread stored
        // one first. Two racing first calls may both query, but both return whichever list ended
        // up in the field.
        if (accountAddress == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AddressModelDao targetDao = daoSession.getAddressModelDao();
            // Loads the addresses related to this entity's id. Rows added or changed later are not
            // seen until resetAccountAddress clears the cache.
            List<AddressModel> accountAddressNew = targetDao._queryCoinModel_AccountAddress(id);
            synchronized (this) {
                if (accountAddress == null) {
                    accountAddress = accountAddressNew;
                }
            }
        }
        return accountAddress;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetAccountAddress() {
        accountAddress = null;
    }

    /**
     * Convenient call for the DAO's delete(Object).
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for the DAO's refresh(Object).
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for the DAO's update(Object).
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Matches address rows on CoinAccountId equal to this entity's id, unlike
     * getAccountAddressList, which matches on singleId. coinVaules must be non-null, because
     * equals is called on it. The method reads the database through the WalletDaoManager
     * singleton, so it works without an attached session.
     */
    public List<AddressModel> getAccountAddressOldList() {
        if (coinVaules.equals("bitcoin")) {
            // Reads the saved Bitcoin address type. When nothing is saved, the value of
            // BitCoinType.P2WPKH.getType() is used and takes whichever branch below matches it.
            int type = PreferencesUtil.getIntegerData(BaseApplication.getContext(), "SELECT_BTC_TYPE", BitCoinType.P2WPKH.getType());
            // With -1, rows under the local Bitcoin derivation path head are kept only if the
            // address starts with bc or tb. For example, rows "bcA", "1B", "tbC" in Index order
            // give "bcA", "tbC", still in that order.
            if (type == -1) {
                List<AddressModel> list = WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                        .where(AddressModelDao.Properties.AccountId.eq(accountId))
                        .where(AddressModelDao.Properties.CoinAccountId.eq(id))
                        .where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%"))
                        .orderAsc(AddressModelDao.Properties.Index).list();
                List<AddressModel> newAddress = new ArrayList<>();
                for (AddressModel addressModel : list) {
                    if (addressModel.getAddress().startsWith("bc") || addressModel.getAddress().startsWith("tb")) {
                        newAddress.add(addressModel);
                    }
                }
                return newAddress;
            } else if (type == 44) {
                List<AddressModel> addressModels = WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                        .where(AddressModelDao.Properties.AccountId.eq(accountId))
                        .where(AddressModelDao.Properties.CoinAccountId.eq(id))
                        .where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%"))
                        .orderAsc(AddressModelDao.Properties.Index).list();
                List<AddressModel> newAddress = new ArrayList<>();
                for (AddressModel addressModel : addressModels) {
                    if (addressModel.getAddress().startsWith("1") || addressModel.getAddress().startsWith("m")) {
                        newAddress.add(addressModel);
                    }
                }
                return newAddress;
            } else {
                return WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                        .where(AddressModelDao.Properties.AccountId.eq(accountId))
                        .where(AddressModelDao.Properties.CoinAccountId.eq(id))
                        .where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%"))
                        .orderAsc(AddressModelDao.Properties.Index).list();
            }
        } else {
            return WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                    .where(AddressModelDao.Properties.AccountId.eq(accountId))
                    .where(AddressModelDao.Properties.CoinAccountId.eq(id))
                    .orderAsc(AddressModelDao.Properties.Index).list();
        }
    }

    /**
     * Builds the same result as getAccountAddressOldList: the same CoinAccountId match, the same
     * preference branches and the same prefix filters.
     */
    public List<AddressModel> getOldAccountAddressList() {
        if (coinVaules.equals("bitcoin")) {
            int type = PreferencesUtil.getIntegerData(BaseApplication.getContext(), "SELECT_BTC_TYPE", BitCoinType.P2WPKH.getType());
            if (type == -1) {
                List<AddressModel> list = WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                        .where(AddressModelDao.Properties.AccountId.eq(accountId))
                        .where(AddressModelDao.Properties.CoinAccountId.eq(id))
                        .where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%"))
                        .orderAsc(AddressModelDao.Properties.Index).list();
                List<AddressModel> newAddress = new ArrayList<>();
                for (AddressModel addressModel : list) {
                    if (addressModel.getAddress().startsWith("bc") || addressModel.getAddress().startsWith("tb")) {
                        newAddress.add(addressModel);
                    }
                }
                return newAddress;
            } else if (type == 44) {
                List<AddressModel> addressModels = WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                        .where(AddressModelDao.Properties.AccountId.eq(accountId))
                        .where(AddressModelDao.Properties.CoinAccountId.eq(id))
                        .where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%"))
                        .orderAsc(AddressModelDao.Properties.Index).list();
                List<AddressModel> newAddress = new ArrayList<>();
                for (AddressModel addressModel : addressModels) {
                    if (addressModel.getAddress().startsWith("1") || addressModel.getAddress().startsWith("m")) {
                        newAddress.add(addressModel);
                    }
                }
                return newAddress;

            } else {
                return WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                        .where(AddressModelDao.Properties.AccountId.eq(accountId))
                        .where(AddressModelDao.Properties.CoinAccountId.eq(id))
                        .where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%"))
                        .orderAsc(AddressModelDao.Properties.Index).list();
            }
        } else {
            return WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                    .where(AddressModelDao.Properties.AccountId.eq(accountId))
                    .where(AddressModelDao.Properties.CoinAccountId.eq(id))
                    .orderAsc(AddressModelDao.Properties.Index).list();
        }
    }


    /**
     * Matches rows on CoinSingleId against the singleId field read directly, so getSingleId's
     * null-to -1 mapping does not apply here. The bitcoin preference branches and prefix filters
     * are the same as in getAccountAddressOldList.
     */
    public List<AddressModel> getAccountAddressList() {
        if (coinVaules.equals("bitcoin")) {
            int type = PreferencesUtil.getIntegerData(BaseApplication.getContext(), "SELECT_BTC_TYPE", BitCoinType.P2WPKH.getType());
            if (type == -1) {
                List<AddressModel> list = WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                        .where(AddressModelDao.Properties.AccountId.eq(accountId))
                        .where(AddressModelDao.Properties.CoinSingleId.eq(singleId))
                        .where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%"))
                        .orderAsc(AddressModelDao.Properties.Index).list();
                List<AddressModel> newAddress = new ArrayList<>();
                for (AddressModel addressModel : list) {
                    if (addressModel.getAddress().startsWith("bc") || addressModel.getAddress().startsWith("tb")) {
                        newAddress.add(addressModel);
                    }
                }
                return newAddress;
            } else if (type == 44) {
                List<AddressModel> addressModels = WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                        .where(AddressModelDao.Properties.AccountId.eq(accountId))
                        .where(AddressModelDao.Properties.CoinSingleId.eq(singleId))
                        .where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%"))
                        .orderAsc(AddressModelDao.Properties.Index).list();
                List<AddressModel> newAddress = new ArrayList<>();
                for (AddressModel addressModel : addressModels) {
                    if (addressModel.getAddress().startsWith("1") || addressModel.getAddress().startsWith("m")) {
                        newAddress.add(addressModel);
                    }
                }
                return newAddress;

            } else {
                return WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                        .where(AddressModelDao.Properties.AccountId.eq(accountId))
                        .where(AddressModelDao.Properties.CoinSingleId.eq(singleId))
                        .where(AddressModelDao.Properties.DerivationPath.like(BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "%"))
                        .orderAsc(AddressModelDao.Properties.Index).list();
            }
        } else {
            return WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                    .where(AddressModelDao.Properties.AccountId.eq(accountId))
                    .where(AddressModelDao.Properties.CoinSingleId.eq(singleId))
                    .orderAsc(AddressModelDao.Properties.Index).list();
        }
    }


    /**
     * Among this account's rows for the singleId with a non-zero LastUseTime, sorts ascending and
     * returns the first, which is the smallest non-zero time. It returns null when no row
     * qualifies. For example, rows with times 0, 300 and 120 give the row with 120.
     */
    public AddressModel getUseAccountAddress() {
        AddressModel addressModel = null;
        List<AddressModel> addressModels = WalletDaoManager.getInstance().getDaoSession().getAddressModelDao().queryBuilder()
                .where(AddressModelDao.Properties.AccountId.eq(accountId))
                .where(AddressModelDao.Properties.LastUseTime.notEq(0))
                .where(AddressModelDao.Properties.CoinSingleId.eq(singleId))
                .orderAsc(AddressModelDao.Properties.LastUseTime)
                .list();
        if (addressModels != null && addressModels.size() > 0) {
            addressModel = addressModels.get(0);
        }
        return addressModel;
    }

    /**
     * Matches on accountId and this coin's chainType only, not on the coin's id, so coins sharing
     * a chainType see the same rows. Rows whose LastUseTime is 0 are left out, and the rest come
     * with the highest time first.
     */
    public List<RecentAddress> getUseRecentAddressForTime() {
        List<RecentAddress> recentAddresses = WalletDaoManager.getInstance().getDaoSession().getRecentAddressDao().queryBuilder()
                .where(RecentAddressDao.Properties.AccountId.eq(accountId))
                .where(RecentAddressDao.Properties.LastUseTime.notEq(0))
                .where(RecentAddressDao.Properties.ChainType.eq(chainType))
                .orderDesc(RecentAddressDao.Properties.LastUseTime)
                .list();
        return recentAddresses;
    }

    /**
     * Same filter and order as getUseRecentAddressForTime, further limited to rows whose
     * ToChainType equals the argument.
     */
    public List<RecentAddress> getUseRecentAddressToChainType(int toChainType) {
        List<RecentAddress> recentAddresses = WalletDaoManager.getInstance().getDaoSession().getRecentAddressDao().queryBuilder()
                .where(RecentAddressDao.Properties.AccountId.eq(accountId))
                .where(RecentAddressDao.Properties.LastUseTime.notEq(0))
                .where(RecentAddressDao.Properties.ChainType.eq(chainType))
                .where(RecentAddressDao.Properties.ToChainType.eq(toChainType))
                .orderDesc(RecentAddressDao.Properties.LastUseTime)
                .list();
        return recentAddresses;
    }

    /**
     * Orders by UseIndex, highest first. Unlike the two time-based queries, it keeps rows whose
     * LastUseTime is 0.
     */
    public List<RecentAddress> getUseRecentAddressForIndex() {
        List<RecentAddress> recentAddresses = WalletDaoManager.getInstance().getDaoSession().getRecentAddressDao().queryBuilder()
                .where(RecentAddressDao.Properties.AccountId.eq(accountId))
                .where(RecentAddressDao.Properties.ChainType.eq(chainType))
                .orderDesc(RecentAddressDao.Properties.UseIndex)
                .list();
        return recentAddresses;
    }

    public WalletAction getWalletsAction() {
        return walletAction;
    }

    public void setWalletAction(WalletAction walletEventBusAction) {
        this.walletAction = walletEventBusAction;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so delete, refresh and update
        // throw DaoException. Relation lists already loaded stay cached until reset.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCoinModelDao() : null;
    }

    /**
     * Same lookup and empty-string fallback as getMarketCap, reading the rank value instead of the
     * market cap.
     */
    public String getRank() {
        try {
            return User.getRank(getShowSymbol()).getRank();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetRecents() {
        recents = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<RecentAddress> getRecents() {
        // Same lazy, race-tolerant loading as getAccountAddress, keyed by id and cached until
        // resetRecents.
        if (recents == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RecentAddressDao targetDao = daoSession.getRecentAddressDao();
            List<RecentAddress> recentsNew = targetDao._queryCoinModel_Recents(id);
            synchronized (this) {
                if (recents == null) {
                    recents = recentsNew;
                }
            }
        }
        return recents;
    }

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public String getCoinmarketcapUrl() {
        return coinmarketcapUrl;
    }

    public void setCoinmarketcapUrl(String coinmarketcapUrl) {
        this.coinmarketcapUrl = coinmarketcapUrl;
    }

    public int getChainType() {
        return chainType;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCoinVaules() {
        return coinVaules;
    }

    public void setCoinVaules(String coinVaules) {
        this.coinVaules = coinVaules;
    }

    public String getSymbolId() {
        // Null or empty reads as "0", so callers get a non-empty string whatever was stored.
        if (TextUtils.isEmpty(symbolId)) {
            return "0";
        }
        return symbolId;
    }

    public void setSymbolId(String symbolId) {
        this.symbolId = symbolId;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getOriginalSymbol() {
        // Null or empty falls back to symbol, which may itself be null or empty.
        if (TextUtils.isEmpty(originalSymbol)) {
            return symbol;
        }
        return originalSymbol;
    }

    public void setOriginalSymbol(String originalSymbol) {
        this.originalSymbol = originalSymbol;
    }

    public Long getSingleId() {
        // Maps null to -1, matching the field's starting value; for example, after
        // setSingleId(null) this returns -1.
        return singleId == null ? -1L : singleId;
    }

    public void setSingleId(Long singleId) {
        this.singleId = singleId;
    }
}
