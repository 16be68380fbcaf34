/*
 * Shows the margin stock entries for the wallet selected on the FX_DEX chain, fetched from a
 * remote service. lazyInit builds the header and the empty view, sets isLoad and then loads. It
 * also reloads whenever the shared view model's dex change data emits. loadData fetches on the IO
 * dispatcher, hands the result to the adapter on the main thread and moves the empty view out of
 * its pending state. Tapping the empty view's scan area retries, tapping any row only shows an
 * information dialog, and cleanData empties the list and returns the empty view to pending.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.dialog.PublicTipsDialogFragment
import com.ralvovel.common.view.LoadingView
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.MarginStockAdapter
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.ext.setEmptyFont
import com.ralvovel.functionx.http.fx.XwalletKtService
import com.ralvovel.functionx.model.DexStorckModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarginStockFragment : BaseFragment() {
    lateinit var marginStockAdapter:MarginStockAdapter
    lateinit var data:MutableList<DexStorckModel>
    /**
     * Gates loadData, so any call made before lazyInit has run does nothing.
     */
    var isLoad = false
    lateinit var emptyView:View
    lateinit var viewModel: WalletServiceViewModel
    override fun getLayoutId(): Int {
        return R.layout.layout_margin_stock
    }

    /**
     * The adapter must exist before lazyInit runs, because addHeadView and addScanView both call
     * into it.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        data = arrayListOf()
        marginStockAdapter = MarginStockAdapter(data)
        requireView().findViewById<RecyclerView>(R.id.rv_pair).layoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rv_pair).adapter = marginStockAdapter
        // Every row shows the same dialog; the position and the adapter are not used.
        marginStockAdapter.setOnItemClickListener { adapter, view, position ->
            PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.icon_web_b)
                .isBack(false)
                .setTitle(
                    getString(R.string.marginx_tip),-1,20
                )
                .setMsg(getString(R.string.marginx_url))
                .setNeutralButton(
                    getString(R.string.ok),
                    null
                )
                .setStyle(PublicTipsDialogFragment.STYLE.WHITE)
                .show(childFragmentManager, "marginx1")
        }
    }

    override fun initData() {

    }

    override fun lazyInit() {
        super.lazyInit()
        Log.e("TAG", "lazyInit: 1111111", )
        addHeadView(0)
        addScanView()
        isLoad = true
        loadData()
        viewModel = WalletServiceViewModelFactory.getFactory().create(WalletServiceViewModel::class.java)
        // The observer reloads on each later change, and also once on becoming active if the live
        // data already holds a value.
        viewModel.changeDexLiveData.observe(this, Observer {
            loadData()
        })
    }

    fun addHeadView(num:Int){
        marginStockAdapter.removeAllHeaderView()
        val headView: View = LayoutInflater.from(mContext).inflate(R.layout.view_head_nft, null)
        // Fills the menu_assets format with the count, so num 3 passes "3".
        headView.findViewById<AppCompatTextView>(R.id.tv_nft_num).text = String.format(getString(R.string.menu_assets),num.toString()+"")
        marginStockAdapter.setHeaderView(headView)
    }

    private fun addScanView(){
        emptyView = LayoutInflater.from(FunctionxApp.getContext()).inflate(R.layout.item_wallet_coin_nodata_1, null)
        emptyView.setEmptyFont()
        marginStockAdapter.setEmptyView(emptyView)

        // A newly inflated empty view starts in the pending state with the spinner visible until a
        // load finishes.
        changeScanState(BlockState.PENDING)

    }
    fun cleanData(){
        // Guards against a call before initView has created the list.
        if (!::data.isInitialized){
            return
        }
        data.clear()
        marginStockAdapter.notifyDataSetChanged()
        changeScanState(BlockState.PENDING)
    }
    fun loadData() {
        Log.e("TAG", "loadData: isLoad"+isLoad, )
        if (!isLoad){
            return
        }
        // With no selected wallet for that chain type, nothing is fetched and the empty view stays
        // pending.
        val wallet = WalletDaoManager.getInstance().getSelectChain(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.FX_DEX))
        wallet?.let {
            lifecycleScope.launch {
                // fetch on the IO dispatcher, then refresh the list on the main thread
                withContext(Dispatchers.IO){

                    try {
                        val response  = XwalletKtService.xwalletService.dexStockInfo(it.address,it.chainType)
                        // On success the field points at the response list; on an exception the
                        // previous list is kept, so the old entries are shown again.
                        data = (response.data as MutableList<DexStorckModel>)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
                withContext(Dispatchers.Main){
                    marginStockAdapter.setList(data)
                    // The header count follows the list size, so 5 entries show 5.
                    addHeadView(data.size)
                }
                // Runs after both the success and exception paths, switching the empty view to the
                // add-assets layout.
                changeScanState(BlockState.SUCCESS)
            }


        }
    }
    fun changeScanState(blockState: BlockState){
        // Any call before addScanView has inflated the empty view returns without effect.
        if (!::emptyView.isInitialized){
            return
        }

        val layoutAssetsPending = emptyView.findViewById<LinearLayout>(R.id.layoutAssetsPending)
        val layoutAddAssets = emptyView.findViewById<LinearLayout>(R.id.layoutAddAssets)
        val loadingView = emptyView.findViewById<LoadingView>(R.id.loadingView)
        val layoutScan = emptyView.findViewById<RelativeLayout>(R.id.layoutScan)
        // The listener is set again on each call; a tap returns the view to pending and reloads.
        layoutScan.setOnClickListener {
            changeScanState(BlockState.PENDING)
            loadData()
        }
        // PENDING shows the pending layout and the spinner; every other state shows the add-assets
        // layout instead.
        if (BlockState.PENDING == blockState){
            layoutAssetsPending.visibility = View.VISIBLE
            layoutAddAssets.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
        }else{
            layoutAssetsPending.visibility = View.GONE
            layoutAddAssets.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
        }
    }
}
