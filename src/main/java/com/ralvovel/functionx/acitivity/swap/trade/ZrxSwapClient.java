/*
 * Keeps a shared swap client that caches tokens and sends swap API requests. getInstance switches
 * the endpoint URLs between main and test networks on every call, from the node config. Tokens
 * fetched remotely (saveTokensData) and the wallet's own Ethereum tokens (saveLocalData) merge
 * into one cache, deduplicated by contract address. searchTokensList filters that cache. Requests
 * run on the io scheduler, deliver on the main thread, and are held in one CompositeDisposable
 * that cancelRequest clears.
 */
package com.ralvovel.functionx.acitivity.swap.trade;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.model.ZrxSearchTokenResp;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenPrice;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenQuote;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;
import com.ralvovel.functionx.model.ZrxSwapSearchTokenQuestModel;
import com.ralvovel.functionx.model.ZrxSwapTokenModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ZrxSwapClient {

    /**
     * These start as mainnet hosts and are rewritten by each getInstance call.
     */
    private static String ZRX_URL = "https://eth-mainnet.alchemyapi.io";
    private static String ZRX_0x_URL = "https://api.0x.org";
    private static ZrxSwapClient mZrxSwapClient;
    /**
     * Public and reassigned with the network choice, so readers should go through getInstance
     * first.
     */
    public static String etherscanUrl = "https://etherscan.io/tx/";
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Read once in the constructor and used as the request id for token search; later network
     * switches do not change it.
     */
    private String chainId = "1";
    /**
     * Holds both remote (type 0) and local (type 1) tokens, while m0xCacheZrxSWwapTokenList below
     * gets only remote ones.
     */
    private List<ZrxSwapTokenModel> mCacheZrxSWwapTokenList = new ArrayList<>();
    public List<ZrxSwapTokenModel> m0xCacheZrxSWwapTokenList = new ArrayList<>();
    /**
     * Used as a set of contract addresses already cached; key and value are the same address.
     */
    private Map<String, String> mCacheZrxTokenAddressMap = new HashMap<>();

    public ZrxSwapClient() {
        chainId = FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getChainId();
    }

    public static ZrxSwapClient getInstance() {
        if (mZrxSwapClient == null) {
            mZrxSwapClient = new ZrxSwapClient();
        }
        // Re-evaluated on each call, and the manager entry for the chosen network's Alchemy URL is
        // removed each time.
        if (FunctionxNodeConfig.getInstance().isEthereumMain()) {
            ZRX_0x_URL = "https://api.0x.org";
            ZRX_URL = "https://eth-mainnet.alchemyapi.io";
            etherscanUrl = "https://etherscan.io/tx/";
            SwapRetrofitManager.getInstance(SwapApiServices.BASE_MAIN_URL).removeRetrofit();
        } else {
            ZRX_0x_URL = "https://kovan.api.0x.org";
            ZRX_URL = "https://eth-kovan.alchemyapi.io";
            etherscanUrl = "https://kovan.etherscan.io/tx/";
            SwapRetrofitManager.getInstance(SwapApiServices.BASE_URL).removeRetrofit();
        }
        return mZrxSwapClient;
    }

    public void saveTokensData(List<ZrxSwapGetTokenList.RecordsBean> recordsBeanList) {
        if (recordsBeanList == null) {
            return;
        }
        for (ZrxSwapGetTokenList.RecordsBean bean : recordsBeanList) {
            // An address already cached is skipped, so whichever source adds it first wins; after
            // saveLocalData, a remote token with the same address enters neither list.
            if (mCacheZrxTokenAddressMap.get(bean.getAddress()) == null) {
                ZrxSwapTokenModel zrxSwapTokenModel = new ZrxSwapTokenModel();
                zrxSwapTokenModel.setAddress(bean.getAddress());
                // The chain id is fixed at 32 for every remote token.
                zrxSwapTokenModel.setChainId(32);
                zrxSwapTokenModel.setDecimals(bean.getDecimals());
                zrxSwapTokenModel.setLogoURI(bean.getImg());
                zrxSwapTokenModel.setType(0);
                zrxSwapTokenModel.setSymbol(bean.getSymbol());
                zrxSwapTokenModel.setName(bean.getName());
                mCacheZrxTokenAddressMap.put(bean.getAddress(), bean.getAddress());
                mCacheZrxSWwapTokenList.add(zrxSwapTokenModel);
                m0xCacheZrxSWwapTokenList.add(zrxSwapTokenModel);
            }
        }
    }

    public void saveLocalData() {
        List<CoinModel> coinbaseList = WalletDaoManager.getCoinListForIndex();
        for (CoinModel coinModel : coinbaseList) {
            // Only Ethereum-coin entries with a contract address are added, and they go only to
            // the mixed list.
            if (Coin.getCoin(coinModel.getCoinVaules()) == Coin.ETHEREUM && !TextUtils.isEmpty(coinModel.getContract())) {
                if (mCacheZrxTokenAddressMap.get(coinModel.getContract()) == null) {
                    ZrxSwapTokenModel zrxSwapTokenModel = new ZrxSwapTokenModel();
                    zrxSwapTokenModel.setAddress(coinModel.getContract());
                    zrxSwapTokenModel.setDecimals(coinModel.getDecimals());
                    zrxSwapTokenModel.setLogoURI(coinModel.getImg());
                    zrxSwapTokenModel.setType(1);
                    zrxSwapTokenModel.setSymbol(coinModel.getSymbol());
                    zrxSwapTokenModel.setName(coinModel.getTitle());
                    Logs.w("zrxswap  add loacl= " + coinModel.getSymbol() + " tokens == " + coinModel.getContract());
                    mCacheZrxTokenAddressMap.put(coinModel.getContract(), coinModel.getContract());
                    mCacheZrxSWwapTokenList.add(zrxSwapTokenModel);
                }
            }
        }
    }

    public boolean isSwap(CoinModel coinModel) {
        // Returns true only for coins whose coin value maps to Coin.ETHEREUM.
        if (Coin.getCoin(coinModel.getCoinVaules()) == Coin.ETHEREUM) {
            return true;
        }
        return false;
    }

    public List<ZrxSwapTokenModel> searchTokensList(String key, ArrayList<String> outCoin) {
        List<ZrxSwapTokenModel> resultList;
        // An empty key returns the whole cache minus excluded symbols; otherwise the key matches
        // name or symbol as a case-insensitive substring.
        if (TextUtils.isEmpty(key)) {
            resultList = outFromCoin(mCacheZrxSWwapTokenList, outCoin);
            return resultList;
        }
        resultList = new ArrayList<>();
        for (ZrxSwapTokenModel zrxSwapTokenModel : mCacheZrxSWwapTokenList) {
            if (zrxSwapTokenModel.getName().toLowerCase().contains(key.toLowerCase()) || zrxSwapTokenModel.getSymbol().toLowerCase().contains(key.toLowerCase())) {
                resultList.add(zrxSwapTokenModel);
            }
        }
        return outFromCoin(resultList, outCoin);
    }

    private List<ZrxSwapTokenModel> outFromCoin(List<ZrxSwapTokenModel> resultList, ArrayList<String> outCoin) {
        List<ZrxSwapTokenModel> resultsList2 = new ArrayList<>();
        // Drops tokens whose symbol equals any excluded entry, ignoring case. With no exclusions
        // the given list itself is returned, so an empty key hands back the live cache list.
        if (outCoin != null && outCoin.size() > 0) {
            for (ZrxSwapTokenModel token : resultList) {
                // A fresh map per token only records whether any excluded entry matched it.
                Map<String, Boolean> outState = new HashMap<>();
                for (String out : outCoin) {
                    if (token.getSymbol().toLowerCase().equals(out.toLowerCase())) {
                        outState.put(token.getSymbol(), true);
                    }
                }
                if (outState.get(token.getSymbol()) == null) {
                    resultsList2.add(token);
                }
            }
        } else {
            resultsList2 = resultList;
        }
        return resultsList2;
    }

    public void clearTokenList() {
        // All three collections are cleared together so the address dedup starts over.
        mCacheZrxSWwapTokenList.clear();
        mCacheZrxTokenAddressMap.clear();
        m0xCacheZrxSWwapTokenList.clear();
    }

    public boolean isCacheZrxSwapTokenListNull() {
        if (mCacheZrxSWwapTokenList != null) {
            return mCacheZrxSWwapTokenList.isEmpty();
        }
        return true;
    }

    public String getWETH() {
        String weth = "0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2";
        if (!FunctionxNodeConfig.getInstance().isEthereumMain()) {
            weth = "0xd0a1e359811322d97991e03f863a0c30c2cf029c";
        }
        return weth.toLowerCase();
    }

    public String getDAIContract() {
        String weth = "0x6b175474e89094c44da98b954eedeac495271d0f";
        if (!FunctionxNodeConfig.getInstance().isEthereumMain()) {
            weth = "0x4f96fe3b7a6cf9725f59d353f723c1bdb64ca6aa";
        }
        return weth.toLowerCase();
    }

    public void cancelRequest() {
        if (mCompositeDisposable != null) {
            // clear disposes every tracked subscription but keeps the container usable for later
            // requests.
            mCompositeDisposable.clear();
        }
    }

    public void ZrxSwapGetTokenList(Consumer<? super ZrxSwapGetTokenList> onNext,
                                    Consumer<? super Throwable> onError) {
        Observable<ZrxSwapGetTokenList> mob = SwapRetrofitManager.getInstance(ZRX_0x_URL)
                .createReq(SwapApiServices.class)
                .ZrxSwapGetTokenList();
        mCompositeDisposable.add(mob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    public void ZrxSwapGetSwapTokenToTokenPrice(String inputType,
                                                String sellToken,
                                                String buyToken,
                                                String amount,
                                                Consumer<? super ZrxSwapGetSwapTokenToTokenPrice> onNext,
                                                Consumer<? super Throwable> onError) {
        Observable<ZrxSwapGetSwapTokenToTokenPrice> mob = SwapRetrofitManager.getInstance(ZRX_0x_URL)
                .createReq(SwapApiServices.class)
                .ZrxSwapFromGetSwapTokenToTokenPrice(sellToken, buyToken, amount);
        // Input type "1" prices from a buy amount, and any other value from a sell amount. Only
        // the chosen Observable is subscribed.
        if (inputType.equals("1")) {
            mob = SwapRetrofitManager.getInstance(ZRX_0x_URL)
                    .createReq(SwapApiServices.class)
                    .ZrxSwapToGetSwapTokenToTokenPrice(sellToken, buyToken, amount);
        }
        // Drops every pending subscription in the shared container, including quote, token-list or
        // search requests, so only the newest price response is delivered.
        cancelRequest();
        mCompositeDisposable.add(mob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    public void ZrxSwapGetSwapTokenToTokenQuote(String inputType,
                                                String sellToken,
                                                String buyToken,
                                                String amount,
                                                String slippagePercentage,
                                                String takerAddress,
                                                Consumer<? super ZrxSwapGetSwapTokenToTokenQuote> onNext,
                                                Consumer<? super Throwable> onError) {
        Observable<ZrxSwapGetSwapTokenToTokenQuote> mob = SwapRetrofitManager.getInstance(ZRX_0x_URL)
                .createReq(SwapApiServices.class)
                .ZrxSwapFromGetSwapTokenToTokenQuote(buyToken, sellToken, amount, slippagePercentage, takerAddress);
        // Same "1" rule as the price call; quotes do not cancel earlier requests.
        if (inputType.equals("1")) {
            mob = SwapRetrofitManager.getInstance(ZRX_0x_URL)
                    .createReq(SwapApiServices.class)
                    .ZrxSwapToGetSwapTokenToTokenQuote(buyToken, sellToken, amount, slippagePercentage, takerAddress);
        }
        mCompositeDisposable.add(mob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    public void ZrxSwapSearchToken(String name,
                                   Consumer<? super ZrxSearchTokenResp> onNext,
                                   Consumer<? super Throwable> onError) {
        try {
            // The manager entry for this host is removed both before and after the request is set
            // up.
            SwapRetrofitManager.getInstance(ZRX_URL).removeRetrofit();
            ZrxSwapSearchTokenQuestModel request = new ZrxSwapSearchTokenQuestModel();
            // A chainId that is not a number throws here and is caught below.
            request.setId(Integer.parseInt(chainId));
            List<String> stringList = new ArrayList<>();
            stringList.add(name);
            request.setParams(stringList);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
            Observable<ZrxSearchTokenResp> mob = SwapRetrofitManager.getInstance(ZRX_URL)
                    .createReq(SwapApiServices.class)
                    .ZrxSwapSearchTokenList(body);
            mCompositeDisposable.add(mob.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNext, onError));
            SwapRetrofitManager.getInstance(ZRX_URL).removeRetrofit();
        } catch (Exception e) {
            e.printStackTrace();
            Logs.e(e.getMessage());
        }
    }
}
