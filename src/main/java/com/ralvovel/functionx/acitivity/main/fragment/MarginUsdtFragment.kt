/*
 * Shows the asset pairs that a remote service reports for the wallet's selected FX_DEX chain, with
 * a count header and an empty view that switches between a loading state and a finished state.
 * initView builds the adapter and list, initData wires row clicks to a tip dialog, and lazyInit
 * adds the header and empty view, enables loading and fetches. loadData queries on the IO
 * dispatcher and caches a successful result in the view model's map keyed by chain. A failed query
 * falls back to that cache, after which the list, header count and empty view are all refreshed.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.dialog.PublicTipsDialogFragment
import com.ralvovel.common.http.DataResponse
import com.ralvovel.common.view.LoadingView
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.MarginUsdtAdapter
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.ext.setEmptyFont
import com.ralvovel.functionx.http.fx.XwalletService
import com.ralvovel.functionx.model.DexPairModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarginUsdtFragment : BaseFragment() {
    /**
     * Stays false until lazyInit runs, so any loadData call before then returns without fetching.
     */
    var isLoad = false
    /**
     * Created in initView; loadData later replaces this reference rather than filling it, and
     * passes the new list to the adapter through setList.
     */
    lateinit var data: MutableList<DexPairModel>
    lateinit var marginUsdtAdapter: MarginUsdtAdapter
    lateinit var viewModel: WalletServiceViewModel
    override fun getLayoutId(): Int {
        return R.layout.fragment_margin_usdt
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        data = ArrayList()
        marginUsdtAdapter = MarginUsdtAdapter(data)
        this.view!!.findViewById<RecyclerView>(R.id.rv_usdt).layoutManager =
            LinearLayoutManager(mContext)
        this.view!!.findViewById<RecyclerView>(R.id.rv_usdt).adapter = marginUsdtAdapter
    }

    override fun initData() {
        // Every row opens the same dialog; the adapter, view and position arguments are ignored.
        marginUsdtAdapter.setOnItemClickListener { _, _, _ ->
            PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.icon_web_b)
                .isBack(false)
                .setTitle(
                    getString(R.string.marginx_tip),
                    -1,
                    20
                )
                .setMsg(getString(R.string.marginx_url))
                .setNeutralButton(getString(R.string.ok), null)
                .setStyle(PublicTipsDialogFragment.STYLE.WHITE)
                .show(childFragmentManager, "skipWarning")
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        // Starts the header at a count of 0; loadData replaces it with the real size once a result
        // is in.
        addHeadView(0)
        addScanView()
        // Must be set before loadData, or the first fetch would be skipped by its guard.
        isLoad = true
        loadData()
        viewModel =
            WalletServiceViewModelFactory.getFactory().create(WalletServiceViewModel::class.java)
        // The observer is tied to this fragment's lifecycle, and each emission refetches. If the
        // LiveData already holds a value, it fires at once, so a second load follows the one
        // above.
        viewModel.changeDexLiveData.observe(this) {
            loadData()
        }
    }

    /**
     * Returns when data is not yet set, because initView has not run. Otherwise it empties the
     * list in place and puts the empty view back into the loading state.
     */
    fun cleanData() {
        if (!this::data.isInitialized) {
            return
        }
        data.clear()
        marginUsdtAdapter.notifyDataSetChanged()
        changeScanState(BlockState.PENDING)
    }

    fun loadData() {
        if (!isLoad) {
            return
        }
        // When no chain is selected, nothing is fetched and the empty view keeps whatever state it
        // had.
        val selectChain =
            WalletDaoManager.getInstance()
                .getSelectChain(
                    FunctionxNodeConfig.getInstance().getNodeChainType(
                        Coin.FX_DEX
                    )
                )
        if (selectChain != null) {
            lifecycleScope.launch {
                // Set only when the code is the success code and both data and pairList are
                // non-null. An empty pairList still counts as loaded and overwrites the cache.
                var loaded = false
                withContext(Dispatchers.IO) {
                    try {
                        XwalletService.getInstance().dexAssetInfo(selectChain.address, selectChain.chainType).execute().body()?.let {
                            if (it.code == DataResponse.SUCCESS_CODE) {
                                it.data?.run {
                                    // This swaps in a new list object rather than filling the one
                                    // the adapter was built with. On a non-200 code, a null body
                                    // or an exception, this wallet's cached list (or an empty one)
                                    // is shown below and nothing is cached.
                                    pairList?.let { pairs ->
                                        this@MarginUsdtFragment.data = pairs.toMutableList()
                                        loaded = true
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val viewModel = WalletServiceViewModelFactory.getFactory()
                        .create(WalletServiceViewModel::class.java)
                if (loaded) {
                    // The key is the chain type and address joined with no separator. For example,
                    // type "A" and address "b1" give "Ab1".
                    viewModel.dexUsdtMap["${selectChain.chainType}${selectChain.address}"] = data
                } else {
                    // Takes a copy of the cached list, or an empty list when this chain has no
                    // entry.
                    data = viewModel.dexUsdtMap["${selectChain.chainType}${selectChain.address}"]?.toMutableList() ?: ArrayList()
                }
                withContext(Dispatchers.Main) {
                    marginUsdtAdapter.setList(data)
                    addHeadView(data.size)
                }
                // Reached whether or not the fetch succeeded, so the loading spinner always stops.
                changeScanState(BlockState.SUCCESS)
            }
        }
    }


    /**
     * Removes earlier headers first so repeated loads don't stack them, then formats the count
     * into the menu_assets string.
     */
    fun addHeadView(num: Int) {
        marginUsdtAdapter.removeAllHeaderView()
        val headView = LayoutInflater.from(mContext).inflate(R.layout.view_head_nft, null)
        headView.findViewById<AppCompatTextView>(R.id.tv_nft_num).text =
            String.format(getString(R.string.menu_assets), num.toString())
        marginUsdtAdapter.setHeaderView(headView)

    }

    /**
     * Assigned only in addScanView; until then changeScanState returns without effect.
     */
    lateinit var emptyView:View

    private fun addScanView(){
        // Inflated with the application context instead of mContext.
        emptyView = LayoutInflater.from(FunctionxApp.getContext())
                .inflate(R.layout.item_wallet_coin_nodata_1, null)
        emptyView.setEmptyFont()
        marginUsdtAdapter.setEmptyView(emptyView)
        changeScanState(BlockState.PENDING)
    }

    /**
     * PENDING shows the pending layout and spinner; any other state shows the add-assets layout
     * instead. The click listener is set again on every call, and a tap resets the view to pending
     * and reloads.
     */
    fun changeScanState(blockState: BlockState) {
        if (!this::emptyView.isInitialized) {
            return
        }
        val layoutAssetsPending = emptyView.findViewById<LinearLayout>(R.id.layoutAssetsPending)
        val layoutAddAssets = emptyView.findViewById<LinearLayout>(R.id.layoutAddAssets)
        val loadingView = emptyView.findViewById<LoadingView>(R.id.loadingView)
        val layoutScan = emptyView.findViewById<RelativeLayout>(R.id.layoutScan)
        layoutScan.setOnClickListener {
            changeScanState(BlockState.PENDING)
            loadData()
        }
        if (BlockState.PENDING == blockState) {
            layoutAssetsPending.visibility = View.VISIBLE
            layoutAddAssets.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
        } else {
            layoutAssetsPending.visibility = View.GONE
            layoutAddAssets.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
        }
    }
}
