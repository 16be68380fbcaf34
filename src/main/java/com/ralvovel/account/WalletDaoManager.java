/*
 * Gives the app one shared access point to a greenDAO database, wrapping reads and writes for
 * wallet accounts, coins, addresses, chain selections, NFT caches, remarks, notices, recent
 * addresses, cached resources and transactions. Many writes and queries are scoped to the account
 * returned by getWalletAccountId, which reads the single WalletAccount flagged IsSelect, so an
 * account must be selected before those calls run. Two coin queries read a JSON map of coin id to
 * chain type from the "coin_chain_select" preference to decide which chains count. getSelectChain
 * repairs stored chain selections as it reads them: it removes duplicates, drops a selection whose
 * address is gone, and falls back to persisting the first known address.
 */
package com.ralvovel.account;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.AllCoinNftModel;
import com.ralvovel.account.database.BaseDaoManager;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.CoinNftCacheModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.account.database.Remark;
import com.ralvovel.account.database.ResourcesModel;
import com.ralvovel.account.database.SelectChainModel;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.greendao.AddressModelDao;
import com.ralvovel.account.greendao.AllCoinNftModelDao;
import com.ralvovel.account.greendao.CoinModelDao;
import com.ralvovel.account.greendao.CoinNftCacheModelDao;
import com.ralvovel.account.greendao.LocalCoinModelDao;
import com.ralvovel.account.greendao.NoticeModelDao;
import com.ralvovel.account.greendao.RecentAddressDao;
import com.ralvovel.account.greendao.RemarkDao;
import com.ralvovel.account.greendao.ResourcesModelDao;
import com.ralvovel.account.greendao.SelectChainModelDao;
import com.ralvovel.account.greendao.TransactionModelDao;
import com.ralvovel.account.greendao.WalletAccountDao;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Singleton DAO facade; callers reach it through getInstance, and static helpers also route
 * through that same instance.
 */
public class WalletDaoManager extends BaseDaoManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static volatile WalletDaoManager manager = new WalletDaoManager();

    private WalletDaoManager() {
        setDebug();
    }

    /**
     * Name of the database file this manager works against, handed to BaseDaoManager through this
     * override.
     */
    @Override
    protected String getDbName() {
        return "wallet_account";
    }

    public static WalletDaoManager getInstance() {
        return manager;
    }

    /**
     * Requires exactly one WalletAccount row with IsSelect true: greenDAO's unique() returns null
     * when nothing matches and throws DaoException when several rows match, and the id is read
     * straight from the result. Most account-scoped methods below call this, some more than once
     * per call.
     */
    public Long getWalletAccountId(){
        WalletAccount walletAccount = getDaoSession().getWalletAccountDao()
                .queryBuilder().where(WalletAccountDao.Properties.IsSelect.eq(true))
                .unique();
        return walletAccount.getId();
    }

    /**
     * Returns the new row id from greenDAO; IsSelect is not touched here, so selecting the account
     * is up to the caller.
     */
    public long insertWalletAccount(WalletAccount walletAccount) {
        return getDaoSession().getWalletAccountDao().insert(walletAccount);
    }

    /**
     * Maps a symbol to its OriginalSymbol, searching local coins first and added coins second, and
     * skipping rows whose OriginalSymbol is null or empty. Example: if a local coin has Symbol "X"
     * and OriginalSymbol "Y", getRealSymbol("X") returns "Y".
     */
    public String getRealSymbol(String ibcSymbol){
        List<LocalCoinModel> list = getDaoSession().getLocalCoinModelDao().queryBuilder()
                .where(LocalCoinModelDao.Properties.Symbol.eq(ibcSymbol))
                .where(LocalCoinModelDao.Properties.OriginalSymbol.isNotNull())
                .where(LocalCoinModelDao.Properties.OriginalSymbol.notEq(""))
                .list();
        // The first match wins; when several rows share the symbol, the database's row order
        // decides which one is used.
        if (list != null && list.size() > 0){
            return list.get(0).getOriginalSymbol();
        } else {
            // Reached only when no local coin matched, so a local-coin mapping always takes
            // priority over an added-coin mapping.
            List<CoinModel> list1 = getDaoSession().getCoinModelDao().queryBuilder()
                    .where(CoinModelDao.Properties.Symbol.eq(ibcSymbol))
                    .where(CoinModelDao.Properties.OriginalSymbol.isNotNull())
                    .where(CoinModelDao.Properties.OriginalSymbol.notEq(""))
                    .list();
            if (list1 != null && list1.size() > 0){
                return list1.get(0).getOriginalSymbol();
            }
        }
        // With no mapping in either table, the input is returned unchanged, so callers always get
        // a usable symbol back.
        return ibcSymbol;
    }
    /**
     * Reverse of getRealSymbol within a single chain type: it finds a coin whose OriginalSymbol is
     * the given value and whose own Symbol differs from it, and returns that Symbol. Local coins
     * are checked before added coins, and the input is returned when neither table has a match.
     */
    public String getSymbol(int chainType, String originalSymbol){
        List<LocalCoinModel> list = getDaoSession().getLocalCoinModelDao().queryBuilder()
                .where(LocalCoinModelDao.Properties.Symbol.notEq(originalSymbol))
                .where(LocalCoinModelDao.Properties.ChainType.eq(chainType))
                .where(LocalCoinModelDao.Properties.OriginalSymbol.eq(originalSymbol))
                .list();
        if (list != null && list.size() > 0){
            return list.get(0).getSymbol();
        } else {
            List<CoinModel> list1 = getDaoSession().getCoinModelDao().queryBuilder()
                    .where(CoinModelDao.Properties.Symbol.notEq(originalSymbol))
                    .where(CoinModelDao.Properties.ChainType.eq(chainType))
                    .where(CoinModelDao.Properties.OriginalSymbol.eq(originalSymbol))
                    .list();
            if (list1 != null && list1.size() > 0){
                return list1.get(0).getSymbol();
            }
        }
        return originalSymbol;
    }

    /**
     * Stamps the current account id before inserting, so a wallet account must be selected first.
     */
    public void insertAllCoinNftModel(AllCoinNftModel allCoinNftModel) {
        allCoinNftModel.setAccountId(getWalletAccountId());
        getDaoSession().getAllCoinNftModelDao().insert(allCoinNftModel);
    }

    public void upDataAllCoinNftModel(AllCoinNftModel coinModel) {
        getDaoSession().getAllCoinNftModelDao().update(coinModel);
    }
    /**
     * Matches on chain type and address only, not on account; unique() throws if more than one row
     * matches.
     */
    public AllCoinNftModel getAllCoinNftModel(String address, int chainType) {
        return getDaoSession().getAllCoinNftModelDao()
                .queryBuilder()
                .where(AllCoinNftModelDao.Properties.ChainType.eq(chainType))
                .where(AllCoinNftModelDao.Properties.Address.eq(address))
                .unique();
    }

    public List<AllCoinNftModel> getAllCoinNftModelForChainType(int chainType) {
        return getDaoSession().getAllCoinNftModelDao()
                .queryBuilder()
                .where(AllCoinNftModelDao.Properties.ChainType.eq(chainType))
                .list();
    }

    /**
     * Returns the stored chain selection for chainType after repairing the table. Extra rows are
     * deleted, and a selection whose address no longer exists is deleted. When nothing valid
     * remains, findFirstChain creates and persists a new selection, or the method returns null if
     * the chain has no addresses.
     */
    public SelectChainModel getSelectChain(int chainType){
        List<SelectChainModel> listChain = getDaoSession().getSelectChainModelDao()
                .queryBuilder()
                .where(SelectChainModelDao.Properties.ChainType.eq(chainType))
                .list();
        SelectChainModel selectChain = null;
        // Exactly one row is used as is; with several rows, the first is kept and every later one
        // is deleted, so each later call sees at most one row.
        if (listChain.size() == 1){
            selectChain =  listChain.get(0);
        }else if (listChain.size() > 1){
            selectChain =  listChain.get(0);
            for (int i = 1; i < listChain.size(); i++) {
                SelectChainModel selectChainModel = listChain.get(i);
                getDaoSession().getSelectChainModelDao().delete(selectChainModel);
            }
        }
        // The kept selection is only returned if its address and chain type still match an
        // AddressModel row.
        if (selectChain != null){
            List<AddressModel> addressLsit = getAddressModelForAddressAndChainType(selectChain.getAddress(),selectChain.getChainType());
            // For Bitcoin chains the address list goes through BitcoinUtil.filterBtcAddress before
            // the size check, so whatever that call leaves in the list decides whether the
            // selection survives.
            if (ServiceChainType.getChainType(chainType).getCoin() == Coin.BITCOIN){
                BitcoinUtil.filterBtcAddress(addressLsit);
            }
            if (addressLsit.size() > 0){
                return selectChain;
            }else {
                // A selection pointing at a missing address is deleted here, and control falls
                // through to pick a replacement.
                getDaoSession().getSelectChainModelDao().delete(selectChain);
            }
        }
        // Reached when no row existed, or when the kept row was just deleted.
        return findFirstChain(chainType);
    }

    /**
     * Convenience overload that builds the model from its parts; the account id is added by the
     * overload it calls.
     */
    public void insertSelectChain(int chainType,String address,String path){
        SelectChainModel selectChainModel = new SelectChainModel();
        selectChainModel.setChainType(chainType);
        selectChainModel.setAddress(address);
        selectChainModel.setDerivationPath(path);
        insertSelectChain(selectChainModel);
    }
    /**
     * Stamps the selected account's id, so this must not run while no account is selected.
     */
    public void insertSelectChain(SelectChainModel selectChainModel){
        selectChainModel.setAccountId(getWalletAccountId());
        getDaoSession().getSelectChainModelDao().insert(selectChainModel);
    }

    public void upDataSelectChain(SelectChainModel selectChainModel){
        getDaoSession().getSelectChainModelDao().update(selectChainModel);
    }
    /**
     * Picks the first address stored for the chain, after the same Bitcoin filtering used in
     * getSelectChain, and persists it as the new selection. Returns null and writes nothing when
     * the chain has no addresses.
     */
    private SelectChainModel findFirstChain(int chainType) {
        List<AddressModel> addressModels = getInstance().getAddressModelForChainType(chainType);
        if (ServiceChainType.getChainType(chainType).getCoin() == Coin.BITCOIN){
            BitcoinUtil.filterBtcAddress(addressModels);
        }
        if (addressModels.size() > 0) {
            AddressModel addressModel = addressModels.get(0);
            SelectChainModel selectChainModel = new SelectChainModel(addressModel.getAddress(), addressModel.getDerivationPath(),
                    chainType);
            // Insert happens before return, so the next getSelectChain call finds this row instead
            // of searching again.
            insertSelectChain(selectChainModel);
            return selectChainModel;
        }
        return null;
    }

    /**
     * Looks up one cached NFT by contract address and token id across all accounts; unique()
     * throws if duplicates exist.
     */
    public CoinNftCacheModel getCoinCacheNftModel(String contract, String tokenId) {
        return getDaoSession().getCoinNftCacheModelDao()
                .queryBuilder()
                .where(CoinNftCacheModelDao.Properties.ContractAddress.eq(contract))
                .where(CoinNftCacheModelDao.Properties.TokenId.eq(tokenId))
                .unique();
    }

    /**
     * insertOrReplace overwrites a row that has the same primary key, and the current account id
     * is stamped first.
     */
    public void insertCoinNftCacheModel(CoinNftCacheModel coinNftModel) {
        coinNftModel.setAccountId(getWalletAccountId());
        getDaoSession().getCoinNftCacheModelDao().insertOrReplace(coinNftModel);
    }
    /**
     * Not scoped to an account: returns every address row of that chain type, and never null.
     */
    public List<AddressModel> getAddressModelForChainType(int chanType) {
        List<AddressModel> list = getInstance().getDaoSession().getAddressModelDao()
                .queryBuilder().where(AddressModelDao.Properties.ChanType.eq(chanType)).list();
        // The null guard means callers can check size() without a null test.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Both conditions must hold; a null address compares with eq, so it will not match rows by
     * NULL.
     */
    public List<AddressModel> getAddressModelForAddressAndChainType(String address,int chanType){
        List<AddressModel> list = getInstance().getDaoSession().getAddressModelDao()
                .queryBuilder().where(AddressModelDao.Properties.ChanType.eq(chanType),AddressModelDao.Properties.Address.eq(address)).list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Primary-key lookup; returns null when no row has that id.
     */
    public AddressModel getAddressModelForId(int addressId){
        AddressModel list = getInstance().getDaoSession().getAddressModelDao()
                .queryBuilder().where(AddressModelDao.Properties.Id.eq(addressId)).unique();
        return list;
    }

    /**
     * Like getAddressModelForAddressAndChainType, but leaves out rows whose CoinSingleId is -1,
     * keeping only addresses tied to a coin.
     */
    public List<AddressModel> getAddressModelForAddressAndChainTypeAndCoin(String address,int chanType){
        List<AddressModel> list = getInstance().getDaoSession().getAddressModelDao()
                .queryBuilder().where(AddressModelDao.Properties.ChanType.eq(chanType),AddressModelDao.Properties.CoinSingleId.notEq(-1),AddressModelDao.Properties.Address.eq(address)).list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns false only when duplicates were found and pruned. Example: three rows share chain,
     * coin id and address, so rows 2 and 3 are deleted and the method returns false. Zero or one
     * match returns true.
     */
    public boolean checkAddressModel(AddressModel addressModel){
        // Rows with CoinSingleId -1 are never checked or pruned.
        if (addressModel.getCoinSingleId() != -1){
            List<AddressModel> list = getDaoSession().getAddressModelDao()
                    .queryBuilder().where(AddressModelDao.Properties.ChanType.eq(addressModel.getChanType()),
                            AddressModelDao.Properties.CoinSingleId.eq(addressModel.getCoinSingleId()),
                            (AddressModelDao.Properties.Address.eq(addressModel.getAddress()))).list();
            if (list != null && list.size() > 1) {
                for (int i = 1; i < list.size(); i++) {
                    getDaoSession().getAddressModelDao().delete(list.get(i));
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Recent addresses of the current account where both source and target chain equal chainType,
     * highest UseIndex first.
     */
    public List<RecentAddress> getUseRecentAddressForIndex(int chainType) {
        List<RecentAddress> recentAddresses =  getInstance().getDaoSession().getRecentAddressDao()
                .queryBuilder()
                .where(RecentAddressDao.Properties.AccountId.eq(getWalletAccountId()))
                .where(RecentAddressDao.Properties.ChainType.eq(chainType))
                .where(RecentAddressDao.Properties.ToChainType.eq(chainType))
                .orderDesc(RecentAddressDao.Properties.UseIndex)
                .list();
        return recentAddresses;
    }

    /**
     * Exact match on chain type, coin single id and address across all accounts; never returns
     * null.
     */
    public List<AddressModel> getAddressModelForAddressAndChainTypeAndCoinId(String address,
                                                                             int chanType,
                                                                             long coinSingleId) {
        List<AddressModel> data = getInstance().getDaoSession().getAddressModelDao()
                .queryBuilder()
                .where(AddressModelDao.Properties.ChanType.eq(chanType),
                        AddressModelDao.Properties.CoinSingleId.eq(coinSingleId),
                        (AddressModelDao.Properties.Address.eq(address)))
                .list();
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * SingleId is the hash assigned in insertCoin; unique() throws if two coins share it and
     * returns null if none does.
     */
    public CoinModel getCoinModelForSingleId(long id) {
        CoinModel coinModel = getInstance().getDaoSession().getCoinModelDao()
                .queryBuilder().where(CoinModelDao.Properties.SingleId.eq(id)).unique();
        return coinModel;
    }

    /**
     * Every local coin row, with no filter or ordering.
     */
    public static List<LocalCoinModel> getAllLocalCoinModel() {
        List<LocalCoinModel> list = getInstance().getDaoSession().getLocalCoinModelDao()
                .queryBuilder()
                .list();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Restricts local coins to the chain types that the "coin_chain_select" preference maps to
     * nine fixed coins, drops rows with Status 2, and sorts by Sort ascending. The preference must
     * hold a JSON object keyed by each coin's id with an integer chain type as value.
     */
    public static List<LocalCoinModel> getUseAllLocalCoinModel() {
        String chain = PreferencesUtil.getStringData(BaseApplication.getContext(), "coin_chain_select");
        Map<String, Integer> chainMap = GsonUtils.fromJson(chain, new TypeToken<Map<String, Integer>>() {}.getType());
        // whereOr joins the nine chain checks with OR, and the later where is ANDed with that
        // whole group.
        List<LocalCoinModel> list = getInstance().getDaoSession().getLocalCoinModelDao()
                .queryBuilder()
                .whereOr(LocalCoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.FX_COIN.getId())),
                        LocalCoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.BITCOIN.getId())),
                        LocalCoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.AVAX_C.getId())),
                        LocalCoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.FX_RALVOVEL.getId())),
                        LocalCoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.FX_DEX.getId())),
                        LocalCoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.BINANCE_SMART_CHAIN.getId())),
                        LocalCoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.TRON.getId())),
                        LocalCoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.POLYGON.getId())),
                        LocalCoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.ETHEREUM.getId())))
                .where(LocalCoinModelDao.Properties.Status.notEq(2))
                .orderAsc(LocalCoinModelDao.Properties.Sort)
                .list();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Same Status and Sort rules as the preference-driven overload, but for a single chain type
     * given directly.
     */
    public static List<LocalCoinModel> getUseAllLocalCoinModel(int chainType) {
        List<LocalCoinModel> list = getInstance().getDaoSession().getLocalCoinModelDao()
                .queryBuilder()
                .where(LocalCoinModelDao.Properties.Status.notEq(2), LocalCoinModelDao.Properties.ChainType.eq(chainType))
                .orderAsc(LocalCoinModelDao.Properties.Sort)
                .list();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Writes the whole list in one transaction, inserting new rows and overwriting rows with
     * matching keys.
     */
    public static void upDataLocalCoinModel(List<LocalCoinModel> list) {
         getInstance().getDaoSession().getLocalCoinModelDao().insertOrReplaceInTx(list);
    }

    /**
     * Added coins on the chains chosen in the "coin_chain_select" preference, using the same
     * nine-coin mapping as getUseAllLocalCoinModel but with no Status filter and no sort order.
     */
    public static List<CoinModel> getCoinListForIndex() {
        String chain = PreferencesUtil.getStringData(BaseApplication.getContext(), "coin_chain_select");
        Map<String, Integer> chainMap = GsonUtils.fromJson(chain, new TypeToken<Map<String, Integer>>() {}.getType());
        List<CoinModel> list = getInstance().getDaoSession().getCoinModelDao()
                .queryBuilder()
                .whereOr(CoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.FX_COIN.getId())),
                        CoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.BITCOIN.getId())),
                        CoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.FX_RALVOVEL.getId())),
                        CoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.AVAX_C.getId())),
                        CoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.FX_DEX.getId())),
                        CoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.TRON.getId())),
                        CoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.POLYGON.getId())),
                        CoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.BINANCE_SMART_CHAIN.getId())),
                        CoinModelDao.Properties.ChainType.eq(chainMap.get(Coin.ETHEREUM.getId())))
                .list();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * All added coins for every account and chain.
     */
    public static List<CoinModel> getAllCoinList() {
        List<CoinModel> list = getInstance().getDaoSession().getCoinModelDao()
                .queryBuilder().list();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * All address rows for every account and chain.
     */
    public static List<AddressModel> getAllAddressList() {
        List<AddressModel> list = getInstance().getDaoSession().getAddressModelDao()
                .queryBuilder().list();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }
    /**
     * Walks the preference-selected coins and each coin's AccountAddressList in order, and returns
     * the first address whose text equals the argument exactly (case-sensitive). Returns null when
     * none matches.
     */
    public static AddressModel getAddressModel(String address) {
        List<CoinModel> coinModelList = getCoinListForIndex();
        for (CoinModel coinModel : coinModelList) {
            List<AddressModel> addressList = coinModel.getAccountAddressList();
            for (AddressModel addressModel : addressList) {
                if (addressModel.getAddress().equals(address)) {
                    return addressModel;
                }
            }
        }
        return null;
    }
    /**
     * Builds a map from every distinct address of the current account, lowercased, to that
     * address's remark text, or "" when it has none.
     */
    public Map<String, String> isExistAddress(List<String> address) {
        Long walletAccountId = getWalletAccountId();
        List<AddressModel> addressList = getDaoSession().getAddressModelDao()
                .queryBuilder()
                .where(AddressModelDao.Properties.AccountId.eq(walletAccountId))
                .build()
                .list();
        // An account with no addresses skips the stream and gets a fresh empty map.
        if (addressList.size() > 0) {
            return addressList.stream()
                    .filter(RxUtils.distinctByKey(AddressModel::getAddress))
                    .collect(Collectors.toMap(k -> k.getAddress().toLowerCase(), k -> {
                        // The remark is looked up with the address as stored, not lowercased, and
                        // scoped to the selected account.
                        Remark remark1 = WalletDaoManager.getInstance().getRemarkFromCache(k.getAddress());
                        String remark = "";
                        if (remark1 != null) remark = remark1.getRemark();
                        return remark;
                    }));
        }
        return new HashMap<>();
    }

    /**
     * Shorthand that scopes the lookup to the selected account.
     */
    public Remark getRemarkFromCache(String text) {

        return getRemarkFromCache(getWalletAccountId(), text);
    }

    /**
     * Remarks are keyed by text plus account id, so the same text can carry different remarks in
     * different accounts.
     */
    public Remark getRemarkFromCache(Long accountId, String text) {
        RemarkDao remarkDao = getDaoSession().getRemarkDao();
        Query<Remark> remarkQuery = remarkDao.queryBuilder().where(RemarkDao.Properties.Text.eq(text)).
                where(RemarkDao.Properties.AccountId.eq(accountId)).
                build();

        // unique() returns null when no remark exists and throws if the pair is duplicated.
        return remarkQuery.unique();
    }

    /**
     * Upsert scoped to the selected account; an existing row keeps its id and only its remark text
     * changes.
     */
    public void insertRemark(String text, String renmark) {
        Remark oldRemark = getRemarkFromCache(getWalletAccountId(), text);
        // 如果有则更新 没有则插入
        if (oldRemark != null) {
            oldRemark.setRemark(renmark);
            getDaoSession().getRemarkDao().update(oldRemark);
        } else {
            Remark remark = new Remark();
            remark.setRemark(renmark);
            remark.setText(text);
            remark.setAccountId(getWalletAccountId());
            getDaoSession().getRemarkDao().insert(remark);
        }
    }

    /**
     * Deleting a text that has no remark does nothing.
     */
    public void delecetRemark(String text) {
        Remark oldRemark = getRemarkFromCache(getWalletAccountId(), text);
        if (oldRemark != null) {
            getDaoSession().getRemarkDao().delete(oldRemark);
        }
    }

    public void delecetAddressModel(AddressModel addressModel) {
        getInstance().getDaoSession().getAddressModelDao().delete(addressModel);
    }
    /**
     * Clears IsSelect on every account one row at a time. Until some account is selected again,
     * getWalletAccountId finds no selected row, so account-scoped calls must wait until then.
     */
    public void closeWallet() {
        List<WalletAccount> list = getDaoSession().getWalletAccountDao()
                .queryBuilder().list();
        for (WalletAccount account : list) {
            account.setIsSelect(false);
            getDaoSession().getWalletAccountDao().update(account);
        }
    }
    /**
     * Counts preference-selected coins whose CoinVaules equals the given string exactly;
     * getCoinVaules must be non-null for every coin in that list.
     */
    private int getCoinValuesSize(String values) {
        int size = 0;
        List<CoinModel> coinListForIndex = getCoinListForIndex();
        for (CoinModel coinModel : coinListForIndex) {
            if (coinModel.getCoinVaules().equals(values)) {
                size++;
            }
        }
        return size;
    }
    /**
     * Stamps the account id and a SingleId derived from display symbol, chain type and contract,
     * then stores the row and writes the resulting row id back into the model.
     */
    public void insertCoin(CoinModel coinModel) {
        Log.e("TAG", "AddressModel insertCoin: " + coinModel.getSymbol() + "--" + coinModel.getContract());
        coinModel.setAccountId(getWalletAccountId());
        getCoinValuesSize(coinModel.getCoinVaules());
        // Objects.hash computes ((31 + h1) * 31 + h2) * 31 + h3 in int arithmetic with wraparound,
        // where a null field hashes to 0. Example: with values that hash to 1, 2 and 3 this gives
        // (32 * 31 + 2) * 31 + 3 = 30817. Widening to long keeps the sign, so SingleId can be
        // negative.
        int hash = Objects.hash(coinModel.getShowSymbol(), coinModel.getChainType(), coinModel.getContract());
        coinModel.setSingleId((long) hash);
        // insertOrReplace returns the row id, copied back so the caller's object matches the
        // stored row.
        long insertId = getDaoSession().getCoinModelDao().insertOrReplace(coinModel);
        coinModel.setId(insertId);
    }

    public void upDataCoin(CoinModel coinModel) {
        getDaoSession().getCoinModelDao().update(coinModel);
    }

    public void upDataCoinNftCacheModel(CoinNftCacheModel coinModel) {
        getDaoSession().getCoinNftCacheModelDao().update(coinModel);
    }

    /**
     * Binds the address to a coin, the selected account and a chain type, fills in a missing
     * index, then stores it and copies the row id back.
     */
    public void insertAddressModel(long coinSingleId, int chainType, AddressModel addressModel) {
        Log.e("TAG", "insertAddressModel: " + GsonUtils.toJson(addressModel));
        addressModel.setCoinSingleId(coinSingleId);
        addressModel.setAccountId(getWalletAccountId());
        addressModel.setChanType(chainType);
        // Index -1 means "next in sequence": the count of this account's rows for the same coin.
        // Example: three existing rows give index 3.
        if (addressModel.getIndex() == -1) {
            addressModel.setIndex(getInstance().getDaoSession().getAddressModelDao()
                    .queryBuilder().where(AddressModelDao.Properties.AccountId.eq(getWalletAccountId())).where(AddressModelDao.Properties.CoinSingleId.eq(coinSingleId)).list().size());
        }
        // insertOrReplace replaces a row with the same key rather than failing on it.
        long insertId = getDaoSession().getAddressModelDao().insertOrReplace(addressModel);
        addressModel.setId(insertId);
    }

    /**
     * Adds the address unless a row with the same coin, chain type and address already exists, in
     * any account. Rows whose CoinSingleId is -1 skip that check and are always written. The row
     * id is not copied back here.
     */
    public void insertAddressModel(AddressModel addressModel) {
        addressModel.setAccountId(getWalletAccountId());
        if (addressModel.getCoinSingleId() != -1) {
            List<AddressModel> list = getInstance().getDaoSession().getAddressModelDao()
                    .queryBuilder().where(AddressModelDao.Properties.CoinSingleId.eq(addressModel.getCoinSingleId()), AddressModelDao.Properties.ChanType.eq(addressModel.getChanType()), (AddressModelDao.Properties.Address.eq(addressModel.getAddress()))).list();
            if (list.size() > 0) {
                return;
            }
        }
         getDaoSession().getAddressModelDao().insertOrReplace(addressModel);
    }

    /**
     * Plain update by primary key, so the model must already be stored.
     */
    public void upDataAddressModel(AddressModel addressModel) {
        getDaoSession().getAddressModelDao().update(addressModel);
    }

    /**
     * Updates every model in the list within one transaction.
     */
    public void upDataAddressModel(List<AddressModel> addressModel) {
        getDaoSession().getAddressModelDao().updateInTx(addressModel);
    }

    /**
     * Deletes the coin's address rows before the coin itself, so no address is left pointing at a
     * removed coin.
     */
    public void removeCoin(CoinModel coinModel) {
        List<AddressModel> accountAddressList = coinModel.getAccountAddressList();
        for (AddressModel addressModel : accountAddressList) {
            getDaoSession().getAddressModelDao().delete(addressModel);
        }
        getDaoSession().getCoinModelDao().delete(coinModel);
    }

    public void removeAddress(AddressModel addressModel) {
        getDaoSession().getAddressModelDao().delete(addressModel);
    }

    /**
     * insertOrReplace, so this both adds new notices and overwrites existing ones by key;
     * addNoticeMsg does the same.
     */
    public void upDataNotice(NoticeModel noticeModel) {
        getDaoSession().getNoticeModelDao().insertOrReplace(noticeModel);
    }

    /**
     * Stores the whole batch in one transaction.
     */
    public void upDataNoticeList(List<NoticeModel> noticeModelList) {
        getDaoSession().getNoticeModelDao().insertOrReplaceInTx(noticeModelList);
    }

    public void addNoticeMsg(NoticeModel noticeModel) {
        getDaoSession().getNoticeModelDao().insertOrReplace(noticeModel);
    }

    /**
     * Removes notices for every account, not only the selected one.
     */
    public void deleteAllNotice() {
        getDaoSession().getNoticeModelDao().deleteAll();
    }

    /**
     * Clears the entire local coin table.
     */
    public void deleteAllLocalCoin() {
        getDaoSession().getLocalCoinModelDao().deleteAll();
    }

    /**
     * Clears all chain selections; getSelectChain then rebuilds them from addresses on demand.
     */
    public void deleteAllSelectChain() {
        getDaoSession().getSelectChainModelDao().deleteAll();
    }

    /**
     * Deletes by primary key; a missing id simply deletes nothing.
     */
    public void deleteNotice(long id) {
        getDaoSession().getNoticeModelDao().deleteByKey(id);
    }

    /**
     * Notices with IsRead false, newest id first, never null.
     */
    public List<NoticeModel> queryUnreadNoticeMsg() {
        List<NoticeModel> noticeList = getDaoSession().getNoticeModelDao()
                .queryBuilder()
                .where(NoticeModelDao.Properties.IsRead.eq(false))
                .orderDesc(NoticeModelDao.Properties.Id)
                .build()
                .list();
        if (noticeList == null) {
            noticeList = new ArrayList<>();
        }
        return noticeList;
    }

    /**
     * Only transfer-pending notices, newest first; an empty result becomes a fresh empty list.
     */
    public List<NoticeModel> queryPendingNoticeMsg() {
        List<NoticeModel> noticeList = getDaoSession().getNoticeModelDao()
                .queryBuilder()
                .where(NoticeModelDao.Properties.MsgType.eq(NoticeType.TRANSFER_PENDING.getNoticeId()))
                .orderDesc(NoticeModelDao.Properties.Id)
                .build()
                .list();
        if (noticeList.size() > 0) {
            return noticeList;
        }
        return new ArrayList<>();
    }

    /**
     * Every notice except transfer-pending ones, newest first.
     */
    public List<NoticeModel> queryWhereNoticeMsg() {
        List<NoticeModel> noticeList = getDaoSession().getNoticeModelDao()
                .queryBuilder()
                .where(NoticeModelDao.Properties.MsgType.notEq(NoticeType.TRANSFER_PENDING.getNoticeId()))
                .orderDesc(NoticeModelDao.Properties.Id)
                .build()
                .list();
        if (noticeList.size() > 0) {
            return noticeList;
        }
        return new ArrayList<>();
    }

    /**
     * Only transfer-failure notices, newest first.
     */
    public List<NoticeModel> queryFailNoticeMsg() {
        List<NoticeModel> noticeList = getDaoSession().getNoticeModelDao()
                .queryBuilder()
                .where(NoticeModelDao.Properties.MsgType.eq(NoticeType.TRANSFER_FAIL.getNoticeId()))
                .orderDesc(NoticeModelDao.Properties.Id)
                .build()
                .list();
        if (noticeList.size() > 0) {
            return noticeList;
        }
        return new ArrayList<>();
    }

    /**
     * Pages through non-pending notices ten at a time, newest first; offset is a page number, not
     * a row count. Example: offset 2 skips 20 rows and returns at most the next 10.
     */
    public List<NoticeModel> queryWhereNoticeMsg2(int offset) {
        int pageSize = 10;
        List<NoticeModel> noticeList = getDaoSession().getNoticeModelDao()
                .queryBuilder()
                .where(NoticeModelDao.Properties.MsgType.notEq(NoticeType.TRANSFER_PENDING.getNoticeId()))
                .orderDesc(NoticeModelDao.Properties.Id)
                .offset(pageSize * offset)
                .limit(pageSize)
                .build()
                .list();
        if (noticeList.size() > 0) {
            return noticeList;
        }
        return new ArrayList<>();
    }

    /**
     * Every notice of every type, newest first.
     */
    public List<NoticeModel> queryNoticeMsg() {
        List<NoticeModel> noticeList = getDaoSession().getNoticeModelDao()
                .queryBuilder()
                .orderDesc(NoticeModelDao.Properties.Id)
                .build()
                .list();
        if (noticeList.size() > 0) {
            return noticeList;
        }
        return new ArrayList<>();
    }

    /**
     * Filters IsRead against the integer 0 rather than the boolean used in queryUnreadNoticeMsg.
     */
    public List<NoticeModel> queryNoticeNoRrad() {
        List<NoticeModel> noticeList = getDaoSession().getNoticeModelDao()
                .queryBuilder()
                .where(NoticeModelDao.Properties.IsRead.eq(0))
                .orderDesc(NoticeModelDao.Properties.Id)
                .build()
                .list();
        if (noticeList.size() > 0) {
            return noticeList;
        }
        return new ArrayList<>();
    }

    /**
     * One recent-address entry for the selected account, chain and address; null if absent, and
     * unique() throws on duplicates.
     */
    public RecentAddress getRecentFromCache(int chainType, String address) {
        Query<RecentAddress> recentQuery = getDaoSession().getRecentAddressDao().queryBuilder()
                .where(RecentAddressDao.Properties.AccountId.eq(getWalletAccountId()))
                .where(RecentAddressDao.Properties.ChainType.eq(chainType))
                .where(RecentAddressDao.Properties.Address.eq(address))
                .build();

        return recentQuery.unique();
    }

    /**
     * All recent addresses of the selected account, in no fixed order.
     */
    public List<RecentAddress> getAllRecentList() {
        Query<RecentAddress> recentQuery = getDaoSession().getRecentAddressDao().queryBuilder().
                where(RecentAddressDao.Properties.AccountId.eq(getWalletAccountId())).
                build();
        return recentQuery.list();
    }

    /**
     * Deletes the given rows in one transaction.
     */
    public void delectAllRecentAddress(List<RecentAddress> recentAddress) {
        getDaoSession().getRecentAddressDao().deleteInTx(recentAddress);
    }

    public void upDataRecentAddress(RecentAddress recentAddress) {
        getDaoSession().getRecentAddressDao().update(recentAddress);
    }

    /**
     * Inserts as given; the account id is not stamped here, so the caller must set it.
     */
    public void insertRecentAddress(RecentAddress recentAddress) {
        getDaoSession().getRecentAddressDao().insert(recentAddress);
    }

    public void upDataWalletAccount(WalletAccount walletAccount) {
        getDaoSession().getWalletAccountDao().update(walletAccount);
    }

    /**
     * Prepends the record to the history held on the current WalletAccount, then saves the whole
     * list. Example: a history of [a, b] becomes [new, a, b].
     */
    public void addTransactionHistoryData(TransactionHistoryModel transactionHistoryModel) {
        List<TransactionHistoryModel> transactionHistoryModelList = User.getWalletAccount().getTransactionHistoryModelList();
        // Index 0 keeps the history newest-first.
        transactionHistoryModelList.add(0,transactionHistoryModel);
        updateTransactionHistoryList(transactionHistoryModelList);
    }

    /**
     * Replaces the account's history list and persists the account row, so the full list is
     * written on each change.
     */
    public void updateTransactionHistoryList(List<TransactionHistoryModel> transactionHistoryModelList) {
        WalletAccount walletAccount = User.getWalletAccount();
        walletAccount.setTransactionHistoryModelList(transactionHistoryModelList);
        getDaoSession().getWalletAccountDao().update(walletAccount);
    }


    /**
     * Upsert keyed by DataType: an existing row keeps its id and takes the new content, otherwise
     * the given model is inserted.
     */
    public void insertResources(ResourcesModel resources) {
        ResourcesModel resource = query(resources.getDataType());
        if (resource != null) {
            resource.setResources(resources.getResources());
            getDaoSession().getResourcesModelDao().update(resource);
        } else {
             getDaoSession().getResourcesModelDao().insert(resources);
        }
    }

    /**
     * Stores an empty string for the data type instead of deleting the row, so queryResource
     * returns "" afterwards.
     */
    public void resetData(String dataType){
        ResourcesModel resourcesModel = new ResourcesModel();
        resourcesModel.setDataType(dataType);
        resourcesModel.setResources("");
        WalletDaoManager.getInstance().insertResources(resourcesModel);
    }

    /**
     * Returns the first row for the data type, or null when there is none.
     */
    public ResourcesModel query(String dataType) {
        List<ResourcesModel> list = getDaoSession().getResourcesModelDao().queryBuilder().where(ResourcesModelDao.Properties.DataType.eq(dataType)).build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns "" both for a missing row and for one reset by resetData, so callers cannot tell the
     * two apart.
     */
    public String queryResource(String dataType) {
        ResourcesModel query = query(dataType);
        if (query != null) {
            return query.getResources();
        }
        return "";
    }

    // 交易记录
    public List<TransactionModel> queryChainOrNameTransaction(List<String> address, List<Integer> state, String chainType, int offset,String chainName) {
        // Pages through the selected account's transactions for one chain and a set of states, ten
        // rows per page, with offset as the page number.
        int pageSize = 10;
        Long walletAccountId = getWalletAccountId();
        QueryBuilder<TransactionModel> queryBuilder = getDaoSession().getTransactionModelDao().queryBuilder();
        queryBuilder.where(TransactionModelDao.Properties.AccountId.eq(walletAccountId));
        queryBuilder.where(TransactionModelDao.Properties.ChainType.eq(chainType));
        // Bitcoin records are matched by searching ExtendInfoModel for the first address as a
        // substring; other chains are matched on the From and To columns.
        switch (chainName){
            case "bitcoin":
                if (address.size() > 0){
                    // An empty address list adds no address filter for Bitcoin, so every
                    // transaction on that chain and in those states is returned.
                    queryBuilder.where(TransactionModelDao.Properties.ExtendInfoModel.like("%" + address.get(0) + "%"));
                }
                break;
            default:
            // Type 1 rows match when the sender is one of the addresses, type 0 rows when the
            // receiver is, and the two cases are ORed together.
            WhereCondition from = queryBuilder.and(TransactionModelDao.Properties.Type.eq(1),
                    TransactionModelDao.Properties.From.in(address));
            WhereCondition to = queryBuilder.and(TransactionModelDao.Properties.Type.eq(0),
                    TransactionModelDao.Properties.To.in(address));
            queryBuilder.where(queryBuilder.or(from, to));
            break;
        }
        // state must not be empty; IN with no values would match no row.
        queryBuilder.where(TransactionModelDao.Properties.State.in(state));
        // Newest first; rows with the same time are ordered by Type ascending, so type 0 comes
        // before type 1.
        List<TransactionModel> transactionList = queryBuilder.orderDesc(TransactionModelDao.Properties.Time)
                .orderAsc(TransactionModelDao.Properties.Type)
                .offset(pageSize * offset)
                .limit(pageSize)
                .build()
                .list();
        if (transactionList != null && transactionList.size() > 0) {
            return transactionList;
        }
        return new ArrayList<>();
    }

    /**
     * The selected account's whole transaction history, newest first, never null.
     */
    public List<TransactionModel> queryAllTransaction() {
        Long walletAccountId = getWalletAccountId();
        List<TransactionModel> transactionList = getDaoSession().getTransactionModelDao()
                .queryBuilder()
                .where(TransactionModelDao.Properties.AccountId.eq(walletAccountId)
                )
                .orderDesc(TransactionModelDao.Properties.Time)
                .build()
                .list();
        if (transactionList != null && transactionList.size() > 0) {
            return transactionList;
        }
        return new ArrayList<>();
    }

    /**
     * The selected account's transactions in one state for one coin id, newest first.
     */
    public List<TransactionModel> queryChainAllTransaction(int state,String coinId) {
        Long walletAccountId = getWalletAccountId();

        List<TransactionModel> transactionList = getDaoSession().getTransactionModelDao()
                .queryBuilder()
                .where(TransactionModelDao.Properties.AccountId.eq(walletAccountId))
                .where(TransactionModelDao.Properties.State.eq(state))
                .where(TransactionModelDao.Properties.CoinId.eq(coinId))
                .orderDesc(TransactionModelDao.Properties.Time)
                .build()
                .list();

        if (transactionList != null && transactionList.size() > 0) {
            return transactionList;
        }
        return new ArrayList<>();
    }

    /**
     * The selected account's transactions in one state across all coins, newest first.
     */
    public List<TransactionModel> queryAllTransaction(int state) {
        Long walletAccountId = getWalletAccountId();
        List<TransactionModel> transactionList = getDaoSession().getTransactionModelDao()
                .queryBuilder()
                .where(TransactionModelDao.Properties.AccountId.eq(walletAccountId))
                .where(TransactionModelDao.Properties.State.eq(state))
                .orderDesc(TransactionModelDao.Properties.Time)
                .build()
                .list();
        if (transactionList != null && transactionList.size() > 0) {
            return transactionList;
        }
        return new ArrayList<>();
    }

    /**
     * All of the selected account's rows with this hash, possibly one per Type.
     */
    public List<TransactionModel> queryHashTransaction(String hash) {
        Long walletAccountId = getWalletAccountId();
        List<TransactionModel> transactionList = getDaoSession().getTransactionModelDao()
                .queryBuilder()
                .where(TransactionModelDao.Properties.AccountId.eq(walletAccountId))
                .where(TransactionModelDao.Properties.Hash.eq(hash))
                .build()
                .list();
        if (transactionList != null && transactionList.size() > 0) {
            return transactionList;
        }
        // Returns null, not an empty list, when nothing matches, so callers must check for null.
        return null;
    }

    /**
     * Finds transactions that share coin, sender and nonce in the selected account, oldest first;
     * returns null when none exist.
     */
    public List<TransactionModel> queryRepeatHashTransaction(String coinID, String fromAddress, String nonce) {
        Long walletAccountId = getWalletAccountId();

        List<TransactionModel> transactionList = getDaoSession().getTransactionModelDao()
                .queryBuilder()
                .where(TransactionModelDao.Properties.AccountId.eq(walletAccountId))
                .where(TransactionModelDao.Properties.From.eq(fromAddress))
                .where(TransactionModelDao.Properties.Nonce.eq(nonce))
                .where(TransactionModelDao.Properties.CoinId.eq(coinID))
                .orderAsc(TransactionModelDao.Properties.Time)
                .build()
                .list();

        if (transactionList != null && transactionList.size() > 0) {
            return transactionList;
        }
        return null;
    }

    /**
     * The first row matching hash and type in the selected account, or null.
     */
    public TransactionModel queryHashOrTypeTransaction(String hash, String type) {
        Long walletAccountId = getWalletAccountId();
        List<TransactionModel> transactionList = getDaoSession().getTransactionModelDao()
                .queryBuilder()
                .where(TransactionModelDao.Properties.AccountId.eq(walletAccountId))
                .where(TransactionModelDao.Properties.Hash.eq(hash))
                .where(TransactionModelDao.Properties.Type.eq(type))
                .build()
                .list();
        if (transactionList != null && transactionList.size() > 0) {
            return transactionList.get(0);
        }
        return null;
    }

    /**
     * Stamps the selected account id before writing; a row with the same key is overwritten.
     */
    public void insertOrReplaceTransaction(TransactionModel transactionModel) {
        Long walletAccountId = getWalletAccountId();
        transactionModel.setAccountId(walletAccountId);
        getDaoSession().getTransactionModelDao().insertOrReplace(transactionModel);
    }

    /**
     * Writes the batch in one transaction without stamping account ids, so each model must already
     * carry its AccountId.
     */
    public void insertOrReplaceInTxTransaction(List<TransactionModel> transactionList) {
        getDaoSession().getTransactionModelDao().insertOrReplaceInTx(transactionList);
    }

    /**
     * Deletes every transaction row for all accounts.
     */
    public void transactionDeleteAll() {
        getDaoSession().getTransactionModelDao().deleteAll();
    }
}
