/*
 * Wraps the Retrofit XwalletClient in request methods. Each method fills a fresh RequestParameters
 * map, calls one endpoint, and returns either an Observable passed through
 * RxUtils.rxSchedulerHelper or a raw Call that the caller must execute. The address-registration
 * group (overwriteAddress, addressSync, addListenerAddress, addListenerAddress2) reads addresses
 * from WalletDaoManager, groups them by chain type and turns them into JSON payloads. addressSync
 * and the listener builders build that payload inside Observable.create, pass it in onNext to a
 * fire-and-forget sender, then dispose their own subscription. The only mutable state in the
 * instance is the shared mDisposableAddress handle.
 */
package com.ralvovel.functionx.http.fx;

import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.account.EtherscanUtils;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.HttpFactory;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.http.RequestParameters;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.enums.PushType;
import com.ralvovel.functionx.model.AddressInfo;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.model.AppVersionModel;
import com.ralvovel.functionx.model.ClientSwitchModel;
import com.ralvovel.functionx.model.CoinAssetModel;
import com.ralvovel.functionx.model.CoinResourcesBean;
import com.ralvovel.functionx.model.ConfigModel;
import com.ralvovel.functionx.model.ContractAddressVerifyModel;
import com.ralvovel.functionx.model.CreateSignatureModel;
import com.ralvovel.functionx.model.DexUsdtModel;
import com.ralvovel.functionx.model.GeneratePriModel;
import com.ralvovel.functionx.model.InterceptAppModel;
import com.ralvovel.functionx.model.LegalUnitModel;
import com.ralvovel.functionx.model.NftOutModel;
import com.ralvovel.functionx.model.SearchRecordListV2;
import com.ralvovel.functionx.model.SearchTxPriceBean;
import com.ralvovel.functionx.model.TxRecordModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import retrofit2.Call;

/**
 * Apart from mDisposableAddress, the instance keeps no per-request state, so every method can be
 * called repeatedly and independently.
 */
public class XwalletService {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static XwalletService xwalletService;

    /**
     * Set in onSubscribe by the background address-payload jobs, so it holds the subscription of
     * whichever of those jobs subscribed last.
     */
    Disposable mDisposableAddress;

    public static XwalletService getInstance() {
        if (xwalletService == null) {
            xwalletService = new XwalletService();
        }
        return xwalletService;
    }

    /**
     * Asks HttpFactory for the client on every call instead of caching it here. Every request
     * method in this class goes through this accessor.
     */
    public XwalletClient getXwalletClient() {
        return HttpFactory
                .getInstance()
                .getRetrofitService(XwalletClient.class);
    }

    /**
     * 创建签名
     */
    public Observable<DataResponse<CreateSignatureModel>> createSignatureParam(String token) {
        // The token argument is sent under the key "type", not under a key named token.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("type", token);
        return getXwalletClient().createSignatureParam(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 地址校验获取昵称
     */
    public Observable<DataResponse<AddressVerifyModel>> addressVerify(RequestParameters parameters) {
        // Passes the caller's parameters through unchanged. The caller decides which fields the
        // verify request carries.
        return getXwalletClient().addressVerify(parameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 创建昵称
     */
    public Observable<DataResponse<AddressVerifyModel>> createNickName(RequestParameters parameters) {
        // Like addressVerify, this method adds nothing to the caller's parameters.
        return getXwalletClient().createNickName(parameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 退出账户
     */
    public Observable<DataResponse<Object>> logOut() {
        // Sends an empty parameter map. Whatever identifies the session must come from elsewhere
        // in the request, not from this body.
        return getXwalletClient().logOut(new RequestParameters())
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 获取私钥
     */
    public Observable<DataResponse<GeneratePriModel>> generate(RequestParameters parameters) {
        // Caller-built parameters go straight to the generate endpoint.
        return getXwalletClient().generate(parameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 通报币种地址
     */
    public Observable<DataResponse<String>> overwriteAddress(String deviceToken) {
        // Identifies the device by platform, a generated identifier and the push token. actionType
        // OVERWRITE marks the address list as a full replacement rather than an addition.
        RequestParameters params = new RequestParameters();
        params.put("deviceType", "ANDROID");
        String identifier = SystemUtils.generateDeviceIdentifier(FunctionxApp.getContext());
        params.put("deviceNum", identifier);
        params.put("deviceToken", deviceToken);
        params.put("actionType", "OVERWRITE");

        //构造传参数据 -- 根据业务，将该传参放入list
        JSONArray addressArray = new JSONArray();
        // Every indexed coin becomes one entry. Because filter is false, subscribed addresses are
        // kept too. For example, a coin with addresses A (subscribed) and B yields addressList [A,
        // B].
        List<CoinModel> coinListForIndex = WalletDaoManager.getCoinListForIndex();
        coinListForIndex.forEach(coinModel -> {
            JSONObject jsonObject = coinConvertJsonObject(coinModel, false);
            addressArray.add(jsonObject);
        });
        // The array is sent as currencyAddressList. A coin with no addresses still contributes an
        // entry with an empty addressList.
        params.put("currencyAddressList", addressArray);
        Log.d("TAG", "addAddress: " + params.toJSONString());
        // The device payload goes to the addAddress endpoint, even though the method is named
        // overwriteAddress.
        return getXwalletClient().addAddress(params).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 用于昵称搜索
     */
    public Observable<DataResponse<RecentAddress>> searchUser(String name) {
        // The search term is sent as nickName.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("nickName", name);
        return getXwalletClient().searchUser(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 删除推送币种
     */
    public Observable<DataResponse<String>> delectPushUnit(String currencyId) {
        // Removes push for one currency, identified only by currencyId.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("currencyId", currencyId);
        return getXwalletClient().delectUnit(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 币种转json地址
     */
    private JSONObject coinConvertJsonObject(CoinModel coinModel, boolean filter) {
        // Builds {"addressList":[...], "currencyId":..., "chainType":...} for one coin, keeping
        // the DAO's address order. With filter true and addresses A (subscribed) and B,
        // addressList is [B]. With filter false it is [A, B].
        List<AddressModel> listAddress = coinModel.getAccountAddressList();
        List<String> addressArray = listAddress.stream()
                //filter 为 true 时跳过已订阅的地址
                .filter(addressModel -> {
                    if (filter) {
                        return !addressModel.isSubscribe();
                    }
                    return true;
                })
                .map(AddressModel::getAddress)
                .collect(Collectors.toList());
        // The output is a fresh JSONObject. The CoinModel is only read.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("addressList", addressArray);
        jsonObject.put("currencyId", coinModel.getCurrencyId());
        jsonObject.put("chainType", coinModel.getChainType());
        return jsonObject;
    }

    /**
     * 用于资产推送侦听addresst/assetAddressSync
     */
    public void addressSync(boolean update, String deviceToken) {
        // The map/collect chain below runs only for its side effects on mAddressMap. Each lambda
        // returns "" and the collected set is thrown away.
        Observable.create((ObservableEmitter<RequestParameters> emitter) -> {
            LinkedHashMap<Integer, LinkedHashSet<AddressInfo>> mAddressMap = new LinkedHashMap<>();
            ArraySet<Integer> chainTypeList = new ArraySet<>();
            // Several coins can resolve to the same node chain type, so an existing set for that
            // type is fetched and extended rather than replaced.
            Arrays.stream(Coin.values())
                    .map(coin -> {
                        int nodeChainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
                        LinkedHashSet<AddressInfo> mAddressInfoList;
                        if (mAddressMap.containsKey(nodeChainType)) {
                            mAddressInfoList = mAddressMap.get(nodeChainType);
                        } else {
                            mAddressInfoList = new LinkedHashSet<>();
                        }
                        // Converts each stored address into an AddressInfo. distinctByKey keeps
                        // the first record per address string in DAO order, and the survivors are
                        // then sorted by id into a LinkedHashSet that keeps that id order.
                        LinkedHashSet<AddressInfo> addressInfoList = WalletDaoManager.getInstance().getAddressModelForChainType(nodeChainType).stream().map((addressModel) -> {
                                    AddressInfo addressInfo = new AddressInfo();
                                    // The id is narrowed from a long-valued object to int with
                                    // intValue(). Sorting below relies on this int id.
                                    addressInfo.setId(addressModel.getId().intValue());
                                    String address = addressModel.getAddress();
                                    addressInfo.setAddress(address);
                                    String derivationPath = addressModel.getDerivationPath();
                                    // Converts the stored derivation path with getPath. For
                                    // example, "44H/60H/0H/0/0" becomes "m/44'/60'/0'/0/0".
                                    addressInfo.setPath(getPath(derivationPath));
                                    // pathType is set only for addresses whose chain type maps to
                                    // a coin whose parent coin is ETHEREUM. For every other
                                    // address, pathType is left at its default.
                                    if (ServiceChainType.getChainType(addressModel.getChanType()).getCoin().getParentCoin() == Coin.ETHEREUM) {
                                        addressInfo.setPathType(EtherscanUtils.getEtherscanPathType());
                                    }
                                    return addressInfo;
                    }).filter(distinctByKey(AddressInfo::getAddress)).sorted(Comparator.comparing(AddressInfo::getId)).collect(Collectors.toCollection(() -> new LinkedHashSet<>()));
                        // When the chain type was already present, the new infos are merged into
                        // the existing set. The put below is needed only for a newly created set
                        // and is harmless otherwise.
                        mAddressInfoList.addAll(addressInfoList);
                        mAddressMap.put(nodeChainType, mAddressInfoList);
                        return "";
                    }).collect(Collectors.toSet());

            // The ArraySet lists each node chain type once, even when several coins share it.
            // Every coin's chain type is included, including those with no addresses.
            for (Coin coin : Coin.values()) {
                int nodeChainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
                chainTypeList.add(nodeChainType);
            }

            RequestParameters params = new RequestParameters();
            // mAddressMap also has a key for every node chain type, because the stream above
            // visits every Coin. Chain types without addresses map to empty sets.
            params.put("addressInfoMap", mAddressMap);
            params.put("pushRequiredChainTypes", chainTypeList);
            params.put("appVersion", "3.1.2(017)");
            // update true registers the addresses as an addition (ADD). false asks the server to
            // replace everything it holds for this device (OVERWRITE).
            if (update){
                params.put("actionType", "ADD");
            } else {
                params.put("actionType", "OVERWRITE");
            }
            params.put("deviceToken", deviceToken);

            // Emits exactly one value and never calls onComplete. The observer ends the
            // subscription itself after handling that value.
            emitter.onNext(params);
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<RequestParameters>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // mDisposableAddress is one field shared by addressSync and both
                        // addListenerAddress methods, so a later call replaces the handle kept by
                        // an earlier one. Each observer also keeps its own handle.
                        disposable = d;
                        mDisposableAddress = d;
                    }

                    @Override
                    public void onNext(RequestParameters params) {
                        // The network request starts under its own subscription inside
                        // assetAddressSync. Disposing this one afterwards only ends the
                        // payload-building stream.
                        assetAddressSync(params);
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors while building the payload are only logged. No request is sent
                        // and the caller is not told.
                        Log.e("onError", e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    //去重
    private static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        // Each predicate returned by distinctByKey has its own seen map, so state does not leak
        // between streams. putIfAbsent returns null only the first time a key appears. For keys a,
        // b, a the predicate answers true, true, false. A null key makes ConcurrentHashMap throw
        // NullPointerException.
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }


    //将派生路径中的 "H/" 换成 "'/"，并加上 "m/" 前缀
    public String getPath(String address) {
        // Only "H" followed by a slash is rewritten. A trailing hardened marker stays as is:
        // "44H/0H" becomes "m/44'/0H". A null argument throws NullPointerException.
        String path = address.replace("H/", "'/");
        return "m/" + path;
    }

    // 资产推送侦听更新地址
    public void assetAddressSync(RequestParameters params) {
        // Fire-and-forget: both callbacks are empty, so neither the server reply nor a failure
        // reaches the caller.
        getXwalletClient().assetAddressSync(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new ObserverCallback<Object>(false) {

                    @Override
                    public void onSuccess(Object body) {

                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {

                    }
                });
    }


    /**
     * 添加监听
     */
    @Deprecated
    public void addListenerAddress() {
        // Groups addresses by each indexed CoinModel's own chainType, not by the node chain type
        // used in addressSync and addListenerAddress2.
        Observable.create((ObservableEmitter<JSONArray> emitter) -> {
            LinkedHashMap<Integer, HashSet<String>> mAddressMap = new LinkedHashMap<>();
            List<CoinModel> coinModels = WalletDaoManager.getCoinListForIndex();
            coinModels.stream().map(coinModel -> {
                int chainType = coinModel.getChainType();
                HashSet<String> mAddressSet;
                // Coins with the same chainType share one HashSet. For example, {A,B} and {B,C}
                // under chain type 1 merge into {A,B,C}, in no fixed order.
                if (mAddressMap.containsKey(chainType)) {
                    mAddressSet = mAddressMap.get(chainType);
                } else {
                    mAddressSet = new HashSet<>();
                }
                Set<String> addressList = coinModel.getAccountAddressList().stream().map(AddressModel::getAddress).collect(Collectors.toSet());
                mAddressSet.addAll(addressList);
                mAddressMap.put(chainType, mAddressSet);
                return "";
            }).collect(Collectors.toSet());

            // The keys keep first-insertion order because the map is a LinkedHashMap. Unlike
            // addListenerAddress2, this method emits an entry even when a chain type's set is
            // empty.
            Set<Integer> chainTypeList = mAddressMap.keySet();
            JSONArray addressArray = new JSONArray();
            for (int chainType : chainTypeList) {
                // Each entry has the form {"addressSet":[...], "chainId":type}. The chain type
                // goes under the key chainId.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("addressSet", mAddressMap.get(chainType));
                jsonObject.put("chainId", chainType);
                addressArray.add(jsonObject);
            }
            // Emits one array and then completes. onNext still disposes explicitly after handing
            // the array to sendListenerAddress.
            emitter.onNext(addressArray);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<JSONArray>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        mDisposableAddress = d;
                    }

                    @Override
                    public void onNext(JSONArray jsonArray) {
                        sendListenerAddress(jsonArray);
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 添加监听
     */
    @Deprecated
    public void addListenerAddress2() {
        Observable.create((ObservableEmitter<JSONArray> emitter) -> {
            LinkedHashMap<Integer, HashSet<String>> mAddressMap = new LinkedHashMap<>();
            // Walks every Coin and maps it to its node chain type, reading addresses from the DAO
            // per chain type. It therefore includes chain types that the indexed coin list would
            // not produce.
            Arrays.stream(Coin.values())
                    .map(coin -> {
                        int nodeChainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
                        HashSet<String> mAddressSet;
                        if (mAddressMap.containsKey(nodeChainType)) {
                            mAddressSet = mAddressMap.get(nodeChainType);
                        } else {
                            mAddressSet = new HashSet<>();
                        }
                        Set<String> addressList = WalletDaoManager.getInstance().getAddressModelForChainType(nodeChainType).stream()
                                .map(AddressModel::getAddress)
                                .collect(Collectors.toSet());
                        mAddressSet.addAll(addressList);
                        mAddressMap.put(nodeChainType, mAddressSet);
                        return "";
                    }).collect(Collectors.toSet());

            Set<Integer> chainTypeList = mAddressMap.keySet();
            JSONArray addressArray = new JSONArray();
            for (int chainType : chainTypeList) {
                HashSet<String> listAddress = mAddressMap.get(chainType);
                // Chain types whose address set is empty are left out of the request, so the array
                // can end up empty.
                if (listAddress != null && listAddress.size() > 0) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("addressSet", listAddress);
                    jsonObject.put("chainId", chainType);
                    addressArray.add(jsonObject);
                }
            }
            emitter.onNext(addressArray);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<JSONArray>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        mDisposableAddress = d;
                    }

                    @Override
                    public void onNext(JSONArray jsonArray) {
                        // The request runs under its own subscription in sendListenerAddress, so
                        // disposing here does not cancel it.
                        sendListenerAddress(jsonArray);
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 发起监听
     */
    public void sendListenerAddress(JSONArray jsonArray) {
        // Wraps the prepared array under listenerAddressInfoList. Like assetAddressSync, it
        // ignores both success and failure.
        RequestParameters params = new RequestParameters();
        params.put("listenerAddressInfoList", jsonArray);

        getXwalletClient().addListenerAddress(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new ObserverCallback<Object>(false) {

                    @Override
                    public void onSuccess(Object body) {

                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {

                    }
                });
    }

    /**
     * 查询链的交易手续费
     */
    public Call<DataResponse<SearchTxPriceBean>> searchTxFees(Coin coin) {
        // Returns an unexecuted Call, so the caller chooses whether to run it synchronously or
        // enqueue it. The coin is sent as its node chain type.
        RequestParameters parameters = new RequestParameters();
        int nodeChainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
        parameters.put("chainType", nodeChainType);

        return getXwalletClient().searchTxFees(parameters);
    }

    //获取资产和价格信息列表
    public Observable<DataResponse<CoinResourcesBean>> getCurrencyList(String batchNum) {
        // dataVersion is a fixed literal sent with every request. Only batchNum varies with the
        // caller.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("dataVersion", "101");
        requestParameters.put("batchNum", batchNum);


        return getXwalletClient().getCurrencyList(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }


    /**
     * 消息推送设置
     */
    public Observable<DataResponse<Object>> getUpdatePushSetStatus(PushType pushType, int status) {
        // The status is wrapped in a one-element array built by createPushJson.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("pushSetStatusList", createPushJson(pushType, status));
        return getXwalletClient().getUpdatePushSetStatus(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 创建push 统一json 请求构造
     */
    public JSONArray createPushJson(PushType pushType, int status) {
        // ALL_PUSH maps to type 0, SYSTEM_PUSH to 1 and ASSETS_PUSH to 2. For example, SYSTEM_PUSH
        // with status 1 gives [{"status":1,"type":1}]. Any other PushType value falls to default
        // and returns an empty array.
        JSONArray pushJsonArray = new JSONArray();
        switch (pushType) {
            case ALL_PUSH: // 全局推送开关
                JSONObject json = new JSONObject();
                json.put("status", status);
                json.put("type", 0);
                pushJsonArray.add(json);
                break;
            case SYSTEM_PUSH:
                JSONObject json2 = new JSONObject();
                json2.put("status", status);
                json2.put("type", 1);
                pushJsonArray.add(json2);
                break;
            case ASSETS_PUSH:
                JSONObject json3 = new JSONObject();
                json3.put("status", status);
                json3.put("type", 2);
                pushJsonArray.add(json3);
                break;
            default:

        }
        return pushJsonArray;
    }

    /**
     * 地址校验 - 识别地址是否为智能合约
     */
    public Observable<DataResponse<ContractAddressVerifyModel>> contractAddressVerify(String chainType, String contraceAddres) {
        // The chainType argument is sent under the key code, alongside the address being checked.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("code", chainType);
        requestParameters.put("contractAddress", contraceAddres);
        return getXwalletClient().contractAddressVerify(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 是否显示stacking swap
     * <p>module:swap_staking_switch
     */
    public Observable<DataResponse<ClientSwitchModel>> clientSwitchModel() {
        RequestParameters requestParameters = new RequestParameters();
        // The module code is a fixed literal, so this call always queries the same switch.
        requestParameters.put("code", "swap_staking_switch");
        return getXwalletClient().searchClientSwitch(requestParameters).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<DataResponse<List<TxRecordModel>>> txRecord(List<String> list,
                                                                  String txType, String legalUnit,
                                                                  String currencyId,
                                                                  String lastId,
                                                                  String pageSize) {
        // Arguments are sent under different keys from their parameter names: txType as unit,
        // legalUnit as chainId, currencyId as contractAddress and list as address. lastId and
        // pageSize are passed through unchanged.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("unit", txType);
        requestParameters.put("chainId", legalUnit);
        requestParameters.put("contractAddress", currencyId);
        requestParameters.put("address", list);
        requestParameters.put("lastId", lastId);
        requestParameters.put("pageSize", pageSize);


        return getXwalletClient().txRecord(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 交易记录展示
     */
    @Deprecated
    public Observable<DataResponse<List<SearchRecordListV2>>> searchRecordList(List<String> list,
                                                                               String txType, String legalUnit,
                                                                               String currencyId,
                                                                               String lastId,
                                                                               String pageSize) {
        // Uses the same key mapping as txRecord but calls the searchRecordList endpoint.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("unit", txType);
        requestParameters.put("chainId", legalUnit);
        requestParameters.put("contractAddress", currencyId);
        requestParameters.put("address", list);
        requestParameters.put("lastId", lastId);
        requestParameters.put("pageSize", pageSize);


        return getXwalletClient().searchRecordList(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<DataResponse<List<SearchRecordListV2>>> searchRecordListV2(List<String> list,
                                                                                 String legalUnit,
                                                                                 String lastId,
                                                                                 String pageSize) {
        // Sends a subset of searchRecordList's keys, without unit or contractAddress, to the same
        // endpoint that the deprecated method uses.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("chainId", legalUnit);
        requestParameters.put("address", list);
        requestParameters.put("lastId", lastId);
        requestParameters.put("pageSize", pageSize);
        return getXwalletClient().searchRecordList(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 获取是否有app更新
     */
    public Observable<DataResponse<AppVersionModel>> checkAppVersion() {

        // The app version and bundle identifier are fixed literals, so the server always sees
        // these values regardless of the installed build.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("appVersion", "3.1.2(017)");
        requestParameters.put("bundleIdentifier", "com.ralvovel.functionxBeta");


        return getXwalletClient().checkAppVersion(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 获取config
     */
    public Observable<DataResponse<ConfigModel>> config() {
        RequestParameters requestParameters = new RequestParameters();
        // Sends the same code value as clientSwitchModel, but to the config endpoint.
        requestParameters.put("code", "swap_staking_switch");

        return getXwalletClient().config(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 获取所有法定货币列表
     */
    public Observable<DataResponse<LegalUnitModel>> legalUnitAll() {
        // Sends an empty parameter map. The endpoint receives no filters.
        RequestParameters requestParameters = new RequestParameters();

        return getXwalletClient().legalUnitAll(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 资产信息
     */

    public Call<DataResponse<CoinAssetModel>> assetAllInfo(JSONObject array) {
        // The caller's JSONObject is sent as chainToAddressMap without changes. A raw Call is
        // returned for the caller to execute.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("chainToAddressMap", array);

        return getXwalletClient().assetInfo(requestParameters);
    }

    /**
     * 2 nft资产信息
     */
    public Call<DataResponse<NftOutModel>> assetNftInfo2(int myType, JSONArray array) {
        // myType is sent as chainType, with the NFT items under nftItemInList.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("nftItemInList", array);
        requestParameters.put("chainType", myType);

        return getXwalletClient().nftInfo2(requestParameters);
    }

    /**
     * 3 nft资产明细
     */
    public Call<DataResponse<NftOutModel>> nftDetailInfo(int myType, JSONArray array) {
        // Same shape as assetNftInfo2, but the array is sent as nftIdList to the detail endpoint.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("nftIdList", array);
        requestParameters.put("chainType", myType);

        return getXwalletClient().nftDetailInfo(requestParameters);
    }

    // DEX 的 USDT 使用量
    public Call<DataResponse<DexUsdtModel>> dexAssetInfo(String address, int chainType) {
        // Both the address and the numeric chain type are required fields of this one request.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("address", address);
        requestParameters.put("chainType", chainType);
        return getXwalletClient().dexAssetInfo(requestParameters);
    }

    /**
     * 修改订阅昵称
     * <p>
     * 请求参数
     * address	String	订阅地址
     * tag	String	订阅昵称，为空时传空字符串
     */

    public Observable<DataResponse<Object>> saveOrUpdate(String address, String tag) {
        // TextUtils.isEmpty is true for both null and "", so the tag key is always present and
        // always carries a string.
        if (TextUtils.isEmpty(tag)) {
            tag = "";
        }
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("address", address);
        requestParameters.put("tag", tag);

        return getXwalletClient().saveOrUpdate(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 请求参数
     * deviceType	String	设备型号
     * packageName	String	apk包名
     * version	String	apk版本号
     */

    public Observable<DataResponse<InterceptAppModel>> appVersionIntercept(String deviceType, String packageName, String packageName1) {

        // The third argument, packageName1, is sent under the key version, matching the request
        // field list above.
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("deviceType", deviceType);
        requestParameters.put("packageName", packageName);
        requestParameters.put("version", packageName1);

        return getXwalletClient().appVersionIntercept(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }
}
