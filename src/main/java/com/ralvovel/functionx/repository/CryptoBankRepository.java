/*
 * Builds and refreshes the Aave deposit ("earn") data for the wallet. It combines an Aave reserve
 * and aToken list, fetched through EthereumService, with the user's Ethereum coins from
 * WalletDaoManager. getAssetList is the shared entry: it loads or builds the aToken list, attaches
 * a matching wallet coin to each entry, overlays cached figures and drops repeated units. The
 * public methods run that work in RxJava Observables subscribed on the io scheduler, then fetch
 * live reserve rates or per-address aToken balances and emit the changed models as values arrive.
 * All cached figures live in one JSON map in preferences, keyed by aToken unit, under a key that
 * includes the current Ethereum node name; every save reloads that map, changes one entry and
 * writes the whole map back.
 */
package com.ralvovel.functionx.repository;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.convter.ConvterUntils;
import com.ralvovel.functionx.enums.EarnType;
import com.ralvovel.functionx.model.AllAddressDepositModel;
import com.ralvovel.functionx.model.CacheCryptoBankData;
import com.ralvovel.functionx.model.EarnDefiAddressModel;
import com.ralvovel.functionx.model.EarnDefiModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CryptoBankRepository {


    /**
     * Assigned only in getAssetList and read only in getEarnListInfo, so getEarnListInfo expects
     * getAssetList to have run on this instance first; otherwise getReserveData receives null as
     * its address.
     */
    private String fromAddress;

    /**
     * Emits the full deduplicated earn list once, built on an io thread; any exception from
     * getAssetList reaches the subscriber's onError through fromCallable.
     */
    public Observable<List<EarnDefiModel>> getEarnList() {
        return Observable.fromCallable(() -> {
            return getAssetList(false);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same as getEarnList, but only the first three aToken entries are matched against the wallet;
     * aWETH is first among them when present.
     */
    public Observable<List<EarnDefiModel>> getEarnListSub3() {
        return Observable.fromCallable(() -> {
            return getAssetList(true);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Updates the model in memory and persists only the rate field of its cache entry. Liquidity
     * and balances already stored under the same unit are kept because saveRate reloads the map
     * first.
     */
    public void upDataEarnDetailsRate(EarnDefiModel earnDefiModel, RateModel rateModel) {
        earnDefiModel.setRate(rateModel.getRate());
        saveRate(earnDefiModel);
    }

    /**
     * Fills a wallet-backed model with one EarnDefiAddressModel per account address of its tag
     * coin model, taking balances and the rate from the cache rather than the chain. Models with
     * isWallet false are left unchanged. For wallet models the address list is rebuilt on every
     * call, replacing the previous one.
     */
    private void setEarnDefiAddress(EarnDefiModel earnDefiModel) {
        Map<String, CacheCryptoBankData> cacheCryptoData = getCacheCryptoData();
        CacheCryptoBankData cacheCryptoBankData = cacheCryptoData.get(earnDefiModel.getUnit());
        // A unit with no cache entry gets a fresh holder, so the lookups below read its defaults
        // instead of dereferencing null.
        if (cacheCryptoBankData == null) {
            cacheCryptoBankData = new CacheCryptoBankData();
        }
        List<EarnDefiAddressModel> defiAddressModels = new ArrayList<>();
        if (earnDefiModel.isWallet()) {
            List<AddressModel> addressList = earnDefiModel.getTagCoinModel().getAccountAddressList();
            for (AddressModel addressModel : addressList) {
                EarnDefiAddressModel defiAddressModel = new EarnDefiAddressModel();
                defiAddressModel.setAddressModel(addressModel);
                // Null when no balance has been saved for this address under this unit.
                String balance = cacheCryptoBankData.getAtokenBalance().get(addressModel.getAddress());
                defiAddressModel.setaTokenBalance(balance);
                defiAddressModels.add(defiAddressModel);
            }
            // Overwrites the model's rate with the cached one; upDataEarnDetailsRate saves its
            // rate there, so a rate set through it survives this call.
            String rate = cacheCryptoBankData.getRate();
            earnDefiModel.setRate(rate);
            earnDefiModel.setAddressModelList(defiAddressModels);
        }
    }

    /**
     * Streams the same model object several times. It is emitted first right after it is filled
     * from the cache, so stored balances can be shown at once, then once per address after that
     * address's aToken balance is queried on Ethereum. A wallet model with n addresses yields n +
     * 1 onNext calls before onComplete; a non-wallet model yields one.
     */
    public Observable<EarnDefiModel> upDataEarnDetailsData(EarnDefiModel earnDefiModel) {
        return Observable.<EarnDefiModel>create(observableEmitter -> {
            setEarnDefiAddress(earnDefiModel);
            observableEmitter.onNext(earnDefiModel);
            if (earnDefiModel.isWallet()) {
                List<EarnDefiAddressModel> addressModelList = earnDefiModel.getAddressModelList();
                for (EarnDefiAddressModel earnDefiAddressModel : addressModelList) {
                    String erc20Balance = null;
                    try {
                        Log.e("TAG", "upDataEarnDetailsData: " + earnDefiModel.getUnit() + "  " + earnDefiModel.getContractAddress() + "   " + earnDefiAddressModel.getAddressModel().getAddress());
                        erc20Balance = EthereumService.getInstance(Coin.ETHEREUM).getErc20Balance(earnDefiModel.getContractAddress()
                                , earnDefiAddressModel.getAddressModel().getAddress());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An empty contract reply is read as a zero balance. Any other failure
                        // leaves erc20Balance null, keeping the cached balance and skipping the
                        // save.
                        if ("Empty value (0x) returned from contract".equals(e.getMessage())) {
                            erc20Balance = "0";
                        }
                    }
                    // Each fresh balance is written back to the cache so the next
                    // setEarnDefiAddress call shows it without a network call.
                    if (erc20Balance != null) {
                        earnDefiAddressModel.setaTokenBalance(erc20Balance);
                        saveATokenData(earnDefiModel.getUnit(), earnDefiAddressModel.getAddressModel().getAddress(), erc20Balance);
                    }
                    // Emitted even when the query failed, so subscribers get one update per
                    // address.
                    observableEmitter.onNext(earnDefiModel);
                }
            }
            observableEmitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Refreshes aToken balances in place for every non-header row by querying the row's aToken
     * contract for its address, and returns the same list object once all queries finish. Failures
     * follow the rule in upDataEarnDetailsData: the empty-contract message means "0", and anything
     * else keeps the row's current balance.
     */
    public Observable<List<AllAddressDepositModel>> upDataAmountDepositsList(List<AllAddressDepositModel> data) {
        return Observable.fromCallable(() -> {
            Log.e("TAG", "upDataAmountDepositsList: 更新充值金额" );
                    for (AllAddressDepositModel addressDepositModel : data) {
                        // Header rows carry only an address and a count and have no AddressModel
                        // to query.
                        if (!addressDepositModel.isHeader()) {
                            String erc20Balance = null;
                            try {
                                erc20Balance = EthereumService.getInstance(Coin.ETHEREUM).getErc20Balance(addressDepositModel.getAtokenContractAddress()
                                        , addressDepositModel.getAddressModel().getAddress());
                            } catch (Exception e) {
                                // The emptiness check keeps a null message from reaching equals.
                                if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().equals("Empty value (0x) returned from contract")) {
                                    erc20Balance = "0";
                                }
                            }
                            if (erc20Balance != null) {
                                addressDepositModel.setaTokenBalance(erc20Balance);
                                saveATokenData(addressDepositModel.getUnit(), addressDepositModel.getAddressModel().getAddress(), erc20Balance);
                            }
                        }
                    }
                    return data;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Turns the wallet-backed earn list into flat rows for a grouped list. Each address gets a
     * header row holding the address and its number of deposits, followed by one item row per
     * aToken held at that address. Balances and rates come from the cache through
     * setEarnDefiAddress, not from the chain.
     */
    public Observable<List<AllAddressDepositModel>> getDepositsList() {
        return Observable.fromCallable(() -> {
            List<EarnDefiModel> data = getAssetList(false);
            for (EarnDefiModel earnDefiModel : data) {
                setEarnDefiAddress(earnDefiModel);
            }
            List<AllAddressDepositModel> addressDepositList = new ArrayList<>();
            for (EarnDefiModel earnDefiModel : data) {
                // Non-wallet models get no address list from setEarnDefiAddress, so they produce
                // no rows.
                if (!earnDefiModel.isWallet()) {
                    continue;
                }
                List<EarnDefiAddressModel> addressModelList = earnDefiModel.getAddressModelList();
                Log.e("TAG", "getDepositsList: " + addressModelList.size());
                for (EarnDefiAddressModel defiAddressModel : addressModelList) {
                    AddressModel addressModel = defiAddressModel.getAddressModel();
                    // Look for an existing group (header or item) for this address
                    int index = -1;
                    // Scans backwards and takes the matching row nearest the end. Header rows are
                    // matched by their address field; item rows never get setAddress, so they are
                    // matched by their AddressModel.
                    for (int i = addressDepositList.size() - 1; i > 0; i--) {
                        String address = "";
                        if (TextUtils.isEmpty(addressDepositList.get(i).getAddress())) {
                            address = addressDepositList.get(i).getAddressModel().getAddress();
                        } else {
                            address = addressDepositList.get(i).getAddress();
                        }
                        if (address.equals(addressModel.getAddress())) {
                            index = i;
                            break;
                        }
                    }
                    // An address not seen yet starts a group at the end: a header with count "1",
                    // then its first item row.
                    if (index == -1) {
                        AllAddressDepositModel allAddressDepositModel = new AllAddressDepositModel();
                        allAddressDepositModel.setHeader(true);
                        allAddressDepositModel.setAddress(addressModel.getAddress());
                        allAddressDepositModel.setNum("1");
                        addressDepositList.add(allAddressDepositModel);
                        addressDepositList.add(creatAllAddressDepositModel(addressModel,earnDefiModel,defiAddressModel));
                    } else {
                        // Inserting at the matched row's index puts the new item inside the group,
                        // just before that row. Example: for rows [H(A), a1] and a second token at
                        // address A, the scan finds a1 at 1, and the insert gives [H(A), a2, a1].
                        addressDepositList.add(index,creatAllAddressDepositModel(addressModel,earnDefiModel,defiAddressModel));
                        int num = 0;
                        int startIndex = 0;
                        // Recounts the group instead of incrementing. The last header whose
                        // address equals this one gives startIndex, and every item row whose
                        // AddressModel has this address adds one; in the example above num becomes
                        // 2 and the header shows "2".
                        for (int i = 0; i < addressDepositList.size(); i++) {
                            if (!TextUtils.isEmpty(addressDepositList.get(i).getAddress()) && addressDepositList.get(i).getAddress().equals(addressModel.getAddress())) {
                                startIndex = i;
                            }
                            if (addressDepositList.get(i).getAddressModel() != null && addressDepositList.get(i).getAddressModel().getAddress().equals(addressModel.getAddress())) {
                                num++;
                            }
                        }
                        addressDepositList.get(startIndex).setNum(String.valueOf(num));
                    }
                }
            }
            return addressDepositList;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Builds one item row from the address, its coin and the aToken figures; the aToken contract
     * address is kept so upDataAmountDepositsList can query it later.
     */
    private AllAddressDepositModel creatAllAddressDepositModel(AddressModel addressModel,EarnDefiModel earnDefiModel,EarnDefiAddressModel defiAddressModel){
        AllAddressDepositModel addressDepositModel = new AllAddressDepositModel();
        addressDepositModel.setHeader(false);
        addressDepositModel.setAddressModel(addressModel);
        addressDepositModel.setCoinModel(earnDefiModel.getTagCoinModel());
        addressDepositModel.setaTokenBalance(defiAddressModel.getaTokenBalance());
        addressDepositModel.setLiquidityRate(earnDefiModel.getLiquidityRate());
        addressDepositModel.setRate(earnDefiModel.getRate());
        addressDepositModel.setUnit(earnDefiModel.getUnit());
        addressDepositModel.setAtokenContractAddress(earnDefiModel.getContractAddress());
        return addressDepositModel;
    }

    /**
     * Appending the Ethereum node name gives each configured network its own figures cache, so
     * switching nodes does not show figures stored under another one.
     */
    private String getCacheKey() {
        String cacheKey = "key_cache_crypto_banck" + FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getName();
        return cacheKey;
    }

    /**
     * Same per-node scheme for the stored aToken list.
     */
    private String getEarnDefiListKey() {
        String cacheKey = "key_defi_list" + FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getName();
        return cacheKey;
    }

    /**
     * Returns the stored map, or a new empty HashMap when nothing is stored or parsing yields
     * null, so callers can read and put without checking the map for null.
     */
    private Map<String, CacheCryptoBankData> getCacheCryptoData() {
        Map<String, CacheCryptoBankData> cacheCryptoBankDataMap = null;
        String stringData = PreferencesUtil.getStringData(FunctionxApp.getContext(), getCacheKey());
        if (!TextUtils.isEmpty(stringData)) {
            cacheCryptoBankDataMap = GsonUtils.fromJson(stringData, new TypeReference<Map<String, CacheCryptoBankData>>() {
            }.getType());
        }
        if (cacheCryptoBankDataMap == null) {
            cacheCryptoBankDataMap = new HashMap<>();
        }
        return cacheCryptoBankDataMap;
    }

    /**
     * Fetches live reserve data for each AAVE model and writes the formatted rate and liquidity
     * into both the model and the cache. After each model, updated or not, the whole list is
     * emitted again, so n models give n onNext calls carrying the same list object. A call that
     * throws ends the stream through onError, and later models are left unchanged.
     */
    public Observable<List<EarnDefiModel>> getEarnListInfo(List<EarnDefiModel> allData) {
        return Observable.<List<EarnDefiModel>>create(observableEmitter -> {
                    for (EarnDefiModel defiModel : allData) {
                        switch (defiModel.getEarnType()) {
                            case AAVE:
                                HashMap<String, String> reserveData = EthereumService.getInstance(Coin.ETHEREUM).getReserveData(fromAddress, defiModel.getTag());

                                String availableLiquidity = reserveData.get("availableLiquidity");
                                String liquidityRate = reserveData.get("liquidityRate");

                                // liquidityRate is scaled by 10^27 (Aave's ray unit); dividing by
                                // a power of ten always terminates, so divide without a
                                // MathContext does not throw here. Example:
                                // 35000000000000000000000000 / 10^27 = 0.035, which the percent
                                // format renders as "3.50%".
                                String rate = new BigDecimal(liquidityRate).divide(BigDecimal.TEN.pow(27)).toPlainString();
                                DecimalFormat df = new DecimalFormat("0.00%");
                                String newRate = df.format(Double.valueOf(rate));
                                defiModel.setLiquidityRate(newRate);

                                // Raw liquidity is counted in the token's smallest unit and scaled
                                // by the tag coin's decimals: 2500000 with 6 decimals gives "2.5".
                                String liquidity = new BigDecimal(availableLiquidity).divide(BigDecimal.TEN.pow(defiModel.getTagCoinModel().getDecimals())).toPlainString();
                                defiModel.setAvailableLiquidity(liquidity);
                                // Only liquidity and liquidity rate are saved here; the rate and
                                // balances in the same entry are kept.
                                saveLiquidityData(defiModel);
                                break;
                            default:
                                break;
                        }
                        observableEmitter.onNext(allData);
                    }
                    observableEmitter.onComplete();
                }
        ).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the stored aToken list for this node, building it from the chain only when nothing,
     * or an empty list, is stored. Each reserve is paired with every aToken whose symbol contains
     * the reserve symbol, so one reserve can yield several entries; getAssetList later drops
     * repeated units. The tag holds the reserve's token address, used to match wallet coins, and
     * contractAddress holds the aToken address, used for balance queries.
     */
    private List<EarnDefiModel> getEarnDefiList() throws Exception {
        List<EarnDefiModel> earnDefiModels = PreferencesUtil.getObjectData(FunctionxApp.getContext(), getEarnDefiListKey(), new TypeToken<List<EarnDefiModel>>() {
        }.getType());
        if (earnDefiModels == null || earnDefiModels.size() == 0) {
            earnDefiModels = new ArrayList<>();
            JSONArray allReservesTokens = EthereumService.getInstance(Coin.ETHEREUM).getAllReservesTokens();
            JSONArray allATokens = EthereumService.getInstance(Coin.ETHEREUM).getAllATokens();
            for (int i = 0; i < allReservesTokens.size(); i++) {
                String symbol = allReservesTokens.getJSONObject(i).getString("symbol");
                String address = allReservesTokens.getJSONObject(i).getString("address");
                for (int j = 0; j < allATokens.size(); j++) {
                    String aSymbol = allATokens.getJSONObject(j).getString("symbol");
                    String aAddress = allATokens.getJSONObject(j).getString("address");
                    // Substring match: for example, reserve "DAI" matches aToken "aDAI".
                    if (aSymbol.contains(symbol)) {
                        EarnDefiModel earnDefiModel = new EarnDefiModel();
                        earnDefiModel.setTag(address);
                        earnDefiModel.setName("Aave interest bearing " + aSymbol);
                        earnDefiModel.setUnit(aSymbol);
                        earnDefiModel.setContractAddress(aAddress);
                        earnDefiModels.add(earnDefiModel);
                    }
                }
            }
            // Once saved, later calls reuse the stored list without contacting the chain.
            PreferencesUtil.saveObjectData(FunctionxApp.getContext(), getEarnDefiListKey(), earnDefiModels);
        }
        return earnDefiModels;
    }

    /**
     * Produces the list for the earn screens. After ordering and tagging, isSub keeps either all
     * entries or the first three. upDataAddressInfo then keeps those matching a wallet coin,
     * getCacheData overlays stored figures, and the last loop keeps the first model for each unit.
     * Exceptions from getEarnDefiList propagate to the calling observable.
     */
    private List<EarnDefiModel> getAssetList(boolean isSub) throws Exception {
        List<EarnDefiModel> allData = new ArrayList<>();
        // Sets the shared field that getEarnListInfo later passes to getReserveData.
        fromAddress = "0x4C0974BC7e3911a0682a1E17F0faD59A2eF4A637";
        List<EarnDefiModel> tempData = new ArrayList<>();
        List<EarnDefiModel> data = getEarnDefiList();
        // Move aWETH to the front of the list
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUnit().equals("aWETH")) {
                EarnDefiModel earnDefiModel = data.get(i);
                data.remove(i);
                data.add(0,earnDefiModel);
                break;
            }
        }
        // Every entry is typed AAVE, the only case getEarnListInfo acts on.
        for (EarnDefiModel earnDefiModel : data) {
            earnDefiModel.setEarnType(EarnType.AAVE);
        }
        Log.e("TAG", "getAssetList: " + GsonUtils.toJson(data));
        if (!isSub) {
            tempData.addAll(data);
        } else {
            // Needs at least three entries; with fewer, data.get throws IndexOutOfBoundsException.
            for (int i = 0; i < 3; i++) {
                tempData.add(data.get(i));
            }
        }
        upDataAddressInfo(allData, tempData);
        // The overlay runs after matching, so only models kept by upDataAddressInfo get cached
        // figures.
        getCacheData(allData);
        // upDataAddressInfo can add one model more than once; this keeps the first model for each
        // unit, in order. Example: [aWETH, aDAI, aWETH] becomes [aWETH, aDAI].
        List<EarnDefiModel> newData = new ArrayList<>();
        for (EarnDefiModel earnDefiModel : allData) {
            boolean isFind = false;
            for (EarnDefiModel newModel : newData) {
                if (newModel.getUnit().equals(earnDefiModel.getUnit())) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                newData.add(earnDefiModel);
            }
        }
        return newData;
    }

    /**
     * Copies the cached liquidity rate, rate and available liquidity onto each model that has a
     * cache entry; models without one keep their current values.
     */
    private void getCacheData(List<EarnDefiModel> allData) {
        Map<String, CacheCryptoBankData> cacheCryptoBankDataMap = getCacheCryptoData();
        for (EarnDefiModel earnDefiModel : allData) {
            CacheCryptoBankData cacheCryptoBankData = cacheCryptoBankDataMap.get(earnDefiModel.getUnit());
            if (cacheCryptoBankData != null) {
                earnDefiModel.setLiquidityRate(cacheCryptoBankData.getLiquidityRate());
                earnDefiModel.setRate(cacheCryptoBankData.getRate());
                earnDefiModel.setAvailableLiquidity(cacheCryptoBankData.getAvailableLiquidity());
            }
        }
    }

    /**
     * Appends to allData each model from tempData that matches an Ethereum coin. The ETH coin is
     * paired by symbol with the "aWETH" unit, and every other unit matches when the coin's
     * contract equals the model's tag, ignoring case. Coins from getUseAllLocalCoinModel are tried
     * first; after a match there, a matching CoinModel from getCoinListForIndex replaces the tag
     * coin and sets isWallet. Models matching neither list are left out.
     */
    private void upDataAddressInfo(List<EarnDefiModel> allData, List<EarnDefiModel> tempData) {
        List<LocalCoinModel> allCoinModel = WalletDaoManager.getUseAllLocalCoinModel();
        List<CoinModel> coinListForIndex = WalletDaoManager.getCoinListForIndex();
        for (EarnDefiModel earnDefiModel : tempData) {
            boolean isFind = false;
            for (LocalCoinModel coinModel : allCoinModel) {
                if (coinModel.getCoinType() == Coin.ETHEREUM.getCoinType()) {
                    if (coinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol()) && earnDefiModel.getUnit().equals("aWETH")) {
                        earnDefiModel.setTagCoinModel(ConvterUntils.LocalCoinModelToCoinModel(coinModel));
                        allData.add(earnDefiModel);
                        isFind = true;
                    } else if (coinModel.getContract().toLowerCase().equals(earnDefiModel.getTag().toLowerCase()) && !earnDefiModel.getUnit().equals("aWETH")) {
                        earnDefiModel.setTagCoinModel(ConvterUntils.LocalCoinModelToCoinModel(coinModel));
                        allData.add(earnDefiModel);
                        isFind = true;
                    }
                    // isFind is not reset between coins, so after a match this lookup runs again
                    // for each later Ethereum coin, and a further matching coin adds the model to
                    // allData again.
                    if (isFind) {
                        for (CoinModel coinModel1 : coinListForIndex) {
                            if (Coin.getCoin(coinModel1.getCoinVaules()) == Coin.ETHEREUM) {
                                if (coinModel1.getSymbol().equals(Coin.ETHEREUM.getSymbol()) && earnDefiModel.getUnit().equals("aWETH")) {
                                    earnDefiModel.setTagCoinModel(coinModel1);
                                    earnDefiModel.setWallet(true);
                                    break;
                                } else if (earnDefiModel.getTag().toLowerCase().equals(coinModel1.getContract().toLowerCase()) && !earnDefiModel.getUnit().equals("aWETH")) {
                                    earnDefiModel.setTagCoinModel(coinModel1);
                                    earnDefiModel.setWallet(true);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // No coin from the first list matched, so only getCoinListForIndex can add the model;
            // a match there sets the coin and isWallet and adds the model in one step.
            if (!isFind) {
                for (CoinModel coinModel1 : coinListForIndex) {
                    if (Coin.getCoin(coinModel1.getCoinVaules()) == Coin.ETHEREUM) {
                        if (coinModel1.getSymbol().equals(Coin.ETHEREUM.getSymbol()) && earnDefiModel.getUnit().equals("aWETH")) {
                            earnDefiModel.setTagCoinModel(coinModel1);
                            earnDefiModel.setWallet(true);
                            allData.add(earnDefiModel);
                            break;
                        } else if (earnDefiModel.getTag().toLowerCase().equals(coinModel1.getContract().toLowerCase()) && !earnDefiModel.getUnit().equals("aWETH")) {
                            earnDefiModel.setTagCoinModel(coinModel1);
                            earnDefiModel.setWallet(true);
                            allData.add(earnDefiModel);
                            break;
                        }
                    }
                }
            }
        }
        List<EarnDefiModel> dataAddress = new ArrayList<>();
        for (EarnDefiModel earnDefiModel : allData) {
            boolean isFind = false;
            for (EarnDefiModel defiModel : dataAddress) {
                if (earnDefiModel.getUnit().equals(defiModel.getUnit())) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                dataAddress.add(earnDefiModel);
            }
        }
    }


    /**
     * Reloads the whole cache map, updates this unit's liquidity fields and writes the full JSON
     * back, so fields saved by saveRate and saveATokenData survive.
     */
    private void saveLiquidityData(EarnDefiModel defiModel) {
        Map<String, CacheCryptoBankData> cacheCryptoBankDataMap = getCacheCryptoData();
        CacheCryptoBankData cacheCryptoBankData = cacheCryptoBankDataMap.get(defiModel.getUnit());
        if (cacheCryptoBankData == null) {
            cacheCryptoBankData = new CacheCryptoBankData();
        }
        cacheCryptoBankData.setAvailableLiquidity(defiModel.getAvailableLiquidity());
        cacheCryptoBankData.setLiquidityRate(defiModel.getLiquidityRate());
        cacheCryptoBankDataMap.put(defiModel.getUnit(), cacheCryptoBankData);
        PreferencesUtil.saveStringData(FunctionxApp.getContext(), getCacheKey(), GsonUtils.toJson(cacheCryptoBankDataMap));
    }

    /**
     * Same reload-and-write pattern as saveLiquidityData, touching only the rate field.
     */
    private void saveRate(EarnDefiModel defiModel) {
        Map<String, CacheCryptoBankData> cacheCryptoBankDataMap = getCacheCryptoData();
        CacheCryptoBankData cacheCryptoBankData = cacheCryptoBankDataMap.get(defiModel.getUnit());
        if (cacheCryptoBankData == null) {
            cacheCryptoBankData = new CacheCryptoBankData();
        }
        cacheCryptoBankData.setRate(defiModel.getRate());
        cacheCryptoBankDataMap.put(defiModel.getUnit(), cacheCryptoBankData);
        PreferencesUtil.saveStringData(FunctionxApp.getContext(), getCacheKey(), GsonUtils.toJson(cacheCryptoBankDataMap));
    }

    /**
     * Stores one address's balance in the unit's per-address map. The parameter named fromAddress
     * is the holder address, and it shadows the field of the same name.
     */
    private void saveATokenData(String unit, String fromAddress, String balance) {
        Map<String, CacheCryptoBankData> cacheCryptoBankDataMap = getCacheCryptoData();
        CacheCryptoBankData cacheCryptoBankData = cacheCryptoBankDataMap.get(unit);
        if (cacheCryptoBankData == null) {
            cacheCryptoBankData = new CacheCryptoBankData();
        }
        Map<String, String> atokenBalance = cacheCryptoBankData.getAtokenBalance();
        atokenBalance.put(fromAddress, balance);
        cacheCryptoBankData.setAtokenBalance(atokenBalance);
        cacheCryptoBankDataMap.put(unit, cacheCryptoBankData);
        PreferencesUtil.saveStringData(FunctionxApp.getContext(), getCacheKey(), GsonUtils.toJson(cacheCryptoBankDataMap));
    }
}
