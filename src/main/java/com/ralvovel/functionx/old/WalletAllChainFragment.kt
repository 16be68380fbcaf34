/*
 * Shows each chain's token balances in a list, first from a cached JSON snapshot and then rebuilt
 * whenever the view model emits its coin map. initView must run before initData, because
 * loadLastCacheData needs the adapter and both collectors need viewModel. startScan groups each
 * chain's tokens, sums the balances of duplicates, orders them and replaces the adapter list.
 * Scan-state updates are kept in stateMap so rebuilt lists keep them. onStop writes the adapter
 * data back under the same key that loadLastCacheData reads.
 */
package com.ralvovel.functionx.old

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.ResourcesModel
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.GsonUtils
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.WalletAllChainAdapter
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.model.AllChainModel
import com.ralvovel.functionx.model.AllChainSecondModel
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.utils.BalanceUtils
import com.ralvovel.functionx.view.MyLinearLayoutManager
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WalletAllChainFragment: BaseFragment() {
    var mOnItemClickListener: OnItemClickListener? = null
    lateinit var allChainAdapter: WalletAllChainAdapter
    lateinit var viewModel: WalletServiceViewModel
    /**
     * Latest BlockState per chain, keyed by chainType.toString(). It outlives the list rebuilds in
     * startScan, which copy these states onto fresh models.
     */
    var stateMap = mutableMapOf<String, BlockState>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_all_chain
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initAdapter()
        viewModel = WalletServiceViewModelFactory.getFactory().create(
            WalletServiceViewModel::class.java
        )
    }

    private fun initAdapter() {
        val linearLayoutManager = MyLinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rvCoin).layoutManager = linearLayoutManager
        allChainAdapter = WalletAllChainAdapter(ArrayList<AllChainModel>())
        requireView().findViewById<RecyclerView>(R.id.rvCoin).adapter =allChainAdapter
        // The listener is read only once, here, so a listener given to setOnItemClickListener
        // after initView is stored but never reaches the adapter.
        allChainAdapter.setOnItemClickListener(mOnItemClickListener)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?){
        this.mOnItemClickListener = mOnItemClickListener
    }

    override fun initData() {
        loadLastCacheData()
        // Both collectors run only while the fragment is at least STARTED. After catch prints an
        // error the flow completes, so that collector stops until the view is recreated.
        lifecycleScope.launch {
            viewModel.scanState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { it.printStackTrace() }
        .collect {
            changePendingState(it)
        } }
        lifecycleScope.launch {
            viewModel.mChainDataShared.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { it.printStackTrace() }
                .collect {
                    startScan(it)
            } }
    }
    /**
     * With no cache record or empty resources, the adapter gets an empty list.
     */
    fun loadLastCacheData() {
        var cacheData: List<AllChainModel> = ArrayList<AllChainModel>()
        WalletDaoManager.getInstance().query("chain_cache_date_new")?.let {
            if (!it.resources.isNullOrEmpty()) {
                cacheData = GsonUtils.fromJson<List<AllChainModel>>(
                    it.resources,
                    object : TypeToken<List<AllChainModel>>() {}.type
                )
            }
        }
        allChainAdapter.setNewInstance(cacheData.toMutableList())
    }

    /**
     * Updates only the first model of the matching chain type that has no child tokens. When none
     * matches, stateMap is left unchanged, yet the whole list is still redrawn.
     */
    @Synchronized
    fun changePendingState(scanCoinData: WalletServiceViewModel.ScanCoinData){
        for (allChainModel in allChainAdapter.data) {
            // A chain already showing tokens, say two children, is skipped, so its state is
            // neither shown nor recorded.
            if (allChainModel.chainType == scanCoinData.chainType&&allChainModel.childData.size==0) {
                stateMap.put(scanCoinData.chainType.toString(),scanCoinData.state)
                allChainModel.blockState = scanCoinData.state

                break
            }
        }
        allChainAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the list from whatever viewModel.dataMap holds at call time.
     */
    fun upDataList(){
        lifecycleScope.launch{
            val coinListData = viewModel.dataMap
                startScan(coinListData)
        }
    }

    /**
     * Builds the list on the IO dispatcher and hands the result to the adapter in the caller's
     * context.
     */
    suspend fun startScan(map: Map<Coin, List<MainCoinModel>>){
        flow {
            val allChainData: MutableList<AllChainModel> = ArrayList<AllChainModel>()
            var depositList: List<Coin>? = null
            try {
                // The chain order comes from the saved "chain_cache_tab" list. A parse failure is
                // printed and treated as no list.
                WalletDaoManager.getInstance().queryResource("chain_cache_tab")?.let {
                        depositList =
                            GsonUtils.fromJson<List<Coin>>(
                                it,
                                object : TypeToken<ArrayList<Coin>>() {}.type
                            )
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (depositList == null || depositList!!.isEmpty()) {
                // With no saved order, every Coin value is used in declaration order.
                depositList = Coin.values().toMutableList()
            }
            for (coin in depositList!!) {
                var mainCoinList = map[coin]
                // Coins missing from the map get no row at all.
                if (mainCoinList != null) {
                    val allChain = AllChainModel()
                    allChain.setCoin(coin)
                    allChain.setChainType(FunctionxNodeConfig.getInstance().getNodeChainType(coin))
                    // Reapplies a scan state received earlier, so a rebuild does not reset it.
                    stateMap[allChain.chainType.toString()]?.let {
                        allChain.blockState = (it)
                    }
                    val childrenData = ArrayList<AllChainSecondModel>()
                    allChain.childData =childrenData
                    for (mainCoinModel in mainCoinList) {
                        for (mainSecondCoinModel in mainCoinModel.childData) {
                            // Tokens without a contract on both sides match by symbol alone.
                            // Otherwise both contract and symbol must be equal, so a contract
                            // token never merges with a native one of the same symbol.
                            var findData = childrenData.find { allChainSecondModel ->
                                if (mainSecondCoinModel.coinModel.contract.isNullOrEmpty()&&allChainSecondModel.contract.isNullOrEmpty()){
                                    mainSecondCoinModel.coinModel.originalSymbol == allChainSecondModel.symbol
                                }else mainSecondCoinModel.coinModel.contract == allChainSecondModel.contract&&mainSecondCoinModel.coinModel.originalSymbol == allChainSecondModel.symbol
                            }
                            if (findData==null){
                                val chainSecondModel =  AllChainSecondModel()
                                chainSecondModel.contract = (mainSecondCoinModel.coinModel.contract)
                                chainSecondModel.decimal = (mainSecondCoinModel.coinModel.decimals)
                                chainSecondModel.symbol = (mainSecondCoinModel.coinModel.originalSymbol)
                                // An empty balance is stored as "0" so later BigDecimal additions
                                // on this entry can parse it.
                                if (mainSecondCoinModel.addressModel.digitalBalance.isNullOrEmpty()){
                                    chainSecondModel.digitalBalance = "0"
                                }else{
                                    chainSecondModel.digitalBalance =(mainSecondCoinModel.addressModel.digitalBalance)
                                }
                                chainSecondModel.legalBalance = (mainSecondCoinModel.addressModel.legalBalance)
                                chainSecondModel.img = (mainSecondCoinModel.coinModel.img)
                                childrenData.add(chainSecondModel)
                            }else{
                                // Merges a duplicate token by adding balances, for example "1.5"
                                // plus "2" gives "3.5". An empty incoming balance leaves the
                                // stored one as is.
                                if (!mainSecondCoinModel.addressModel.digitalBalance.isNullOrEmpty()){
                                    val digitalBalance =
                                        BigDecimal(findData.digitalBalance).add(
                                            BigDecimal(
                                                mainSecondCoinModel.addressModel.digitalBalance
                                            )
                                        )
                                    findData.digitalBalance = digitalBalance.toPlainString()
                                }
                                if (!mainSecondCoinModel.addressModel.legalBalance.isNullOrEmpty()){
                                    val lastLegal = findData.legalBalance
                                    // An empty stored fiat value counts as 0 before adding.
                                    findData.legalBalance = BigDecimal(if (lastLegal.isNullOrEmpty()) "0" else lastLegal).add(
                                        BigDecimal(mainSecondCoinModel.addressModel.legalBalance)
                                    ).toPlainString()
                                }
                            }
                            // The chain total adds every entry's fiat value, whether the entry was
                            // new or merged.
                            if (!mainSecondCoinModel.addressModel.legalBalance.isNullOrEmpty()){
                                var lastAmount = allChain.allTotalLegal
                                if (lastAmount.isNullOrEmpty()) {
                                    lastAmount = "0"
                                }
                                val allTotalLegal = BigDecimal(lastAmount).add(
                                    BigDecimal(
                                        mainSecondCoinModel.addressModel.legalBalance
                                    ))
                                allChain.setAllTotalLegal(allTotalLegal.toPlainString())
                            }

                        }
                        // keep the first entry on top, then tokens with a fiat value, then the rest by balance
                        if (childrenData.size>0){
                            // This block runs after each main coin's tokens, rebuilding childData
                            // from childrenData, which stays in insertion order. The first entry
                            // keeps its place whatever its balance. subList(1, size) is empty when
                            // there is one entry.
                            val firstData = childrenData[0]
                            val haveBalance = childrenData.subList(1,childrenData.size).filter { !TextUtils.isEmpty(it.legalBalance) }.toMutableList()
                            val haveNotBalance =   childrenData.subList(1,childrenData.size).filter { TextUtils.isEmpty(it.legalBalance) }.toMutableList()
                            // Sorted by fiat value as a double, largest first. For example A,
                            // B("5"), C(""), D("10") becomes A, D, B, C.
                            haveBalance.sortWith(Comparator { o1, o2-> o2.legalBalance.toDouble().compareTo(o1.legalBalance.toDouble()) })
                            // Entries with no fiat value are sorted by digital balance, largest
                            // first, after scaling by each token's own decimal count.
                            haveNotBalance.sortWith(Comparator { o1, o2 ->  BalanceUtils.formatDigitalBalanceNoDot(o2.decimal,o2.digitalBalance).toDouble().compareTo(BalanceUtils.formatDigitalBalanceNoDot(o1.decimal,o1.digitalBalance).toDouble()) })
                            allChain.childData = ArrayList<AllChainSecondModel>()
                            allChain.childData.add(firstData)
                            allChain.childData.addAll(haveBalance)
                            allChain.childData.addAll(haveNotBalance)
                        }
                    }
                    allChainData.add(allChain)

                }
            }
            // One list is emitted per call, and a failure anywhere in the block is printed, so
            // nothing is emitted.
            emit(allChainData)
        }.catch {
            it.printStackTrace()
        }.flowOn(Dispatchers.IO)
            .collect{
                // Replaces the adapter's whole data set with the rebuilt list.
                allChainAdapter.setList(it)
            }
    }

    /**
     * Saves the adapter data as JSON, block states included, so the next loadLastCacheData shows
     * the same rows.
     */
    override fun onStop() {
        super.onStop()
        val ResourcesModel = ResourcesModel()
        ResourcesModel.dataType = "chain_cache_date_new"
        ResourcesModel.resources = GsonUtils.toJson(allChainAdapter.data)
        WalletDaoManager.getInstance().insertResources(ResourcesModel)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
