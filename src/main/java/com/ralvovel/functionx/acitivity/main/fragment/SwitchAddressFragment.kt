/*
 * Shows the stored addresses for one chain type in a list, lets the user pick one as the selected
 * address, and, in add mode, loads further candidate addresses so the user can add them. Stored
 * addresses are loaded into newData by getAllData when lazyInit runs. Candidate batches arrive
 * through addressLiveData into mergeData. Asset totals are copied in by mergeAssetData whenever
 * the wallet service flow emits. initData must run before lazyInit, because lazyInit reads
 * viewModel. Selection writes the chosen address to WalletDaoManager and posts
 * changeChainLiveData, and the host is told through ChangeAddressListener.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ralvovel.account.BitcoinUtil
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.common.base.BaseApplication
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.SwitchAddressAdapter
import com.ralvovel.functionx.ext.moveToPosition
import com.ralvovel.functionx.ext.toDerivationIndex
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.repository.CoinRepository
import com.ralvovel.functionx.repository.SilenceRepository
import com.ralvovel.functionx.utils.BalanceUtils
import com.ralvovel.functionx.view.AppLoadMoreViewBlack
import com.ralvovel.functionx.view.MyLinearLayoutManager
import com.ralvovel.functionx.viewmodel.AddressViewModel
import com.ralvovel.functionx.viewmodel.AddressViewModelFactory
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwitchAddressFragment(val changeAddressListener: ChangeAddressListener? = null) :
    BaseFragment(), OnLoadMoreListener {

    /**
     * Chain type id read from the "key_data" argument; every lookup and repository call in this
     * fragment goes through it.
     */
    var chainType = 0
    /**
     * True while the list is in add mode, where candidate addresses that are not yet added are
     * shown with a load-more footer.
     */
    var isAdd = false
    lateinit var viewModel: WalletServiceViewModel
    lateinit var addressViewModel: AddressViewModel
    lateinit var adapter: SwitchAddressAdapter
    /**
     * Set when add mode is entered so that the next mergeData scrolls once to the first candidate;
     * autoScroll clears it.
     */
    var isAutoScroll = false

    /**
     * Backing list shared with the adapter, so every change to it must be followed by a notify
     * call on the adapter.
     */
    lateinit var newData: MutableList<MainCoinModel>
    /**
     * Every candidate batch received so far, never cleared; mergeData re-checks all of it against
     * newData by derivation path.
     */
    lateinit var newAddressData: MutableList<MainCoinModel>

    override fun getLayoutId() = R.layout.fragment_switch_address

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // getInt falls back to 0 if the key is missing, so the !! only throws when the fragment
        // has no arguments at all.
        chainType = arguments?.getInt("key_data")!!
        newData = ArrayList()
        newAddressData = ArrayList()
        requireView().findViewById<RecyclerView>(R.id.rv_switch).layoutManager =
            MyLinearLayoutManager(mContext)
        adapter = SwitchAddressAdapter(newData,
            WalletDaoManager.getInstance().getSelectChain(chainType),
            isAdd,
            object : SwitchAddressAdapter.AddressAddListener {

                override fun addAddress(mainCoinModel: MainCoinModel) {
                    addressAddress(mainCoinModel)
                    changeAddressListener?.addAddressSuccess()
                }

            })
        adapter.setEmptyView( R.layout.layout_empty_switch_address )
        // A blank 40dp footer keeps the last row from sitting at the very bottom edge of the list.
        val foodView = AppCompatTextView(mContext)
        foodView.width = 100
        foodView.height = DensityUtils.dip2px(mContext,40f)
        adapter.addFooterView(foodView)
        requireView().findViewById<RecyclerView>(R.id.rv_switch).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val mainData = adapter.data[position] as MainCoinModel
            // In add mode, only addresses already added can be selected; candidates are added
            // through the adapter's addAddress callback instead.
            if (!isAdd || mainData.isAdd) {
                changeAddressListener?.selectAddressSuccess()
                val selectChain = WalletDaoManager.getInstance().getSelectChain(chainType)
                // The first selection for this chain inserts a row; later selections update the
                // existing row in place.
                if (selectChain == null) {
                    WalletDaoManager.getInstance().insertSelectChain(
                        mainData.chainType,
                        mainData.address,
                        mainData.derivationPath
                    )
                } else {
                    selectChain.address = mainData.address
                    selectChain.derivationPath = mainData.derivationPath
                    WalletDaoManager.getInstance().upDataSelectChain(selectChain)
                }
                viewModel.changeChainLiveData.postValue(true)
            }
        }
    }

    override fun initData() {
        addressViewModel =
            ViewModelProviders.of(this, AddressViewModelFactory())[AddressViewModel::class.java]
        viewModel = WalletServiceViewModelFactory.getFactory()
            .create(WalletServiceViewModel::class.java)
        lifecycleScope.launch {
            viewModel.mChainDataShared.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch {
                    it.printStackTrace()
                }.collect {
                    // Reads the current dataMap entry for this chain's coin rather than the
                    // emitted value, so any emission triggers a refresh from the shared map.
                    val list =
                        viewModel.dataMap[ServiceChainType.getChainType(chainType).coin]
                    list?.let { it1 -> mergeAssetData(it1) }
                }
        }
        addressViewModel.addressLiveData.observe(this) {
            mergeData(it)
        }
    }

    fun loadMoreData(isAdd: Boolean) {
        // Acts only on a real change of mode, so repeated calls with the same flag do nothing.
        if (!this.isAdd && isAdd) {
            this.isAdd = isAdd
            isAutoScroll = true
            adapter.loadMoreModule.isEnableLoadMore = true
            adapter.isAdd = isAdd
            adapter.loadMoreModule.loadMoreView = AppLoadMoreViewBlack()
            adapter.loadMoreModule.setOnLoadMoreListener(this)
            adapter.removeEmptyView()
            // Resetting the end state first lets loadMoreToLoading start loading again after an
            // earlier loadMoreEnd(true), so the first batch is requested through onLoadMore.
            adapter.loadMoreModule.loadMoreEnd(false)
            adapter.loadMoreModule.loadMoreToLoading()
            if (adapter.data.size == 0) {
                requireView().findViewById<ProgressBar>(R.id.loading_progress).visibility = View.VISIBLE
            }
        } else if (!isAdd && this.isAdd) {
            this.isAdd = isAdd
            adapter.isAdd = isAdd
            // Leaving add mode hides the load-more footer and drops the candidates that were never
            // added.
            adapter.loadMoreModule.loadMoreEnd(true)
            adapter.loadMoreModule.loadMoreComplete()
            removeNoAddAddress()
        }
    }

    private fun removeNoAddAddress() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // Only newData is trimmed; newAddressData keeps the candidates, so the next
                // mergeData puts them back.
                newData.removeIf { !it.isAdd }
            }
            withContext(Dispatchers.Main) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun addressAddress(mainCoinModel: MainCoinModel) {
        val coin = ServiceChainType.getChainType(chainType).coin
        lifecycleScope.launch {
            // The address is stored before the view model refreshes and subscribes, so those calls
            // see the new address.
            withContext(Dispatchers.IO) {
                CoinRepository.getInstance()
                    .addAddress(coin, mainCoinModel.derivationPath)
            }
            viewModel.startUpdataMainData(coin)
            SilenceRepository.getInstance().onHandleWork(true)
            viewModel.subAllAddress()
            withContext(Dispatchers.IO) {
                /**
                 * 在这里添加扫描该条链地址的 资产信息。然后需要 手动请求一次 nft 信息。
                 */
                delay(500L)
                viewModel.addScanWalletCoin(mainCoinModel.chainType, mainCoinModel.address)
                viewModel.upDataNftAssetInfo(coin)
            }
            val address = PreferencesUtil.getStringData(
                BaseApplication.getContext(),
                "key_select_chain_address"
            )
            // When no address has been selected yet for the app, the new address triggers a chain
            // change so the host can pick it up.
            if (address.isNullOrEmpty()) {
                viewModel.changeChainLiveData.postValue(true)
            }
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        // Builds newData from storage before asset totals are merged, because mergeAssetData
        // matches entries by address.
        getAllData()
        val coin = ServiceChainType.getChainType(chainType).coin
        mergeAssetData(viewModel.dataMap[coin])
        changeAddressListener?.resultSize(newData.size)
    }

    private fun getAllData() {
        BitcoinUtil.getLocalBitcoinCoinType()
        val addressList = WalletDaoManager.getInstance().getAddressModelForChainType(chainType)
        if (ServiceChainType.getChainType(chainType).coin == Coin.BITCOIN) {
            // For Bitcoin, the stored list is filtered through BitcoinUtil before any rows are
            // built.
            BitcoinUtil.filterBtcAddress(addressList)
        }
        // The same address can be stored more than once; the set keeps the first occurrence of
        // each, so one row is built per address.
        val newAddressList = addressList.map {
            it.address
        }.toSet().toList()
        for (address in newAddressList) {
            val mainModel = MainCoinModel()
            mainModel.coin = ServiceChainType.getChainType(chainType).coin
            mainModel.chainType = chainType
            mainModel.isAdd = true
            mainModel.address = address
            val addressList =
                WalletDaoManager.getInstance()
                    .getAddressModelForAddressAndChainType(address, chainType)
            // An address with no record for this chain type is skipped, and its derivation path is
            // taken from the first record found.
            if (addressList.isNotEmpty()) {
                mainModel.derivationPath = addressList[0].derivationPath
                newData.add(mainModel)
            }
        }
        if (newData.size > 1) {
            // Rows are ordered by derivation index, so path index 0 comes before 1 and 2.
            newData.sortBy {
                it.derivationPath.toDerivationIndex()
            }
        }
        adapter.notifyDataSetChanged()
        upDataBalance()
        adapter.removeEmptyView()
        adapter.setEmptyView(R.layout.layout_empty_switch_address)
    }


    fun upDataBalance() {
        for (item in adapter.data) {
            val coinModel = item as MainCoinModel
            // FX_DEX and Bitcoin rows get no per-address balance fetch here.
            if (ServiceChainType.getChainType(coinModel.chainType).coin == Coin.FX_DEX) {
                continue
            } else if (ServiceChainType.getChainType(coinModel.chainType).coin == Coin.BITCOIN) {
                continue
            }
            lifecycleScope.launch {
                // Only empty balances are fetched, so calling this after each merge does not
                // refetch rows that already have a value.
                if (coinModel.chainBalance.isNullOrEmpty()) {
                    withContext(Dispatchers.IO) {
                        coinModel.chainBalance = CoinRepository.getInstance()
                            .getChainBalance(coinModel.coin, coinModel.address)
                    }
                    withContext(Dispatchers.Main) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    fun mergeAssetData(data : List<MainCoinModel>?) {
        data?.let {
            lifecycleScope.launch {
                // Non-FX_DEX chains copy assets from view-model models with the same address;
                // FX_DEX sums the per-address entries in dexUsdtMap instead.
                if (ServiceChainType.getChainType(chainType).coin != Coin.FX_DEX){
                    withContext(Dispatchers.Main) {
                        it?.let { addressList ->
                            for (main in addressList) {
                                for (addMain in newData) {
                                    if (main.address == addMain.address) {
                                        addMain.childData = main.childData
                                        addMain.allLegalBalance = main.allLegalBalance
                                    }
                                }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        adapter.notifyDataSetChanged()
                    }
                }else{
                    withContext(Dispatchers.Main){
                        for (addressModel in newData) {
                            // The key is the chain type followed by the address, so chain 3 and
                            // address "0xab" give "30xab".
                            val dexData = viewModel.dexUsdtMap["" + chainType + addressModel.address]
                            if (dexData != null) {
                                var allBalance = BigDecimal(0)
                                for (dexModel in dexData) {
                                    // Balances are summed as BigDecimal, so entries "1.5" and "2"
                                    // give 3.5, which is then formatted as a legal-currency
                                    // amount.
                                    allBalance = allBalance.add(BigDecimal(dexModel.balance))
                                }
                                addressModel.allLegalBalance = BalanceUtils.formatLegalBalance(allBalance.toPlainString())
                                addressModel.childDexData = dexData
                            }
                        }

                    }
                    withContext(Dispatchers.Main) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    @Synchronized
    fun mergeData(receiveData: List<MainCoinModel>) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                newAddressData.addAll(receiveData)
                for (coinModel in newAddressData) {
                    var isFind = false
                    for (addModel in newData) {
                        // Candidates are matched by derivation path, so a batch that repeats
                        // earlier paths adds nothing new.
                        if (coinModel.derivationPath == addModel.derivationPath) {
                            isFind = true
                            break
                        }
                    }
                    if (!isFind) {
                        newData.add(coinModel)
                    }
                }
                if (newData.size > 1) {
                    newData.sortBy {
                        it.derivationPath.toDerivationIndex()
                    }
                }
            }
            withContext(Dispatchers.Main) {
                adapter.loadMoreModule.loadMoreComplete()
                requireView().findViewById<ProgressBar>(R.id.loading_progress).visibility = View.GONE
                upDataBalance()
            }
            // The pause gives the list time to lay out the new rows before autoScroll moves to one
            // of them.
            delay(500)
            withContext(Dispatchers.Main) {
                if (isAutoScroll) {
                    autoScroll()
                }
            }
        }
    }

    fun autoScroll() {
        for ((position,item) in newData.withIndex()) {
            // Stops at the first row that has not been added, which after sorting is the
            // lowest-index candidate.
            if (!item.isAdd) {
                val view = requireView().findViewById<RecyclerView>(R.id.rv_switch)
                view.moveToPosition(position)
                break
            }
        }
        isAutoScroll = false
    }

    override fun onLoadMore() {
        val coin = ServiceChainType.getChainType(chainType).coin
        // The created addresses come back through addressLiveData, which feeds mergeData.
        addressViewModel.creatAllAddress(coin = coin)
    }

    /**
     * Callbacks to the host: a row was selected, an address was added, and the row count after the
     * initial load in lazyInit.
     */
    interface ChangeAddressListener {
        fun selectAddressSuccess()
        fun addAddressSuccess()
        fun resultSize(size: Int)
    }

}
