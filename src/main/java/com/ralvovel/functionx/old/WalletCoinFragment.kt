/*
 * Shows the wallet addresses of one coin as a RecyclerView list, with a side index bar for jumping
 * through rows and a footer button for adding addresses. initData builds the view model and
 * collects two flows while the fragment is at least STARTED. Chain data refills the shared `data`
 * list for the current coin and then resets or redraws the adapter. Scan results update each row's
 * block state and reload data on success. The side bar fades out 300 ms after scrolling stops.
 * initData uses walletCoinAdapter, so initView (which calls initAdapter) has to have run first.
 */
package com.ralvovel.functionx.old

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.main.dialog.AddressDetailDialogFragment
import com.ralvovel.functionx.acitivity.main.dialog.AddressSelectDialogFragment
import com.ralvovel.functionx.acitivity.pub.PublicSelectNewAddressDialogFragment2
import com.ralvovel.functionx.adapter.WalletCoinAdapter
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.model.MainSecondCoinModel
import com.ralvovel.functionx.repository.CoinRepository
import com.ralvovel.functionx.repository.SilenceRepository
import com.ralvovel.functionx.view.IndicatorDropView
import com.ralvovel.functionx.view.MyLinearLayoutManager
import com.ralvovel.functionx.view.WaveSideBar
import com.ralvovel.functionx.viewmodel.TronViewModel
import com.ralvovel.functionx.viewmodel.TronViewModelFactory
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalletCoinFragment : BaseFragment(), AddressSelectDialogFragment.AddressSelectDialogListener {

    lateinit var viewModel: WalletServiceViewModel
    lateinit var walletCoinAdapter: WalletCoinAdapter

    private lateinit var tronViewModel: TronViewModel

    /**
     * Placeholder only; onCreate overwrites it from the "key_coin" argument.
     */
    var coin: Coin = Coin.ETHEREUM
    var mAnimation: AlphaAnimation = AlphaAnimation(1.0F, 0F)

    /**
     * Holds the pending fade-out timer so that a new scroll can dispose it before it hides the
     * side bar.
     */
    var mSideBarDisposable: Disposable? = null

    override fun getLayoutId() = R.layout.fragment_wallet_coin

    /**
     * This list is handed to the WalletCoinAdapter constructor. changeData and the chain-data
     * collector clear and refill it in place, then pass it to setList or notify the adapter.
     */
    var data: MutableList<MainCoinModel> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // The fragment must be created with a Coin under "key_coin". A missing bundle or key gives
        // null, and the non-null cast then throws.
        coin = bundle?.getSerializable("key_coin") as Coin
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initAdapter()
        tronViewModel = ViewModelProviders.of(this, TronViewModelFactory())
            .get(TronViewModel::class.java)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both keys are read back in onViewStateRestored.
        outState.putSerializable("key_listData", data as Serializable?)
        outState.putSerializable("key_coin", coin as Serializable)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // The !! means any saved state lacking "key_listData" throws here. Otherwise the data
            // reference is replaced by the restored list.
            data = (savedInstanceState.getSerializable("key_listData") as MutableList<MainCoinModel>?)!!
            coin = savedInstanceState.getSerializable("key_coin") as Coin
        }
    }

    private fun initAdapter() {
        val linearLayoutManager = MyLinearLayoutManager(mContext)
        // view!! requires the fragment's view to exist, so this can only run after the view is
        // created.
        view!!.findViewById<RecyclerView>(R.id.rvCoin).layoutManager = linearLayoutManager
        walletCoinAdapter =
            WalletCoinAdapter(data, object : WalletCoinAdapter.WalletChildItemClickListener {
                override fun clickChildItem(position: Int, childPosition: Int) {
                    // Positions outside the adapter's data list are ignored rather than indexed.
                    if (position < walletCoinAdapter.data.size) {
                        val mainCoinModel = walletCoinAdapter.data[position] as MainCoinModel
                        val mainSecondCoinModel: MainSecondCoinModel =
                            mainCoinModel.childData?.get(childPosition) as MainSecondCoinModel
                        // For TRON addresses the account info is refreshed before the detail
                        // dialog opens.
                        if (ServiceChainType.getChainType(mainSecondCoinModel.coinModel.chainType).coin == Coin.TRON) {
                            tronViewModel.upDataTronAccountInfo(mainSecondCoinModel.addressModel.address)
                        }
                        val addressDetailDialogFragment =
                            AddressDetailDialogFragment(mainSecondCoinModel)
                        addressDetailDialogFragment.show(
                            childFragmentManager,
                            "addressDeetail"
                        )
                    }
                }
            }).apply {
                setOnItemClickListener { adapter, view, position ->
                    val it = adapter.data[position] as MainCoinModel
                }
            }
        view!!.findViewById<RecyclerView>(R.id.rvCoin).setAdapter(walletCoinAdapter)

        view!!.findViewById<RecyclerView>(R.id.rvCoin)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // State 0 is RecyclerView's idle state, which schedules the fade-out. Any
                    // other state cancels a pending fade and any running animation, so the bar
                    // stays visible while scrolling.
                    if (newState == 0) {
                        sideBarState()
                    } else {
                        if (mSideBarDisposable != null && !mSideBarDisposable!!.isDisposed()) {
                            mSideBarDisposable!!.dispose()
                        }
                        view!!.findViewById<WaveSideBar>(R.id.wsb_sidebar).clearAnimation()
                        mAnimation.cancel()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Keeps the side bar's highlighted index in step with the first visible row.
                    view!!.findViewById<WaveSideBar>(R.id.wsb_sidebar)
                        .setReverseIndex(linearLayoutManager.findFirstVisibleItemPosition())
                }
            })
    }

    var isTouchView = false

    /**
     * Observable.timer emits on RxJava's computation scheduler, so the alpha change is posted to
     * the UI thread. The safe calls skip it if the activity or view is gone by then.
     */
    fun sideBarState() {
        mSideBarDisposable =
            Observable.timer(300, TimeUnit.MILLISECONDS).subscribe({
                    activity?.runOnUiThread {
                        view?.findViewById<WaveSideBar>(R.id.wsb_sidebar)?.setAlpha(0f)
                    }
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Switches the shown coin using the view model's cached map. A coin with no entry yields an
     * empty list and so clears all rows. Needs viewModel and walletCoinAdapter already set.
     */
    fun changeData(coin: Coin) {
        this.coin = coin
        data.clear()
        val newData = viewModel.dataMap[coin] ?: mutableListOf()
        data.addAll(newData)
        walletCoinAdapter.let {
            it.setList(data)
        }
        setSideBarItem()
    }

    var changeUpdata = false
    /**
     * The flag is read by the chain-data collector and by changeAdapterState2. Passing true also
     * pushes the current list to the adapter immediately, if it has been built.
     */
    fun changeUpdata(isUpdata: Boolean) {
        changeUpdata = isUpdata
        if (isUpdata) {
            if (::walletCoinAdapter.isInitialized) {
                walletCoinAdapter.setList(data)
            }
        }
    }

    override fun initData() {
        // The view model comes from a shared factory rather than ViewModelProviders, unlike
        // tronViewModel.
        viewModel =
            WalletServiceViewModelFactory.getFactory().create(WalletServiceViewModel::class.java)
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and restarts on each return to
            // STARTED. Errors are only logged, after which this collection ends.
            viewModel.scanState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch {
                    Log.e("initData", "Up Data Error ->>scanState")
                }
                .collect {
                    //  将链状态转换为数据问题
                    changeAdapterState2(it)
                }
        }
        lifecycleScope.launch {
            viewModel.mChainDataShared
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch {
                    Log.e("initData", "Up Data Error ->>mChainDataShared")
                }
                .collect {
                    // The list the adapter reads is mutated on the main thread.
                    withContext(Dispatchers.Main) {
                        data.clear()
                        // The emission is a map keyed by coin; a missing key clears the rows.
                        val newData = it[coin] ?: mutableListOf()
                        data.addAll(newData)
                    }
                    // The adapter list is set only while changeUpdata is true; otherwise the
                    // adapter is just notified that its data changed.
                    if (changeUpdata) {
                        withContext(Dispatchers.Main) {
                            walletCoinAdapter.setList(data)
                        }
                    } else {
                        walletCoinAdapter.notifyDataSetChanged()
                    }
                    // The index bar is rebuilt only when its item count differs from the row
                    // count. For example, 5 rows and 5 items skips the rebuild.
                    if (view!!.findViewById<WaveSideBar>(R.id.wsb_sidebar) != null && data.size != view!!.findViewById<WaveSideBar>(R.id.wsb_sidebar).itemsSize) {
                        setSideBarItem()
                    }
                }
        }
        // addFootView returns early if a footer already exists, so a repeated initData does not
        // add a second one.
        addFootView()
        viewModel.startUpdataMainData(coin)
        setSideBarItem()
        // The bar starts hidden and is faded out again by sideBarState after scrolling.
        view!!.findViewById<WaveSideBar>(R.id.wsb_sidebar).setAlpha(0f)
        view!!.findViewById<WaveSideBar>(R.id.wsb_sidebar)
            .setOnSelectIndexItemListener(object : WaveSideBar.OnSelectIndexItemListener {
                override fun onSelectIndexItem(index: String) {
                    // isTouchView is true while a side-bar index is being touched and reset in
                    // onCancel.
                    isTouchView = true
                }
                override fun onSelectBaseLineY(baseLineY: Float, selectTab: String) {
                    isTouchView = true
                    //显示下拉
                    view!!.findViewById<IndicatorDropView>(R.id.idv_drop_view)
                        .setVisibility(View.VISIBLE)
                    // 设置滑块的位置，因为坐标是baseline的，所以要减掉自身的一半
                    view!!.findViewById<IndicatorDropView>(R.id.idv_drop_view).setY(baseLineY - view!!.findViewById<IndicatorDropView>(
                        R.id.idv_drop_view
                    ).getHeight() / 2)
                    //设置滑块的文字
                    view!!.findViewById<IndicatorDropView>(R.id.idv_drop_view).setText(selectTab)
                    // 改变RecyclerView的第一个可见位置
                    val position = if (selectTab == "↓") {
                        // The "↓" tab maps to position 101. Other tabs are 1-based numbers, so "3"
                        // scrolls to position 2. Any other non-numeric label would make toInt
                        // throw.
                        101
                    } else {
                        selectTab.toInt() - 1
                    }
                    view!!.findViewById<RecyclerView>(R.id.rvCoin).scrollToPosition(position)
                    val mLayoutManager = view!!.findViewById<RecyclerView>(R.id.rvCoin)
                        .getLayoutManager() as LinearLayoutManager
                    // An offset of 0 pins the target row to the top; scrollToPosition alone only
                    // makes it visible somewhere.
                    mLayoutManager.scrollToPositionWithOffset(position, 0)
                }


                override fun onCancel() {
                    view!!.findViewById<IndicatorDropView>(R.id.idv_drop_view).setVisibility(View.GONE)
                    isTouchView = false
                }
            })
    }

    /**
     * More than 2 distinct addresses gives one index item per address, and 2 or fewer gives none.
     * For example, 3 addresses give 3 items and 2 give 0. Tighter padding applies whenever there
     * are 9 or fewer.
     */
    fun setSideBarItem() {
        if (view!!.findViewById<WaveSideBar>(R.id.wsb_sidebar) != null) {
            if (getAddressSize() > 2) {
                view!!.findViewById<WaveSideBar>(R.id.wsb_sidebar).setIndexItems(getAddressSize())
            } else {
                view!!.findViewById<WaveSideBar>(R.id.wsb_sidebar).setIndexItems(0)
            }
            if (getAddressSize() <= 9) {
                view!!.findViewById<WaveSideBar>(R.id.wsb_sidebar)
                    .setPadding(DensityUtils.dp2px(context, 5f), 0, DensityUtils.dp2px(context, 8f), 0)
            }
        }
    }

    /**
     * Counts distinct address strings stored for the coin's node chain type, so [a, b, a] gives 2.
     * The lookup runs on the calling thread, which is the main thread from initData.
     */
    private fun getAddressSize(): Int {
        val chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
        val addressModelForChainType: List<AddressModel> =
            WalletDaoManager.getInstance().getAddressModelForChainType(chainType)
        val addresses = addressModelForChainType.map { it.address }
        return addresses.toSortedSet().size
    }

    private fun addFootView() {
        // A non-zero footer count means the add-address footer is already attached.
        if (walletCoinAdapter.footerLayoutCount != 0) return
        val footer =
            LayoutInflater.from(context).inflate(R.layout.layout_add_address_foot, null)
        walletCoinAdapter.addFooterView(footer)
        footer.findViewById<View>(R.id.cv_add_coin).setOnClickListener { showChainDialog() }
    }

    private fun showChainDialog() {
        showAddressDialog(coin)
    }

    fun showAddressDialog(coin: Coin) {
        // The callback's addressModel!! throws if the dialog reports null.
        PublicSelectNewAddressDialogFragment2.getInstance(coin) { addressModel ->
            lifecycleScope.launch {
                // The address is persisted on IO before the reload is started. Afterwards
                // background work runs, the view model subscribes to all addresses, and after 500
                // ms the new address is registered for scanning.
                withContext(Dispatchers.IO) {
                    CoinRepository.getInstance().addAddress(coin, addressModel!!.derivationPath)
                }
                viewModel.startUpdataMainData(coin)
                SilenceRepository.getInstance().onHandleWork(true)
                //获得list里的地址资产
                viewModel.subAllAddress()
                //添加地址后，重新启动网络探测
                withContext(Dispatchers.IO) {
                    delay(500)
                    viewModel.addScanWalletCoin(addressModel.chanType, addressModel.address)
                }
            }
        }.show(childFragmentManager, "address1")
    }

    //处理状态
    fun changeAdapterState2(scanCoinData: WalletServiceViewModel.ScanCoinData) {
        // Rows match on both chain type and address, and only the first match is updated. A scan
        // result with no matching row is ignored.
        val matchedRow = data.firstOrNull { it.chainType == scanCoinData.chainType &&  it.address == scanCoinData.address }
        if (matchedRow != null) {
            matchedRow.blockState = scanCoinData.state
            // SUCCESS asks the view model to reload data for the current coin instead of redrawing
            // the row. Other states redraw the list only while changeUpdata is true.
            if (matchedRow.blockState === BlockState.SUCCESS) {
                viewModel.startUpdataMainData(coin)
            } else if (changeUpdata) {
                walletCoinAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Required by AddressSelectDialogListener; here it does nothing.
     */
    override fun delectAdress(address: String, chainType: Int) {
    }
}
