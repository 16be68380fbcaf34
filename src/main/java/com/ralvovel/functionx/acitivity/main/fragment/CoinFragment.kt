/*
 * Shows the assets of the selected address on one chain as a RecyclerView list, with a header for
 * the asset count and the legal-currency balance. initData must run first, because updataCoinList
 * does nothing until viewModel is initialised. lazyInit then builds a pending placeholder and
 * collects two flows from WalletServiceViewModel. Chain-data emissions re-run updataCoinList,
 * which finds the model on the IO dispatcher and passes it to isShowData. Scan-state events are
 * stored in lastScanData and applied through changeAdapterState2, and isShowData applies the
 * stored event again after every refresh.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.main.dialog.AddressDetailDialogFragment
import com.ralvovel.functionx.adapter.CoinAdapter
import com.ralvovel.functionx.constant.Constant
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.ext.changeScanState
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.model.MainSecondCoinModel
import com.ralvovel.functionx.view.AppCompatChangeTextView
import com.ralvovel.functionx.viewmodel.TronViewModel
import com.ralvovel.functionx.viewmodel.TronViewModelFactory
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Chain type this fragment lists. It keys the selected-address lookup, the comparison with
 * Constant.SelectChainType and the scan-state key.
 */
class CoinFragment(var chainType: Int = -1) : BaseFragment() {
    lateinit var viewModel: WalletServiceViewModel
    lateinit var coinAdapter: CoinAdapter
    /**
     * Model for the selected address. initFirstData sets it to a pending placeholder, and
     * updataCoinList replaces it or sets it to null when no model with an address is found.
     */
    var mainCoinModel: MainCoinModel? = null
    /**
     * Set only in lazyInit. Until then changeChain does not reset the list, and isShowData fills
     * the adapter but leaves the header views alone.
     */
    var isLoad = false
    lateinit var tronViewModel: TronViewModel
    /**
     * Latest scan event per key, where the key is the chain type text followed by the address
     * (chain type 3 and address "abc" give "3abc"). A newer event replaces the stored one, and
     * entries are kept across chain switches.
     */
    lateinit var lastScanData: MutableMap<String, WalletServiceViewModel.ScanCoinData>
    override fun getLayoutId(): Int {
        return R.layout.fragment_coin_list
    }

    /**
     * Pending state for v_line, stored by setLineShow while the view does not exist yet.
     */
    var isShowLine = false
    var mVisibility = 0

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        coinAdapter = CoinAdapter(ArrayList())
        lastScanData = LinkedHashMap()
        val linearLayoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rv_coin).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_coin).adapter = coinAdapter
        requireView().findViewById<AppCompatChangeTextView>(R.id.tv_legal).setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE)
        coinAdapter.setOnItemClickListener { _, _, position ->
            if (position < coinAdapter.data.size) {

                // The bounds check keeps the index inside data before this cast, which expects
                // every list item to be a MainSecondCoinModel.
                val coinModel = coinAdapter.data[position] as MainSecondCoinModel
                // For TRON, the account info is refreshed before the detail dialog opens.
                if (ServiceChainType.getChainType(coinModel.coinModel.chainType).coin == Coin.TRON)
                    tronViewModel.upDataTronAccountInfo(coinModel.addressModel.address)
                AddressDetailDialogFragment(coinModel).show(childFragmentManager, "addressDeetail")
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_asset_num).text = String.format(getString(R.string.menu_assets), "0")
        val footerView = LayoutInflater.from(context).inflate(R.layout.layout_coin_footer, null)
        coinAdapter.addFooterView(footerView)
        // Applies a visibility that setLineShow stored before the view existed.
        if (isShowLine) {
            setLineShow(mVisibility)
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        Log.e("TAG", "lazyInit: coin\u52a0\u8f7d\u9875\u9762")
        isLoad = true
        // Draws the pending placeholder before any flow emits.
        initFirstData()
        lifecycleScope.launch {
            viewModel.mChainDataShared
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).catch { it.printStackTrace() }
                .collect {
                    updataCoinList()
                }
        }
        lifecycleScope.launch {
            viewModel.scanState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch {
                    Log.e("initData", "Up Data Error ->>scanState")
                }.collect {
                    // The event is stored before it is applied, so a later isShowData can apply it
                    // again after the list reloads.
                    lastScanData[it.chainType.toString() + it.address] = it
                    changeAdapterState2(it)
                }
        }
        // Refreshes once straight away instead of waiting for the first chain-data emission.
        updataCoinList()
    }

    fun setLineShow(visibility: Int) {
        // Before the view exists, remember the visibility and apply it in initView
        if (view?.findViewById<View>(R.id.v_line) == null) {
            isShowLine = true
            mVisibility = visibility
        } else {
            requireView().findViewById<View>(R.id.v_line)?.run {
                this.visibility = visibility
            }
        }
    }


    override fun initData() {
        viewModel = WalletServiceViewModelFactory.getFactory().create(WalletServiceViewModel::class.java)
        tronViewModel = ViewModelProviders.of(this, TronViewModelFactory()).get(TronViewModel::class.java)
    }

    /**
     * Only a real change of chain clears the list and seeds a new placeholder, and only after
     * lazyInit. The refresh at the end runs in every case.
     */
    fun changeChain(chainType: Int) {
        if (this.chainType != chainType) {
            this.chainType = chainType
            if (isLoad) {
                coinAdapter.data.clear()
                coinAdapter.notifyDataSetChanged()
                initFirstData()
            }
        }
        updataCoinList()
    }

    /**
     * Applies a scan event only when its chain type and address match the current model; a null
     * event or a missing model does nothing. SUCCESS asks the view model to reload the chain's
     * main data; any other state is only redrawn. Inside run, chainType and address are the
     * model's properties, not the fragment's.
     */
    fun changeAdapterState2(scanCoin: WalletServiceViewModel.ScanCoinData?) {
        if (scanCoin == null) return
        mainCoinModel?.run {
            if (chainType == scanCoin.chainType && address.equals(scanCoin.address)) {
                blockState = scanCoin.state
                if (blockState == BlockState.SUCCESS) {
                    viewModel.startUpdataMainData(ServiceChainType.getChainType(chainType).coin)
                } else {
                    coinAdapter.changeScanState(mainCoinModel)
                }
            }
        }
    }

    /**
     * When the chain has no selected address, mainCoinModel is left unchanged.
     */
    private fun initFirstData() {
        val address = WalletDaoManager.getInstance().getSelectChain(chainType)
        address?.let {
            mainCoinModel = MainCoinModel()
            mainCoinModel?.run {
                derivationPath = address.derivationPath
                this.address = address.address
                // Inside run, this assigns the model's chainType, not the fragment's.
                chainType = address.chainType
                coin = ServiceChainType.getChainType(address.chainType).coin
                blockState = BlockState.PENDING
                coinAdapter.changeScanState(mainCoinModel)
            }
        }
    }

    /**
     * The flow emits exactly one model: the entry in dataMap whose address equals the selected
     * address. An empty MainCoinModel is emitted when there is no selected address, no list or no
     * match.
     */
    fun updataCoinList() {
        if (!this::viewModel.isInitialized) {
            return
        }
        Log.e("TAG", "updataCoinList: ${ServiceChainType.getChainType(chainType).coin}" )
        lifecycleScope.launch {
            flow<MainCoinModel> {
                WalletDaoManager.getInstance().getSelectChain(chainType)?.run {
                    val list = viewModel.dataMap.get(ServiceChainType.getChainType(chainType).coin) as List<MainCoinModel>?
                    val find = list?.firstOrNull { address == it.address }
                    if (find == null) {
                         emit(MainCoinModel())
                    } else {
                         emit(find)
                    }
                    // Ends the flow so the fallback emit below is not reached as well.
                    return@flow
                }
                emit(MainCoinModel())
            }.flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }
                .collect {
                    // An empty placeholder becomes null, so isShowData writes "0" for both the
                    // count and the balance.
                    if (it.address.isNullOrEmpty()) {
                        mainCoinModel = null
                        isShowData()
                    } else {
                        mainCoinModel = it
                        isShowData()
                    }
                }
        }
    }

    fun isShowData() {

        Log.e("TAG", "isShowData: ${ServiceChainType.getChainType(Constant.SelectChainType).coin}-----${ServiceChainType.getChainType(chainType).coin}")
        // Fragments for chains other than the selected one ignore the refresh completely.
        if (Constant.SelectChainType == chainType) {
            Log.e("TAG", "changeChain initData: list\u5237\u65b0\u6570\u636e"+ServiceChainType.getChainType(chainType).coin )
            coinAdapter.setList(mainCoinModel?.childData)
            // The adapter list has already been set here, so the list is filled even before
            // lazyInit.
            if (!isLoad) {
                Log.e("TAG", "changeChain initData: \u6ca1\u6709\u52a0\u8f7d\u51fa\u9875\u9762 \u6682\u65f6\u4e0d\u8bbe\u7f6eui"+ServiceChainType.getChainType(chainType).coin )
                return
            }
            if (mainCoinModel != null) {
                requireView().findViewById<AppCompatChangeTextView>(R.id.tv_legal)?.setChangeText(mainCoinModel?.allLegalBalance)
                coinAdapter.changeScanState(mainCoinModel)
                // With a null childData, the count text becomes "null", because toString is called
                // on the null size.
                requireView().findViewById<AppCompatTextView>(R.id.tv_asset_num)?.text = String.format(getString(R.string.menu_assets), mainCoinModel?.childData?.size.toString())
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_asset_num)?.text = String.format(getString(R.string.menu_assets), "0")
                requireView().findViewById<AppCompatChangeTextView>(R.id.tv_legal)?.setChangeText("0")
            }
            // Uses the same key format as the collector in lazyInit. A null model builds a key
            // from the text "null" twice.
            val lastScan = lastScanData[mainCoinModel?.chainType.toString() + mainCoinModel?.address]
            if (lastScan?.state == BlockState.SUCCESS) {
                // A stored success is only redrawn here, since the data has already been reloaded.
                mainCoinModel?.run {
                    blockState = BlockState.SUCCESS
                    coinAdapter.changeScanState(mainCoinModel)
                }
            } else {
                // A missing event or a state other than SUCCESS goes through changeAdapterState2,
                // which ignores null events and events for other addresses.
                changeAdapterState2(lastScan)
            }
        }
    }
}
