/*
 * Keeps the wallet's local database in step with remote services: balances, NFT holdings and their
 * cached images, discovered token assets, and exchange rates with daily changes. The
 * Flow-returning methods build cold flows, so their bodies, mostly synchronous execute() and
 * database calls, run again on each collection on the collector's dispatcher; only addAllAsset2
 * moves work to IO itself. Asset discovery runs from a server asset map through addAllAsset, which
 * matches each asset to a wallet coin, creates unknown tokens in addNoAddCoinAsset from on-chain
 * metadata, and links the address in addAddressAndCheck. NFT data moves from scanNftList (id lists
 * per address) to syncNftResources (details in batches of ten) to saveToBase64 (inline images
 * written to the cache). The only mutable state is the pair of throttle fields used by startRate.
 */
package com.ralvovel.functionx.viewmodel

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.ralvovel.account.User
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.WalletDaoManager.getCoinListForIndex
import com.ralvovel.account.WalletDaoManager.getUseAllLocalCoinModel
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.AllCoinNftModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.account.database.CoinNftCacheModel
import com.ralvovel.account.database.CoinNftModel
import com.ralvovel.account.database.LocalCoinModel
import com.ralvovel.account.enums.NftType
import com.ralvovel.common.http.DataResponse
import com.ralvovel.common.utils.FileUtils
import com.ralvovel.common.utils.StringUtils
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.core.coin.ServiceChainType.getChainType
import com.ralvovel.core.ethereum.EthereumService
import com.ralvovel.core.tron.TronService
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.convter.ConvterUntils
import com.ralvovel.functionx.http.fx.FunctionxRateService
import com.ralvovel.functionx.http.fx.XwalletService
import com.ralvovel.functionx.model.CoinAssetModel
import com.ralvovel.functionx.repository.CoinRepository
import com.ralvovel.common.http.Result
import com.ralvovel.common.http.requestFow
import com.ralvovel.functionx.http.fx.XwalletKtService
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlin.streams.toList
import org.web3j.crypto.Keys

/**
 * Holds no database or service handles of its own; every call goes through the shared singletons,
 * so two instances differ only in their rate throttle fields.
 */
class WalletServiceRepository {
    /**
     * Time in milliseconds of the last rate request started by startRate; 0 until the first one,
     * so the first call is never throttled.
     */
    var lastTime = 0L
    /**
     * String form of the symbol id list sent with that request, compared with the next list to
     * decide whether the two-minute throttle applies.
     */
    var lastSymbolList = ""

    /**
     * Refreshes balances coin by coin, once for each distinct address on that coin's chain, and
     * emits the coin only after all of its addresses are done, so a collector can track progress
     * per coin. A coin with no addresses is still emitted, right away.
     */
    fun upDataAllBalance(): Flow<Coin> = flow {
        for (coin in Coin.values()) {
            val chains = getChainForAddress(coin)
            chains.forEach { address ->
                CoinRepository.getInstance().upDataBalance(coin, address)
            }
            emit(coin)
        }
    }

    /**
     * Maps the coin to its configured node chain type and returns that chain's addresses without
     * repeats, in database order. Repeats occur because one address row is stored per linked coin
     * (see addAddressAndCheck); for example, rows for A, B, A give [A, B].
     */
    fun getChainForAddress(coin: Coin): List<String> {
        val chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
        return WalletDaoManager.getInstance()
            .getAddressModelForChainType(chainType)
            .let { addressList ->
                val allList: MutableList<String> = mutableListOf()
                addressList.forEach { addressModel ->
                    if (!allList.contains(addressModel.address)) {
                        allList.add(addressModel.address)
                    }
                }
                allList
            }
    }

    /**
     * Stores NFT detail records, inserting new ones or updating the existing row found by contract
     * and tokenId. For Ethereum-family coins the contract is turned into its checksum form first,
     * so the lookup key matches rows saved the same way. saveToBase64 runs before the lookup so
     * the record already points at the cached file.
     */
    private fun updataNftCacheList(coin: Coin, nftDetailInfo: List<CoinNftCacheModel>) {
        for (mONftModel in nftDetailInfo) {
            if (coin.parentCoin == Coin.ETHEREUM) {
                mONftModel.contractAddress = Keys.toChecksumAddress(mONftModel.contractAddress)
            }
            saveToBase64(mONftModel)
            val dbNftModel = WalletDaoManager.getInstance()
                .getCoinCacheNftModel(mONftModel.contractAddress, mONftModel.tokenId)
            if (dbNftModel == null) {
                WalletDaoManager.getInstance().insertCoinNftCacheModel(mONftModel)
            } else {
                // An existing row takes only the id, original file and small image from the new
                // record; its other fields, file among them, keep their stored values.
                dbNftModel.nftId = mONftModel.nftId
                dbNftModel.originalFile = mONftModel.originalFile
                dbNftModel.smallImage = mONftModel.smallImage
                WalletDaoManager.getInstance().upDataCoinNftCacheModel(dbNftModel)
            }
        }
    }

    /**
     * For Ethereum- and Tron-family coins, fetches details for stored NFT ids whose cache entry is
     * missing or has no nftId, and sends one request per ten ids within each address record. Emits
     * a single Unit after all chains are processed, whether or not requests succeeded.
     */
    fun syncNftResources(): Flow<Unit> = flow {
        for (coin in Coin.values()) {
            if (coin.parentCoin == Coin.ETHEREUM ||
                coin.parentCoin == Coin.TRON
            ) {
                val chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
                val nftList =
                    WalletDaoManager.getInstance().getAllCoinNftModelForChainType(chainType)
                nftList.forEach { coinNftModel ->
                    var idList = JSONArray()
                    // Collects ids to request; an entry whose cache already has an nftId, or which
                    // has no id, is skipped.
                    coinNftModel.data.forEachIndexed { _, coinNftDataModel ->
                        if (coinNftDataModel.nftCacheModel == null ||
                            coinNftDataModel.nftCacheModel.nftId.isNullOrEmpty()
                        ) {
                            if (!coinNftDataModel.nftId.isNullOrEmpty()) {
                                idList.add(coinNftDataModel.nftId)
                            }
                        }
                        // Flushes as soon as ten ids are gathered. For example, 23 missing ids
                        // give requests of 10 and 10 here and 3 in the tail request below.
                        if (idList.size >= 10) {
                            try {
                                val answer =
                                    XwalletService.getInstance().nftDetailInfo(chainType, idList)
                                        .execute().body()?.data?.nftFileItemList
                                // A null body or list fails the !! and is caught like a network
                                // error; that batch is logged and dropped while later batches
                                // still go out.
                                updataNftCacheList(coin, answer!!)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The batch is cleared whether or not the request worked, so a failed
                            // batch is not retried in this pass.
                            idList = JSONArray()
                        }
                    }
                    // Sends the remaining fewer-than-ten ids of this address record.
                    if (idList.size > 0) {
                        try {
                            val answer =
                                XwalletService.getInstance().nftDetailInfo(chainType, idList)
                                    .execute().body()?.data?.nftFileItemList
                            updataNftCacheList(coin, answer!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        emit(Unit)
    }

    /**
     * Writes an inline image (type BASE64) to the app cache and points the record at the file.
     * file must have the form "header,data", or split(",")[1] throws; any other type leaves the
     * record untouched.
     */
    fun saveToBase64(nftModel: CoinNftCacheModel) {
        if (nftModel.type == NftType.BASE64) {
            val data = nftModel.file.split(",")[1]
            val head = nftModel.file.split(",")[0]
            var suffix = ""
            // Extension from the header: jpg is tested last, so it wins if both words appear, and
            // with neither the name ends in a bare dot, e.g. "Cat-7.".
            if (head.contains("svg")) {
                suffix = "svg"
            }
            if (head.contains("jpg")) {
                suffix = "jpg"
            }
            // File name from name and tokenId; for example name "Cat", tokenId "7" and header
            // "data:image/svg+xml;base64" give "Cat-7.svg".
            suffix = "${nftModel.name}-${nftModel.tokenId}.${suffix}"

            val cacheRoot = FileUtils.getCacheDirectory(FunctionxApp.getContext(), null)
            val cacheDir =
                File(
                    cacheRoot,
                    File.separator + "functionx" + File.separator + suffix
                )
            // A name that resolves outside the functionx folder, for example one containing "../",
            // makes the method return before writing; the record then keeps its inline data in
            // file.
            if (!isInsideDir(File(cacheRoot, "functionx"), cacheDir)) {
                return
            }
            FileUtils.byteToFile(Base64.decode(data, Base64.DEFAULT), cacheDir.toString())
            // originalFile must be set before file is overwritten, as it keeps the full inline
            // string, while file now holds the local path.
            nftModel.originalFile = nftModel.file
            nftModel.file = cacheDir.toString()
        }
    }

    /**
     * Compares canonical paths, so ".." and links are resolved first. The appended separator
     * rejects the base folder itself and siblings such as "functionx2"; canonicalPath can throw
     * IOException.
     */
    private fun isInsideDir(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        return target.canonicalPath.startsWith(basePath + File.separator)
    }

    /**
     * Gathers the stored NFT entries of every address on every coin's chain into one list and
     * emits it once; addresses with no stored record or an empty one add nothing.
     */
    fun getLocalNftData(): Flow<List<CoinNftModel>> = flow {
        val nftList: MutableList<CoinNftModel> = mutableListOf()
        for (coin in Coin.values()) {
            val chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
            val chains = getChainForAddress(coin)
            chains.forEach { mAddress ->
                val allDbNFT =
                    WalletDaoManager.getInstance().getAllCoinNftModel(mAddress, chainType)
                if (allDbNFT != null) {
                    if (allDbNFT.data.size > 0) {
                        nftList.addAll(allDbNFT.data)
                    }
                }
            }
        }
        emit(nftList)
    }

    /**
     * With no coin given, scans every Ethereum-family coin and the Tron coin; with a coin, scans
     * it only if it meets the same test, else does nothing. Emits once in either case.
     */
    fun upDataNftAssetInfo(coin: Coin? = null): Flow<Unit> = flow {
        if (coin == null) {
            for (coins in Coin.values()) {
                if (coins.parentCoin == Coin.ETHEREUM || coins == Coin.TRON) {
                    scanNftList(coins)
                }
            }
        } else {
            if (coin.parentCoin == Coin.ETHEREUM || coin == Coin.TRON) {
                scanNftList(coin)
            }
        }
        emit(Unit)
    }

    /**
     * Sends one request for all addresses of the coin's chain, each asking from the start (empty
     * lastId) for up to 2000 NFTs. Each returned address record replaces the stored id list or
     * creates one. Runs synchronously on the caller's thread; no addresses means no request, and
     * any failure is only logged.
     */
    fun scanNftList(coins: Coin) {
        val chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coins)
        val chains = getChainForAddress(coins)
        if (chains.size > 0) {
            val jsonArray = JSONArray()
            chains.forEach { address ->
                val item = JSONObject()
                item["lastId"] = ""
                item["limit"] = 2000
                item["address"] = address
                jsonArray.add(item)
            }
            try {
                val nftCache =
                    XwalletService.getInstance().assetNftInfo2(chainType, jsonArray)
                        .execute().body()
                // A null body stores nothing; earlier records stay as they were.
                if (nftCache != null) {
                    nftCache.data.nftItemOutList.forEach { mONftOutModel ->
                        val address = mONftOutModel.address
                        val dbNftModel =
                            WalletDaoManager.getInstance().getAllCoinNftModel(address, chainType)
                        if (dbNftModel == null) {
                            val mAllCoinNftModel =
                                AllCoinNftModel()
                            mAllCoinNftModel.address = address
                            mAllCoinNftModel.chainType = chainType
                            mAllCoinNftModel.data = mONftOutModel.nftIdList
                            WalletDaoManager.getInstance().insertAllCoinNftModel(mAllCoinNftModel)
                        } else {
                            // The whole stored list is replaced, not merged, so ids missing from
                            // the reply disappear locally.
                            dbNftModel.data = mONftOutModel.nftIdList
                            WalletDaoManager.getInstance().upDataAllCoinNftModel(dbNftModel)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 合并所有地址的资产
     */
    fun mergeAllAssetData(): Flow<CoinAssetModel> = flow {
        // Builds a request of chain type string to its sorted, distinct addresses, or null for a
        // chain with none.
        val json = JSONObject()
        for (coin in Coin.values()) {
            val chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
            val chains = WalletDaoManager.getInstance().getAddressModelForChainType(chainType)
                .map { it.address }
            val sortSet = chains.toSortedSet()
            json.put(chainType.toString(), if (sortSet.size > 0) sortSet else null)
        }
        try {
            // Emits only on success; a failed call or null body is logged and the flow completes
            // without emitting.
            val data = XwalletService.getInstance().assetAllInfo(json).execute().body()!!
            emit(data.data as CoinAssetModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For each chain key and address in the server asset map, asset registration runs only if that
     * address already has at least one stored coin. The same model instance is emitted afterwards.
     * A key that is not an integer makes toInt throw, and that is not caught.
     */
    fun mergeAssetData(coinAssetModel: CoinAssetModel): Flow<CoinAssetModel> = flow {
        coinAssetModel.assetMap.forEach { chainType, assetList ->
            val chain = chainType.toInt()
            val type = ServiceChainType.getChainType(chain)
            assetList?.forEach { item ->
                val address = item.address
                val addressModelList =
                    WalletDaoManager.getInstance()
                        .getAddressModelForAddressAndChainType(address, type.chainType)
                val localCoinList: MutableList<CoinModel> = mutableListOf()
                addressModelList.forEach { addressModel ->
                    if (addressModel.coinSingleId == null || addressModel.coinSingleId != -1L)
                        WalletDaoManager.getInstance()
                            .getCoinModelForSingleId(addressModel.coinSingleId)?.let {
                                localCoinList.add(it)
                            }
                }
                if (localCoinList.size > 0) {
                    addAllAsset(chain, coinAssetModel, address)
                }
            }
        }
        emit(coinAssetModel)
    }


    /**
     * 更新指定币种地址的余额
     */
    fun upDataCoinBalance(coin: Coin, address: String): Flow<Unit> = flow {
        // The Unit is emitted only after the balance call returns; anything it throws reaches the
        // collector.
        CoinRepository.getInstance().upDataBalance(coin, address)
        emit(Unit)
    }

    /**
     * For Bitcoin no request is made: a one-asset model with symbol BTC and an empty contract is
     * built, so addAllAsset links the native coin, and true is emitted. Other chains ask the
     * server and emit true on success or false on error, once for each Result the inner flow
     * yields.
     */
    suspend fun scanWalletCoinToAddress2(chainType: Int, address: String): Flow<Boolean> = flow {
        if (ServiceChainType.getChainType(chainType).coin == Coin.BITCOIN) {
            val coinAssetModel = CoinAssetModel()
            val coinAssetAddressModel = CoinAssetModel.CoinAssetAddressModel()
            val info = CoinAssetModel.CoinAssetInfoModel()
            info.symbol = "BTC"
            info.contractAddress = ""
            coinAssetAddressModel.contractInfoList = ArrayList()
            coinAssetAddressModel.contractInfoList.add(info)
            coinAssetAddressModel.address = address
            coinAssetModel.assetMap = mutableMapOf()
            var addressList = ArrayList<CoinAssetModel.CoinAssetAddressModel>()
            addressList.add(coinAssetAddressModel)
            // The key must be the chain type string, since addAllAsset looks the address list up
            // by chainType.toString().
            coinAssetModel.assetMap.put(chainType.toString(), addressList)
            addAllAsset2(chainType, coinAssetModel, address)
            emit(true)
        } else {
            requestFow {
                XwalletKtService.xwalletService
                    .assetInfo(address, chainType.toString())
            }.collect { mData ->
                var isScan = false
                when (mData) {
                    is Result.Success -> {
                        addAllAsset2(chainType, mData.data, address)
                        isScan = true
                    }
                    is Result.Error -> {
                        Log.e("tasksRun2", mData.exception.toString())
                    }
                }
                emit(isScan)
            }
        }
    }


    /**
     * Runs addAllAsset on the IO dispatcher and suspends until it ends. onCompletion logs any
     * exception and the empty catch then swallows it, so callers never see a failure.
     */
    suspend fun addAllAsset2(
        chainType: Int,
        coinAssetModel: CoinAssetModel,
        address: String
    ) {
        flow<Unit> {
            addAllAsset(chainType, coinAssetModel, address)
        }.onCompletion { cause ->
            cause?.printStackTrace()
        }.catch {
        }.flowOn(Dispatchers.IO).collect()
    }

    /**
     * Registers every asset of this address from the server model: an NFT triggers a rescan of the
     * chain's NFT list and a reload of local NFT data; a token that matches a wallet coin by
     * chain, contract and symbol is linked to the address; any other is created through
     * addNoAddCoinAsset. checkMainCoin runs afterwards in every case, even when the map has no
     * entry for this chain.
     */
    fun addAllAsset(
        chainType: Int,
        coinAssetModel: CoinAssetModel,
        address: String
    ) {
        coinAssetModel.assetMap[chainType.toString()]?.let { addressList ->
            if (addressList.size > 0)
                // Only the entry for the address argument is read (or the sole entry). The coins
                // found are linked to the address argument.
                (addressList.firstOrNull { it.address.equals(address, true) }
                    ?: addressList.singleOrNull())?.contractInfoList?.let { assetList ->
                    assetList.forEach { asset ->
                        asset ?: return@forEach
                        // Read again for each asset instead of once before the loop.
                        val coinData = getCoinListForIndex()
                        if (asset.isNft) {
                            // 添加NFT
                            val coin = getChainType(chainType).coin
                            // A full NFT rescan runs for each NFT asset in the list, each one a
                            // synchronous network call.
                            scanNftList(coin)
                            WalletServiceViewModelFactory
                                .getFactory()
                                .create(WalletServiceViewModel::class.java)
                                .getLocalNftData()
                        } else {
                            var exsitCoinModel: CoinModel? = null
                            exsitCoinModel = coinData.firstOrNull {
                                // isDuplicateCoin gets chain type, contract and symbol of both
                                // sides; the first wallet coin it accepts is the match.
                                CoinRepository.getInstance().isDuplicateCoin(
                                    chainType,
                                    it.chainType,
                                    asset.contractAddress,
                                    it.contract,
                                    asset.symbol,
                                    it.showSymbol
                                )
                            }
                            exsitCoinModel.let { mModel ->
                                if (mModel != null) {
                                    addAddressAndCheck(address, chainType, mModel)
                                } else {
                                    addNoAddCoinAsset(
                                        chainType,
                                        asset.contractAddress,
                                        asset.symbol,
                                        address
                                    )
                                }
                            }
                        }
                    }
                }
        }
        checkMainCoin(chainType, address)
    }

    /**
     * Collects the coins linked to this address on this chain, leaving out placeholder rows, and
     * keeps those whose showSymbol equals the chain coin's symbol. An address with no rows at all
     * returns at once, without adding anything.
     */
    fun checkMainCoin(chainType: Int, address: String) {
        val addressList: MutableList<CoinModel> = mutableListOf()
        val list = WalletDaoManager.getInstance()
            .getAddressModelForAddressAndChainType(address, chainType)
        if (list.isNotEmpty()) {
            list
                .filter {
                    return@filter it.coinSingleId != -1L
                }
                .forEach { addressModel ->
                    addressList.add(
                        WalletDaoManager.getInstance()
                            .getCoinModelForSingleId(addressModel.coinSingleId)
                    )
                }
        } else
            return
        val modelList = addressList
            .filter {
                if (it.showSymbol == getChainType(chainType).coin.symbol)
                    return@filter true
                else
                    return@filter false
            }
        // When none of the linked coins (or no coin yet) has the chain's native symbol, the native
        // coin is added with an empty contract.
        if (modelList.lastOrNull() == null)
            addNoAddCoinAsset(chainType, "", getChainType(chainType).coin.symbol, address)
        return
    }


    /**
     * 添加尚未添加的币种资产
     * One call at a time: scans of the same address run side by side, and each would add the coin it did not find.
     */
    @Synchronized
    fun addNoAddCoinAsset(
        chainType: Int,
        assetContract: String?,
        assetSymbol: String,
        address: String
    ) {
        // The chain type is resolved once here for its coin, used to choose the family branch and
        // the service instance.
        val reChainType = getChainType(chainType)
        val allCoinList = getUseAllLocalCoinModel()
        // Looks first in the full local coin catalog, using the same duplicate rule as
        // addAllAsset.
        var addCoinModel = allCoinList.firstOrNull {
            return@firstOrNull CoinRepository.getInstance().isDuplicateCoin(
                chainType,
                it.chainType,
                assetContract,
                it.contract,
                assetSymbol,
                it.showSymbol
            )
        }
        // An unknown Ethereum-family token with a contract is read from the chain (name, symbol,
        // decimals). It is kept only if symbol and title are both non-empty; any exception leaves
        // no coin to add.
        if (addCoinModel == null && reChainType.coin.parentCoin == Coin.ETHEREUM && !TextUtils.isEmpty(
                assetContract
            )
        ) {
            try {
                val isin = LocalCoinModel()
                isin.title =
                    EthereumService.getInstance(reChainType.coin)
                        .getErc20Name(assetContract, address)
                isin.symbol =
                    EthereumService.getInstance(reChainType.coin)
                        .getErc20Symbol(assetContract, address)
                isin.decimals =
                    EthereumService.getInstance(reChainType.coin)
                        .getErc20Decimals(assetContract, address)
                isin.img =
                    "https://raw.githubusercontent.com/trustwallet/assets/master/blockchains/${reChainType.coin.id}/assets/${
                        Keys.toChecksumAddress(
                            assetContract
                        )
                    }/logo.png"
                // The contract is stored in checksum form, the same form updataNftCacheList uses
                // for lookups.
                isin.contract = Keys.toChecksumAddress(assetContract)
                isin.chainType = reChainType.coin.coinType
                isin.status = 1
                isin.chainType = chainType
                isin.currencyId = -1
                addCoinModel = if (!TextUtils.isEmpty(isin.symbol) && !TextUtils.isEmpty(isin.title)) {
                    isin
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // For Tron an all-digit contract such as "123456" is treated as a TRC-10 token id,
        // anything else as a TRC-20 contract.
        if (addCoinModel == null && reChainType.coin.parentCoin == Coin.TRON && !TextUtils.isEmpty(
                assetContract
            )
        ) {
            try {
                val isin = LocalCoinModel()
                if (StringUtils.isAllNumeric(assetContract)) {
                    val trc10Info = TronService.getInstance().getTrc10Info(assetContract)
                    // The TRC-10 name and abbreviation come back as byte strings and are decoded
                    // as UTF-8.
                    isin.title = trc10Info.name.toStringUtf8()
                    isin.symbol = trc10Info.abbr.toStringUtf8()
                    isin.decimals = trc10Info.precision
                } else {
                    isin.title = TronService.getInstance().getTrc20Name(assetContract, assetContract)
                    isin.symbol =
                        TronService.getInstance().getTrc20Symbol(assetContract, assetContract)
                    isin.decimals =
                        TronService.getInstance().getTrc20Decimals(assetContract, assetContract)
                }
                isin.img =
                    "https://raw.githubusercontent.com/trustwallet/assets/master/blockchains/tron/assets/${assetContract}/logo.png"
                isin.contract = assetContract
                isin.chainType = reChainType.coin.coinType
                isin.status = 1
                isin.chainType = chainType
                isin.currencyId = -1
                addCoinModel = if (!TextUtils.isEmpty(isin.symbol) && !TextUtils.isEmpty(isin.title)) {
                    isin
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A catalog or chain-built coin may already be in the wallet list, so it is checked again;
        // an existing match is linked instead of inserting a second copy.
        if (addCoinModel != null) {
            val mAddModel = ConvterUntils.LocalCoinModelToCoinModel(addCoinModel)
            var isReplayModel: CoinModel? = null

            for (mModel in getCoinListForIndex()) {
                if (CoinRepository.getInstance().isDuplicateCoin(mAddModel, mModel)) {
                    // 找到相同币
                    isReplayModel = mModel
                    break
                }
            }

            if (isReplayModel == null) {
                // 添加币
                WalletDaoManager.getInstance().insertCoin(mAddModel)
                // 重新添加地址
                addAddressAndCheck(address, chainType, mAddModel)
            } else {
                addAddressAndCheck(address, chainType, isReplayModel)
            }
        }
    }

    /**
     * Links the address to the coin unless a row for that address, chain and coin already exists.
     * A placeholder row (coin id -1) is reused when present; otherwise a new row copies the
     * derivation path of the first row found for the address.
     */
    fun addAddressAndCheck(address: String, chainType: Int, exsitCoinModel: CoinModel) {
        val addList =
            WalletDaoManager.getInstance()
                .getAddressModelForAddressAndChainType(address, chainType)
        // An address with no row on this chain is not a wallet address here, so nothing is linked
        // or inserted.
        if (addList.size == 0) {
            return
        }
        val derivationPath = addList[0].derivationPath

        val exsitAddressModel =
            WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoinId(
                address,
                chainType, exsitCoinModel.singleId
            )
        if (exsitAddressModel.size == 0) {
            val noUseAddressModel =
                WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoinId(
                    address,
                    chainType,
                    -1
                )
            if (noUseAddressModel.size > 0) {
                // A null singleId stores a null coin id, so the row no longer counts as a -1
                // placeholder.
                noUseAddressModel[0].coinSingleId = exsitCoinModel.singleId?.toLong()
                WalletDaoManager.getInstance().upDataAddressModel(noUseAddressModel[0])
                checkHideCoinList(exsitCoinModel, noUseAddressModel[0])
            } else {
                val addModel =
                    AddressModel()
                addModel.derivationPath = derivationPath
                addModel.address = address
                addModel.chanType = chainType
                addModel.coinSingleId = exsitCoinModel.singleId?.toLong()
                Log.e(
                    "TAG",
                    "addAddressAndCheck: " + exsitCoinModel.showSymbol + "---" + exsitCoinModel.contract + "----" + addModel.address
                )
                WalletDaoManager.getInstance().insertAddressModel(addModel)
                checkHideCoinList(exsitCoinModel, addModel)
            }
        }
    }

    /**
     * Marks the address row hidden when the user's hide list holds its key. The key is
     * "address,chainType,symbol,contract" in lower case with Locale.ROOT, e.g. "0xAbC", 60,
     * "USDT", "0xDe" gives "0xabc,60,usdt,0xde"; a null contract appears as the text "null".
     */
    private fun checkHideCoinList(
        coinModel: CoinModel,
        addressModel: AddressModel
    ) {
        val hidelist = User.getWalletAccount().userInfoModel.hideCoinList
        val key =
            "${addressModel.address},${addressModel.chanType},${coinModel.symbol},${coinModel.contract}".lowercase(
                Locale.ROOT
            )
        if (hidelist.contains(key)) {
            addressModel.isHidde = 1
            WalletDaoManager.getInstance().upDataAddressModel(addressModel)
        }
    }

    /**
     * Runs only when an account exists and some wallet coin has a symbolId other than "0". Fetches
     * rates and daily changes in two separate requests, each failure logged on its own, and emits
     * one Unit after both. A throttled call or an empty id list emits nothing.
     */
    fun startRate(): Flow<Unit> = flow {
        if (User.getWalletAccount() != null) {
            val symbolIds = getCoinListForIndex().stream().filter {
                it.symbolId != "0"
            }.map { it.symbolId }.toList()
            // 两分钟内币种列表未变化时不重复请求
            if (symbolIds.isNotEmpty()) {
                // The lists are compared as strings, so the same ids in another order count as a
                // change. For example, [1, 2] again after 90 s is skipped, but after 130 s it is
                // requested.
                if (lastSymbolList == symbolIds.toString()) {
                    if (System.currentTimeMillis() - lastTime < 2 * 60 * 1000) {
                        return@flow
                    }
                }
                // Both fields are set before the requests, so a failed request still starts the
                // two-minute window.
                lastTime = System.currentTimeMillis()
                lastSymbolList = symbolIds.toString()

                try {
                    FunctionxRateService.getInstance()
                        .getExchangeRateDateBySymbolId(symbolIds).execute().body()!!
                        .let { response ->
                            if (response.code == DataResponse.SUCCESS_CODE) {
                                // Each returned key gets its own rate entry; keys absent from the
                                // reply keep their earlier values.
                                response.data.keys.forEach { key ->
                                    User.setRate(key, response.data[key])
                                }
                            }
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    FunctionxRateService.getInstance()
                        .getExchangeUnitDetailsBySymbol(symbolIds).execute().body()!!
                        .let { response ->
                            if (response.code == DataResponse.SUCCESS_CODE) {
                                response.data.keys.forEach { key ->
                                    val rankModel = response.data[key]!!
                                    // Rounds the daily change to two places half-up, then drops
                                    // trailing zeros, with no exponent: "3.14159" gives "3.14",
                                    // "2.500" gives "2.5", "1.999" gives "2", and "100.00" gives
                                    // "100".
                                    rankModel.percentChangeDay = BigDecimal(
                                        rankModel.percentChangeDay
                                    ).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros()
                                        .toPlainString()
                                    User.setRank(key, rankModel)
                                }
                            }
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                emit(Unit)

            }
        }
    }
}
