/*
 * Builds and refreshes the wallet screens' data: per-chain lists of addresses and coins read from
 * the wallet database, exposed through LiveData and shared flows. Scan requests pass through an
 * unbuffered channel to a consumer coroutine that addScanCoin starts once, while stateMap records
 * each address-and-chain scan state so list building can show it. Balance, NFT and rate updates
 * are repository flows collected in viewModelScope by collector classes that receive this view
 * model. Websocket messages trigger address re-subscription and single-asset merges, and
 * isReplyData compares against dataMap and lastOldDataHashMap so callers can skip refreshes when a
 * chain's list is unchanged.
 */
package com.ralvovel.functionx.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ralvovel.account.BitCoinType
import com.ralvovel.account.BitcoinUtil
import com.ralvovel.account.User
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.account.database.CoinNftModel
import com.ralvovel.account.database.Remark
import com.ralvovel.account.model.RateModel
import com.ralvovel.account.model.UserInfoModel
import com.ralvovel.common.base.BaseApplication
import com.ralvovel.common.http.websocket.IConnectCallBack
import com.ralvovel.common.http.websocket.WebSocketConnectManager
import com.ralvovel.common.http.websocket.WebSocketSetting
import com.ralvovel.common.utils.GsonUtils
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.common.utils.SystemUtils
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.BuildConfig
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.enums.SocketType
import com.ralvovel.functionx.model.CoinAssetModel
import com.ralvovel.functionx.model.DexPairModel
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.model.MainSecondCoinModel
import com.ralvovel.functionx.utils.BalanceUtils
import com.ralvovel.functionx.utils.DateUtils
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/**
 * Every coroutine here is launched in viewModelScope, so all scans, flow collections and
 * socket-side work started by this class are cancelled when the view model is cleared.
 */
class WalletServiceViewModel(
    val walletServiceRepository: WalletServiceRepository
) : ViewModel() {
    companion object {
        /**
         * Preferences key read by filterBtcAddress to choose which Bitcoin addresses are shown;
         * when absent, the P2WPKH type value is used.
         */
        private const val SELECT_BTC_TYPE = "SELECT_BTC_TYPE"
    }

    /**
     * Guard set by upDataNftAssetInfo so a second call returns at once while the first one is
     * still running.
     */
    var isLoadStart = false

    /**
     * Set by syncNftResources so repeated calls return early while it stays true.
     */
    var isSyncNft = false

    /**
     * Last list accepted per chain by isReplyData; entries keep the order in which coins were
     * first stored.
     */
    var dataMap: MutableMap<Coin, List<MainCoinModel>> = LinkedHashMap<Coin, List<MainCoinModel>>()

    /**
     * Only written when BuildConfig.DEBUG is set; most entries are inserted at index 0 so the
     * newest comes first, but onConnected appends at the end.
     */
    var socketLogList: MutableList<String> = java.util.ArrayList<String>()

    /**
     * Per chain, the JSON string of element hash codes from getDataHashCode that isReplyData last
     * recorded.
     */
    var lastOldDataHashMap: MutableMap<Coin, String?> = LinkedHashMap()

    var changeChainLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var changeDexLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var mainChangeLiveData: MutableLiveData<Map<Coin, List<MainCoinModel>>> = MutableLiveData()

    val nftLiveData: MutableLiveData<List<CoinNftModel>> = MutableLiveData()

    /**
     * Replays the latest chain map to each new collector; the buffer holds only that one value, so
     * emit suspends while any subscriber has not yet taken it.
     */
    val _chainDataShared =
        MutableSharedFlow<Map<Coin, List<MainCoinModel>>>(1, 0, BufferOverflow.SUSPEND)

    val mChainDataShared: SharedFlow<Map<Coin, List<MainCoinModel>>>
        get() = _chainDataShared


    /**
     * startWebSocketConnect configures and opens it; subscribeUserInfo and subAllAddress send
     * their messages through it.
     */
    var mWebSocketConnectManager: WebSocketConnectManager =
        WebSocketConnectManager()
    /**
     * Assigned in init, which lets it be a non-null var without an initializer.
     */
    var mWebSocketSetting: WebSocketSetting

    /**
     * One scan request; state is mutable and is set back to PENDING before the request is emitted
     * on _scanSharedFlow.
     */
    data class ScanCoinData(var chainType: Int, var address: String, var state: BlockState)

    /**
     * Created with default capacity, so it has no buffer and each send waits until tasksRun2's
     * loop receives it, which makes scans run one at a time.
     */
    val mChannel = Channel<ScanCoinData>();

    /**
     * Makes addScanCoin start the tasksRun2 consumer only once, even when several callers arrive
     * together.
     */
    private val consumerStarted = AtomicBoolean(false)

    var dexUsdtMap: MutableMap<String, List<DexPairModel>> = LinkedHashMap()


    /**
     * Keeps the last 5 scan states for new collectors plus 3 extra slots, 8 in all; tasksRun2 uses
     * tryEmit, which never suspends and returns false when those slots hold values a subscriber
     * has not collected.
     */
    val _scanSharedFlow = MutableSharedFlow<ScanCoinData>(5, 3, BufferOverflow.SUSPEND)

    val scanState: SharedFlow<ScanCoinData>
        get() = _scanSharedFlow

    /**
     * Keys are address followed by chain type, e.g. address "abc" on chain 3 gives "abc3"; every
     * access synchronizes on the map because IO coroutines and getMainDataForCoin both touch it.
     */
    val stateMap: LinkedHashMap<String, BlockState> = LinkedHashMap()

    /**
     * Reads under the map lock and turns a missing key into UNKNOWN, so callers never receive
     * null.
     */
    fun getChannelState(key: String): BlockState {
        var state = synchronized(stateMap) { stateMap[key] }
        if (null == state) {
            return BlockState.UNKNOWN
        }
        return state;
    }

    fun addScanCoin(chainType: Int, address: String) {
        // A consumer loop is started only once, on the first call. The send is
        // launched in a coroutine because this channel has no buffer and suspends until a consumer
        // takes the item.
        if (consumerStarted.compareAndSet(false, true)) {
            tasksRun2();
        }
        // Written before the send, so getMainDataForCoin can already show PENDING while the
        // request waits for the consumer.
        synchronized(stateMap) { stateMap.put(address + chainType, BlockState.PENDING) }
        val scanCoinData = ScanCoinData(chainType, address, BlockState.PENDING)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mChannel.send(scanCoinData)
            }
        }
    }

    /**
     * Iterates the channel on IO until it is closed or the scope is cancelled; each request's scan
     * flow is collected to the end before the next receive, so requests are handled strictly one
     * after another.
     */
    fun tasksRun2() {
        viewModelScope.launch(Dispatchers.IO) {
            for (coinData in mChannel) {
                val addressModelForAddressAndChainType =
                    WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(coinData.address,
                        coinData.chainType)
                // If the address-chain pair no longer has any database record, its state entry is
                // dropped so getChannelState reports UNKNOWN, and no scan runs.
                if (addressModelForAddressAndChainType.size == 0) {
                    synchronized(stateMap) { stateMap.remove(coinData.address + coinData.chainType) }
                    continue
                }
                coinData.state = BlockState.PENDING
                _scanSharedFlow.tryEmit(coinData)
                // Upstream errors of the scan flow are passed to TasksRun2ErrorHandler;
                // ScanStateCollector receives each emitted value together with this request and
                // the view model.
                walletServiceRepository.scanWalletCoinToAddress2(coinData.chainType,
                    coinData.address).catch { TasksRun2ErrorHandler().handle(this, it) }
                    .collect(ScanStateCollector(coinData, this@WalletServiceViewModel))
            }
        }
    }

    /**
     * Because addScanCoin launches its own send, this returns before the request is even queued;
     * the PENDING state appears once the IO coroutine runs.
     */
    fun addScanWalletCoin(chainType: Int, address: String) {
        viewModelScope.launch(Dispatchers.IO) {
            addScanCoin(chainType, address)
        }
    }


    /**
     * Only sets the endpoint; nothing connects until startWebSocketConnect is called.
     */
    init {
        mWebSocketSetting = WebSocketSetting().apply {
            setConnectUrl("wss://api-testnet.example/serviceWebsocket/")
        }
    }

    fun upDataNftAssetInfo(coin: Coin?) {
        if (isLoadStart) {
            return
        }
        // The flag is cleared by UpDataNftAssetInfoCollector once the scan has finished.
        isLoadStart = true
        viewModelScope.launch {
            // coin, possibly null, is passed to the repository unchanged; flowOn runs the
            // repository work on IO while the collector runs on the scope's main dispatcher.
            walletServiceRepository.upDataNftAssetInfo(coin).flowOn(Dispatchers.IO)
                .catch { UpDataNftAssetInfoErrorHandler().handle(this, it) }
                .collect(UpDataNftAssetInfoCollector(this@WalletServiceViewModel))
        }
    }

    /**
     * Runs SyncNftResourcesTask once; later calls return early while isSyncNft remains true.
     */
    fun syncNftResources() {
        if (isSyncNft) {
            return
        }
        isSyncNft = true
        viewModelScope.launch {
            SyncNftResourcesTask(this@WalletServiceViewModel).run()
        }
    }

    /**
     * Launches loadLocalNftData without switching dispatcher, so the caller is never blocked by
     * it.
     */
    fun getLocalNftData() {
        viewModelScope.launch {
            loadLocalNftData()
        }
    }

    /**
     * Runs scanAllCoinAddresses on IO so database reads stay off the main thread.
     */
    fun scanAllCoin() {
        viewModelScope.launch(Dispatchers.IO) {
            scanAllCoinAddresses()
        }
    }

    /**
     * Refreshes every balance; repository work runs on IO, upstream errors go to
     * UpDataAllBalanceErrorHandler, and each result goes to UpDataAllBalanceCollector.
     */
    fun upDataAllBalance() {
        viewModelScope.launch {
            walletServiceRepository.upDataAllBalance()
                .flowOn(Dispatchers.IO)
                .catch { UpDataAllBalanceErrorHandler().handle(this, it) }
                .collect(UpDataAllBalanceCollector(this@WalletServiceViewModel))
        }
    }

    /**
     * Same pattern for one coin and address; the collector also receives coin with each result.
     */
    fun upDataCoinBalance(coin: Coin, address: String) {
        viewModelScope.launch {
            walletServiceRepository.upDataCoinBalance(coin, address)
                .flowOn(Dispatchers.IO)
                .catch { UpDataCoinBalanceErrorHandler().handle(this, it) }
                .collect(UpDataCoinBalanceCollector(this@WalletServiceViewModel, coin))
        }
    }


    /**
     * mergeAllAssets finishes first; the NFT reload, socket re-subscription and balance refresh
     * that follow each launch their own coroutine, so they are not awaited and may overlap.
     */
    fun mergeAllAssetData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mergeAllAssets()
                getLocalNftData()
                subAllAddress()
                upDataAllBalance()
            }
        }
    }

    /**
     * Merges one asset pushed by the socket and reloads local NFTs; unlike mergeAllAssetData it
     * neither resubscribes addresses nor refreshes all balances.
     */
    fun mergeAssetData(assetModel: CoinAssetModel) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mergeAssetDataAndUpdate(assetModel)
                getLocalNftData()
            }
        }
    }

    /**
     * Callbacks are registered before connecting. On each connection the user_info subscription is
     * sent first, and the server's USER_INFO_SUCCESS reply then triggers subAllAddress, so address
     * subscription follows the user reply.
     */
    fun startWebSocketConnect() {
        mWebSocketConnectManager.initWebSocket(mWebSocketSetting, object : IConnectCallBack {
            override fun onConnected() {
                subscribeUserInfo()

                if (BuildConfig.DEBUG) socketLogList.add("${
                    DateUtils.timeZone(
                        System.currentTimeMillis()
                    )
                }:\nwebsocket onConnected\n")
            }

            override fun onMessageCallBack(result: String) {
                // type chooses the handling and data holds the payload; both are read as strings,
                // so a missing key gives null.
                val jsonObject: JSONObject = JSON.parseObject(result)
                val jsonData: String? = jsonObject.getString("data")
                val type: String? = jsonObject.getString("type")
                // Message types other than the two below are ignored.
                when (SocketType.getSocketType(type)) {
                    SocketType.USER_INFO_SUCCESS -> {
                        subAllAddress()
                        if (BuildConfig.DEBUG) socketLogList.add(0,
                            "${DateUtils.timeZone(System.currentTimeMillis())}:\n" + result + "\n\n")
                    }
                    SocketType.ASSET_CHANGE -> {
                        // The payload is parsed into CoinAssetModel and merged on IO by
                        // mergeAssetData.
                        val asset =
                            GsonUtils.fromJson(jsonData, CoinAssetModel::class.java)
                        mergeAssetData(asset)
                        if (BuildConfig.DEBUG) socketLogList.add(0,
                            "${DateUtils.timeZone(System.currentTimeMillis())}:\n" + result + "\n\n")
                    }
                    else -> {}
                }
            }

            override fun onDisconnected() {
                if (BuildConfig.DEBUG) socketLogList.add(0, "${
                    DateUtils.timeZone(
                        System.currentTimeMillis()
                    )
                }:\nwebsocket onDisconnected\n\n")
            }

            override fun onFailureCallBack(t: Throwable) {
                Log.e("onMessageCallBack", t.message.toString())
                if (BuildConfig.DEBUG) socketLogList.add(0, "${
                    DateUtils.timeZone(
                        System.currentTimeMillis()
                    )
                }:\nwebsocket onFailure----${t.message}\n\n")
            }
        })
        mWebSocketConnectManager.connectWebSocket()
    }

    fun closeWebSocketConnect() {
        mWebSocketConnectManager.closedWebSocket()
    }


    /**
     * Changes addressList in place, removing Bitcoin addresses that do not fit the stored
     * preference; non-Bitcoin entries and null or chain-less entries are always kept.
     */
    private fun filterBtcAddress(addressList: MutableList<AddressModel?>) {
        val removeList: MutableList<AddressModel> = ArrayList()
        // Read on every call, so a changed preference takes effect on the next list build.
        val type: Int = PreferencesUtil.getIntegerData(BaseApplication.getContext(),
            SELECT_BTC_TYPE, BitCoinType.P2WPKH.type)
        for (addressModel in addressList) {
            //BTC 地址
            if (addressModel?.chanType == null) {
                continue
            }
            if (addressModel.chanType == FunctionxNodeConfig.getInstance()
                    .getNodeChainType(Coin.BITCOIN)
            ) {
                // For 44 an address stays only if its derivation path contains the local head and
                // it starts with 1 or m; for -1 the same path rule applies with prefixes bc or tb;
                // any other value checks only the path. Example: type -1 with an address starting
                // with 1 is removed even when its path matches.
                when (type) {
                    44 -> {
                        if (addressModel.derivationPath.contains(
                                BitcoinUtil.getLocalBitcoinDerivatinPathHead()
                            ) && (addressModel.address.startsWith("1")
                                    || addressModel.address.startsWith("m"))
                        ) {
                            //地址格式匹配 保留
                        } else {
                            removeList.add(addressModel)
                        }
                    }
                    -1 -> {
                        if (addressModel.derivationPath.contains(
                                BitcoinUtil.getLocalBitcoinDerivatinPathHead()
                            ) && (addressModel.address.startsWith("bc")
                                    || addressModel.address.startsWith("tb"))
                        ) {
                            //地址格式匹配 保留
                        } else {
                            removeList.add(addressModel)
                        }
                    }
                    else -> {
                        if (!addressModel.derivationPath.contains(
                                BitcoinUtil.getLocalBitcoinDerivatinPathHead()
                            )
                        ) {
                            removeList.add(addressModel)
                        }
                    }
                }
            }
        }
        // Removals are applied after the loop because removing while iterating the same list would
        // throw ConcurrentModificationException.
        for (address in removeList) {
            addressList.remove(address)
        }
    }

    /**
     * The main-data task runs on IO while startRate begins right away in its own coroutine;
     * neither waits for the other.
     */
    fun startUpdataMainData(coin: Coin?) {
        viewModelScope.launch(Dispatchers.IO) {
            StartUpdataMainDataTask(coin, this@WalletServiceViewModel).run()
        }
        startRate()
    }

    //数据未变化时返回 false，不再刷新
    fun isReplyData(coin: Coin, newData: List<MainCoinModel>): Boolean {
        // The list is stored and true returned when there is no previous list, either list is
        // empty or sizes differ; only equal non-zero sizes compare hash strings, and the new hash
        // is recorded first. Example: the first call stores without recording a hash, so the next
        // equal-size call compares against "[]", records its hash and returns true; a third
        // identical call returns false.
        val oldData = dataMap[coin]
        if (oldData != null && newData.size == oldData.size && newData.size != 0 && oldData.size != 0) {
            var oldHashCode = lastOldDataHashMap[coin]
            if (oldHashCode.isNullOrEmpty()) {
                oldHashCode = "[]"
            }
            val newHashCode = getDataHashCode(newData)
            lastOldDataHashMap[coin] = newHashCode
            if (oldHashCode == newHashCode) {
                return false
            }
        }
        dataMap[coin] = newData
        return true
    }


    /**
     * Collects the hash codes of each parent and then its children in list order into one JSON
     * string, so equality follows the models' hashCode and their order; a null child contributes
     * "null".
     */
    private fun getDataHashCode(data: List<MainCoinModel>): String {
        val oldHashList: MutableList<String?> = ArrayList<String?>()
        for (mainCoinModel in data) {
            oldHashList.add(mainCoinModel.hashCode().toString())
            for (mainSecondCoinModel in mainCoinModel.childData) {
                oldHashList.add(mainSecondCoinModel?.hashCode().toString())
            }
        }
        return GsonUtils.toJson(oldHashList)
    }


    /**
     * Reads the database for each address: one parent per distinct visible address, its visible
     * coins as children, fiat totals from cached rates, and children sorted by value with one coin
     * moved first.
     */
    fun getMainDataForCoin(coin: Coin?): MutableList<MainCoinModel> {
        //地址主对象
        val allData: MutableList<MainCoinModel> = java.util.ArrayList<MainCoinModel>()

        //获取链类型
        val chainType: Int = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
        //该链类型的所有地址
        val addressModelForChainType =
            WalletDaoManager.getInstance().getAddressModelForChainType(chainType)
        //再过滤类型
        filterBtcAddress(addressModelForChainType)
        // Keeps only entries whose isHidde is 0; null entries are removed too, because null is not
        // equal to 0.
        addressModelForChainType.removeIf { `object`: AddressModel? -> `object`?.isHidde != 0 }
        for (addressModel in addressModelForChainType) {
            //判断是否存在
            val filter = allData.filter {
                it.address.equals(addressModel?.address)
            }
            if (filter.isNotEmpty()) {
                //存在
                continue
            }

            val mainCoinModel = MainCoinModel()
            mainCoinModel.address = addressModel?.address
            mainCoinModel.chainType = chainType
            mainCoinModel.coin = ServiceChainType.getChainType(addressModel.chanType).coin
            mainCoinModel.derivationPath =
                (if (addressModel == null) null else addressModel.derivationPath)
            // Uses the same key form addScanCoin writes: address followed by chainType.
            mainCoinModel.blockState =
                getChannelState(addressModel?.address + chainType)
            //备注
            val remark: Remark? =
                WalletDaoManager.getInstance().getRemarkFromCache(mainCoinModel.address)
            if (remark != null) {
                mainCoinModel.remark = remark.remark
            }

            //单独地址 对资产
            allData.add(mainCoinModel)
            // Re-reads every record for this address on this chain; each record ties the address
            // to one coin.
            var addressData =
                WalletDaoManager.getInstance()
                    .getAddressModelForAddressAndChainType(addressModel?.address, chainType)
            //地址下 所有币种coin
            addressData.removeIf { `object`: AddressModel? -> `object`?.isHidde != 0 }
            val sendCoinData: MutableList<MainSecondCoinModel> =
                java.util.ArrayList()

            for (addressItem in addressData) {
                // Records whose coinSingleId is -1 are skipped before any coin lookup.
                if (null != addressItem?.coinSingleId && addressItem.coinSingleId == -1L) {
                    continue;
                }
                val coinModel: CoinModel? =
                    WalletDaoManager.getInstance()
                        .getCoinModelForSingleId(addressItem.coinSingleId)
                // A record whose coin can no longer be found is deleted from the database while
                // the list is built.
                if (coinModel == null) {
                    WalletDaoManager.getInstance().removeAddress(addressItem)
                    continue
                } else if (!WalletDaoManager.getInstance().checkAddressModel(addressItem)) {
                    continue
                } else {
                    //一个币种的余额资产
                    WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(
                        addressItem.address,
                        addressItem.chanType)
                    val mainSendModel = MainSecondCoinModel()
                    mainSendModel.coinModel = coinModel
                    mainSendModel.addressModel = addressItem
                    sendCoinData.add(mainSendModel)
                }
            }
            mainCoinModel.childData = sendCoinData
            // Only coins on a main chain with a known rate and a non-empty balance add to the
            // total. Example: a balance formatted to 2.5 at rate 4 gives legalBalance 10, which is
            // added to allAmount.
            var allAmount: BigDecimal = BigDecimal.ZERO
            for (mainCoinModel1 in sendCoinData) {
                val rateModel: RateModel? = User.getRate(mainCoinModel1.coinModel.showSymbol)
                if (null != rateModel && ServiceChainType.getChainType(mainCoinModel1.coinModel.chainType).isMain) {
                    val price = rateModel.rate
                    val digitalBalance: String? = mainCoinModel1.addressModel.digitalBalance
                    // The price is stored before the empty-balance check, so coins without a
                    // balance still carry a price.
                    mainCoinModel1.coinModel.legalPrice = price
                    if (TextUtils.isEmpty(digitalBalance)) {
                        continue
                    }
                    val fromatDigitalBalance = BalanceUtils.formatDigitalBalanceNoDot(mainCoinModel1.coinModel.decimals, digitalBalance)
                    val legalBalance: String = BigDecimal(fromatDigitalBalance)
                        .multiply(BigDecimal(price)).toPlainString()
                    mainCoinModel1.addressModel.legalBalance = legalBalance
                    allAmount = allAmount.add(BigDecimal(legalBalance))
                }
            }

            val childData = mainCoinModel.childData
            val haveValueList: MutableList<MainSecondCoinModel?> =
                childData
                    .filter { mainCoinModel -> !TextUtils.isEmpty(mainCoinModel.addressModel?.legalBalance) }
                    .toMutableList();
            val noValueList: MutableList<MainSecondCoinModel?> =
                childData
                    .filter { mainCoinModel -> TextUtils.isEmpty(mainCoinModel.addressModel?.legalBalance) }
                    .toMutableList();




            // Valued coins sort by fiat value, largest first; the !! holds because this list only
            // contains entries with a non-empty legalBalance.
            Collections.sort(haveValueList, object : Comparator<MainSecondCoinModel?> {
                override fun compare(
                    o1: MainSecondCoinModel?,
                    o2: MainSecondCoinModel?,
                ): Int {
                    val o1Legal = o1?.addressModel?.legalBalance
                    val o2Legal = o2?.addressModel?.legalBalance

                    return o2Legal!!.toDouble().compareTo(o1Legal!!.toDouble());
                }
            })

            // Coins without fiat value sort by formatted token amount, largest first, with a
            // missing balance counted as 0.
            Collections.sort(noValueList, object : Comparator<MainSecondCoinModel?> {
                override fun compare(
                    o1: MainSecondCoinModel?,
                    o2: MainSecondCoinModel?,
                ): Int {
                    var o1Digatal = o1?.addressModel?.digitalBalance
                    var o2Digatal = o2?.addressModel?.digitalBalance

                    if (o1Digatal.isNullOrEmpty()) {
                        o1Digatal = "0"
                    }

                    if (o2Digatal.isNullOrEmpty()) {
                        o2Digatal = "0"
                    }
                    o1Digatal = BalanceUtils.formatDigitalBalanceNoDot(o1!!.coinModel.decimals, o1Digatal)
                    o2Digatal = BalanceUtils.formatDigitalBalanceNoDot(o2!!.coinModel.decimals, o2Digatal)

                    return o2Digatal!!.toDouble().compareTo(o1Digatal!!.toDouble());

                }
            })


            val newchildData: MutableList<MainSecondCoinModel?> = java.util.ArrayList()
            newchildData.addAll(haveValueList)
            newchildData.addAll(noValueList)




            // The first child whose showSymbol equals the symbol of the Coin resolved from its
            // coinVaules moves to the front, ahead of higher-valued coins; changing the list
            // inside the loop works only because the loop breaks at once.
            for (index in newchildData.indices) {
                if (Coin.getCoin(newchildData[index]?.coinModel?.coinVaules).getSymbol() == newchildData[index]?.coinModel?.showSymbol) {
                    newchildData.add(0, newchildData.removeAt(index))
                    break;
                }
            }
            mainCoinModel.childData = newchildData;
            // Plain decimal string without exponent; stays "0" when no child had a rate.
            mainCoinModel.allLegalBalance = allAmount.toPlainString()
        }

        return allData;
    }

    /**
     * Does nothing without a stored user; otherwise sends a user_info message whose data.userInfo
     * holds userId, nickName and a device identifier, stamped with the current time in
     * milliseconds.
     */
    fun subscribeUserInfo() {
        val userInfoModel: UserInfoModel? = User.getUserInfo()
        if (null == userInfoModel) {
            return
        }
        val subscribeJson = JSONObject()
        subscribeJson["type"] = "user_info"
        subscribeJson["timestamp"] = System.currentTimeMillis()
        val data = JSONObject()
        val userInfo = JSONObject()
        userInfo["userId"] = userInfoModel.userId
        userInfo["nickName"] = userInfoModel.userName
        userInfo["deviceNum"] =
            SystemUtils.generateDeviceIdentifier(BaseApplication.getContext())
        data["userInfo"] = userInfo
        subscribeJson["data"] = data
        mWebSocketConnectManager.sendText(subscribeJson.toString())
    }

    /**
     * Sends a sub_asset message mapping each chain type, as a string, to the sorted, de-duplicated
     * addresses stored for it; chains with no addresses are left out, and Coin values sharing a
     * chain type write the same key.
     */
    fun subAllAddress() {
        viewModelScope.launch(Dispatchers.IO) {
            val rootJson = JSONObject()
            rootJson["type"] = "sub_asset"
            rootJson["timestamp"] = System.currentTimeMillis()
            val chainToAddressMap: MutableMap<String?, Any?> = java.util.LinkedHashMap()
            for (coin in Coin.values()) {
                val addressModelForChainType: List<AddressModel?> =
                    WalletDaoManager.getInstance()
                        .getAddressModelForChainType(FunctionxNodeConfig.getInstance()
                            .getNodeChainType(coin))
                val addList: MutableSet<String> =
                    addressModelForChainType.map { addressModel ->
                        addressModel?.address!!
                    }.toSortedSet()
                if (addList.size > 0) {
                    chainToAddressMap[FunctionxNodeConfig.getInstance()
                        .getNodeChainType(coin)
                        .toString()] = addList
                }

            }
            val data = JSONObject()
            data["chainToAddressMap"] = chainToAddressMap
            rootJson["data"] = data
            mWebSocketConnectManager.sendText(rootJson.toString())
        }
    }

    /**
     * The repository rate flow is collected on IO by StartRateCollector with no catch step, unlike
     * the balance and NFT flows.
     */
    fun startRate() {
        viewModelScope.launch(Dispatchers.IO) {
            walletServiceRepository.startRate()
                .flowOn(Dispatchers.IO)
                .collect(StartRateCollector(this@WalletServiceViewModel))
        }
    }

}
