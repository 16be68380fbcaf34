/*
 * Lists the assets hidden for one wallet address on one chain and lets the user unhide one by
 * tapping its row. initView builds the list with a header count and an empty view, and initData
 * wires the chain and address pickers and then calls loadData. loadData picks a default address
 * when no chain is chosen, reads that address's rows through WalletDaoManager and refills data on
 * the main thread. A tap clears the row's hidden flag, drops its key from the user's hidden-coin
 * list, sends a sync request, removes the row and asks the view model to refresh main data. The
 * fields coin and address hold the current selection that every step reads.
 */
package com.ralvovel.functionx.acitivity.setting

import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.account.User
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.http.requestFow
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.pub.PublicSelectAddressDialogFragment
import com.ralvovel.functionx.acitivity.pub.PublicSelectChainDialog
import com.ralvovel.functionx.adapter.HideAdapter
import com.ralvovel.functionx.base.BaseActivity
import com.ralvovel.functionx.http.fx.XwalletKtService
import com.ralvovel.functionx.model.HideModel
import com.ralvovel.functionx.model.SelecetAddressModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HideListActivity : BaseActivity() {
    /**
     * List handed to HideAdapter at construction; loadData clears and refills it on the main
     * thread before notifying the adapter.
     */
    var data: MutableList<HideModel> = ArrayList()
    /**
     * Count label in the list header, rewritten after each load and after each unhide.
     */
    lateinit var tvNum: AppCompatTextView
    lateinit var hideAdapter: HideAdapter
    override fun getContentViewId(): Int {
        return R.layout.activity_hide_list
    }

    override fun initView() {
        initToolbar()
        setToolBarCenterTitle(getString(R.string.hide_list))
        val layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvCoin).layoutManager = layoutManager
        hideAdapter = HideAdapter(data)
        val layout = layoutInflater.inflate(R.layout.layout_head_hide_list, null)
        tvNum = layout.findViewById(R.id.tvNum)
        hideAdapter.addHeaderView(layout)
        val viewEmpty = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null)
        viewEmpty.findViewById<AppCompatTextView>(R.id.tvSubTips)
            .setText(R.string.hide_asset_no_result_tip)
        hideAdapter.setEmptyView(viewEmpty)
        findViewById<RecyclerView>(R.id.rvCoin).adapter = hideAdapter
        hideAdapter.setOnItemClickListener { adapter, view, position ->
            if (position>=0){
                // The adapter gives the row's position less the header added in initView, so it
                // indexes data as it is.
                val hideModel = hideAdapter.data[position]
                val addressModel =
                    WalletDaoManager.getInstance().getAddressModelForId(hideModel.addressId)
                // A value of 0 marks the asset as shown; loadData lists only rows whose isHidde is
                // null or non-zero, so this row stays out of later loads.
                addressModel.isHidde = 0
                // The server request inside runs in a coroutine, while the hidden-list update
                // there finishes before the address row is saved below.
                updataHideList(hideModel)
                WalletDaoManager.getInstance().upDataAddressModel(addressModel)
                hideAdapter.remove(hideModel)
                // The count is read after the removal, so three hidden rows show as two.
                val totalNum = String.format(
                    getString(R.string.select_token_result),
                    hideAdapter.data.size.toString()
                )
                tvNum.setText(totalNum)
                val viewModel = WalletServiceViewModelFactory.getFactory()
                    .create(WalletServiceViewModel::class.java)
                viewModel.startUpdataMainData(coin)
            }
        }
    }

    /**
     * Current chain; null until a chain is picked or loadData picks a default.
     */
    var coin: Coin? = null
    /**
     * Current address; while it is empty loadData skips the query and leaves data as it was.
     */
    var address: String = ""

    private fun updataHideList(hideModel: HideModel) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Each emitted result is collected and discarded, and the code below does not wait
                // for this request.
                requestFow {
                    XwalletKtService.xwalletService.assetCoinSync(
                        address,
                        hideModel.chainType.toString(),
                        hideModel.contract,
                        hideModel.symbol, 0
                    )
                }.collect { result ->

                }

            }
        }
        val userinfo = User.getUserInfo()
        val list = userinfo.hideCoinList
        // The key joins address, chain type, symbol and contract with commas and lowercases it, so
        // address "0xAB" and symbol "USDT" give "0xab,<chain type>,usdt,<contract>".
        val key = (address + ","
                + hideModel.chainType + ","
                + hideModel.symbol + ","
                + hideModel.contract).lowercase()
        list.remove(key)
        // The edited user info is set on the wallet account and saved, so the removed key
        // persists.
        val walletAccount = User.getWalletAccount()
        walletAccount.userInfoModel = userinfo
        WalletDaoManager.getInstance().upDataWalletAccount(walletAccount)

    }

    override fun initData() {
        findViewById<AppCompatTextView>(R.id.tvChainName).setOnClickListener {
            // The chain picker offers every Coin except BITCOIN.
            val list = Coin.values().toMutableList()
            list.remove(Coin.BITCOIN)
            PublicSelectChainDialog.getInstance(
                list.toTypedArray(),
                coin,
                object : PublicSelectChainDialog.SelectChainListener {
                    override fun selectChain(coin: Coin) {
                        PublicSelectAddressDialogFragment.getInstance(
                            coin,
                            object : PublicSelectAddressDialogFragment.AddressSelectListener {
                                override fun selectUseAddress(
                                    coinModel: CoinModel?,
                                    addressModel: AddressModel?,
                                    data: List<SelecetAddressModel>?,
                                ) {
                                    // The chain is stored only once an address on it is chosen;
                                    // selectBack does nothing, so backing out keeps the previous
                                    // selection.
                                    this@HideListActivity.coin = coin
                                    // Throws if the dialog reports a null address model.
                                    address = addressModel!!.address
                                    loadData()
                                }

                                override fun selectBack() {

                                }
                            })
                            .show(supportFragmentManager, "address")
                    }
                }).show(supportFragmentManager, "chain")
        }
        findViewById<AppCompatTextView>(R.id.tvAddress).setOnClickListener {
            // The address picker opens only after a chain is set, since it needs the coin to list
            // addresses.
            if (coin != null) {
                PublicSelectAddressDialogFragment.getInstance(
                    coin,
                    object : PublicSelectAddressDialogFragment.AddressSelectListener {
                        override fun selectUseAddress(
                            coinModel: CoinModel?,
                            addressModel: AddressModel?,
                            data: List<SelecetAddressModel>?,
                        ) {
                            address = addressModel!!.address
                            loadData()
                        }

                        override fun selectBack() {

                        }
                    }).show(supportFragmentManager, "address")
            }
        }
        // On the first call coin is null and address is empty, so loadData takes its default path.
        loadData()
    }

    override fun toolbarRightShow(): Boolean {
        return false
    }

    override fun toolBarLeftListener() {
        finish()
    }

    /**
     * Runs three steps in order: an IO block that picks a default chain and address, an IO block
     * that builds the hidden rows, and a main-thread block that refreshes the labels, the adapter
     * and the count.
     */
    fun loadData() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Without a chosen chain, default to the first usable address found
                if (coin == null) {
                    // Chains are tried in Coin declaration order, and the first address row whose
                    // coinSingleId is not -1 sets both coin and address.
                    for (coi in Coin.values()) {
                        val addressList =
                            WalletDaoManager.getInstance().getAddressModelForChainType(
                                FunctionxNodeConfig.getInstance()
                                    .getNodeChainType(coi)
                            )
                        if (!addressList.isEmpty()) {
                            if (addressList.size > 0) {
                                for (addressModel in addressList) {
                                    if (addressModel.coinSingleId == null || addressModel.coinSingleId != -1L
                                    ) {
                                        coin =
                                            ServiceChainType.getChainType(addressModel.chanType).coin
                                        address = addressModel.address
                                        // Leaves only this first IO block; the row-building and UI
                                        // steps still run.
                                        return@withContext
                                    }
                                }
                            }
                        }
                    }
                }
            }
            withContext(Dispatchers.IO) {
                val mData: MutableList<HideModel> = ArrayList()
                if (address.length > 0) {
                    Log.e("TAG", "loadData: " + address + "---" + coin)
                    val addressList =
                        WalletDaoManager.getInstance()
                            .getAddressModelForAddressAndChainType(
                                address, FunctionxNodeConfig.getInstance()
                                    .getNodeChainType(coin)
                            )
                    for (addressModel in addressList) {
                        // Rows whose coinSingleId is -1 are skipped, the same rows the default
                        // search passes over.
                        if (addressModel.coinSingleId != null && addressModel.coinSingleId == -1L) {
                            continue
                        }
                        Log.e("TAG", "loadData: " + addressModel.coinSingleId)
                        val coinModel =
                            WalletDaoManager.getInstance().getCoinModelForSingleId(
                                addressModel.coinSingleId
                            )
                        // A null or any non-zero isHidde counts as hidden.
                        if (addressModel.isHidde == null || addressModel.isHidde != 0) {
                            // Leaves out the coin whose showSymbol equals the selected chain's own
                            // symbol.
                            if (coinModel.showSymbol == coin?.symbol) {
                                continue
                            }
                            val hideModel = HideModel()
                            hideModel.chainType = coinModel.chainType
                            hideModel.hide = addressModel.isHidde
                            hideModel.img = coinModel.img
                            hideModel.name = coinModel.title
                            hideModel.originalSymbol = coinModel.originalSymbol
                            hideModel.symbol = coinModel.symbol
                            hideModel.contract = coinModel.contract
                            // The id is narrowed to Int here and passed back to
                            // getAddressModelForId when the row is tapped.
                            hideModel.addressId = addressModel.id.toInt()
                            mData.add(hideModel)
                        }
                    }
                    // data is swapped on the main thread, so the adapter's list is never changed
                    // from the IO thread.
                    withContext(Dispatchers.Main) {
                        data.clear()
                        data.addAll(mData)
                    }
                }
            }
            // Runs even when no address was found, so the chain label, address label and count
            // always reflect the current state.
            withContext(Dispatchers.Main) {
                if (coin != null) {
                    findViewById<AppCompatTextView>(R.id.tvChainName).setText(coin!!.describe)
                }
                findViewById<AppCompatTextView>(R.id.tvAddress).setText(address)
                hideAdapter.notifyDataSetChanged()
                val totalNum =
                    String.format(getString(R.string.select_token_result), hideAdapter.data.size.toString())
                tvNum.setText(totalNum)
            }
        }
    }

}
