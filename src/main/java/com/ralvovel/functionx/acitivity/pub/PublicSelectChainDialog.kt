/*
 * Shows a blurred dialog that lists chains as rows and reports the coin of the tapped row.
 * getChainData walks Coin.values() and decides for each coin whether its row is shown, clickable
 * and selected, using fromCoin, showCoin, selectSymbol and addDex. It then sorts the clickable
 * rows first. initData collects that one-shot flow into the adapter that initView created, so the
 * lateinit adapter must exist before initData runs. Tapping a row dismisses the dialog and passes
 * the row's coin to selectChainListener.
 */
package com.ralvovel.functionx.acitivity.pub

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ralvovel.common.base.BaseBlurDialogFragment
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.SelectChainAdapter
import com.ralvovel.functionx.model.SelectChainModel

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

class PublicSelectChainDialog() : BaseBlurDialogFragment() {

    /**
     * Starts empty so that initView can build the adapter on it, and is replaced by the emitted
     * list in initData.
     */
    var data: MutableList<SelectChainModel>  = ArrayList()

    lateinit var selectChainAdapter: SelectChainAdapter
    var selectChainListener: SelectChainListener? = null
    var showCoin: Array<Coin>? = null
    var fromCoin: Coin? = null
    var selectCoin : Coin? = null
    var selectSymbol : String? = null
    /**
     * When true, FX_DEX is listed as a disabled row; when false, FX_DEX is left out like BITCOIN.
     */
    var addDex = false

    companion object {

        /**
         * With a fromCoin, clickability follows the pairing rules against fromCoin, and showCoin
         * stays null.
         */
        fun getInstance(
            fromCoin: Coin?, selectCoin: Coin?, selectSymbol: String?,selectChainListener: SelectChainListener
        ): PublicSelectChainDialog {
            return PublicSelectChainDialog(null, fromCoin,selectCoin,selectSymbol,selectChainListener)
        }

        /**
         * showCoin marks which rows are clickable, but only while fromCoin is null.
         */
        fun getInstance(
            showCoin: Array<Coin>?,selectCoin: Coin?, selectChainListener: SelectChainListener
        ): PublicSelectChainDialog {
            return PublicSelectChainDialog(showCoin, null,selectCoin,null,selectChainListener)
        }

        fun getInstance(
            showCoin: Array<Coin>?, selectChainListener: SelectChainListener
        ): PublicSelectChainDialog {
            return PublicSelectChainDialog(showCoin, null,null,null,selectChainListener)
        }
    }

    constructor(
        showCoin: Array<Coin>?,
        fromCoin: Coin?,
        selectCoin: Coin?,
        selectSymbol : String?,
        selectChainListener: SelectChainListener
    ) : this() {
        this.selectChainListener = selectChainListener
        this.showCoin = showCoin
        this.fromCoin = fromCoin
        this.selectCoin = selectCoin
        this.selectSymbol = selectSymbol
    }

    /**
     * Returns this so it can be chained after getInstance, and it has to be called before
     * initData, because getChainData reads addDex.
     */
    fun setAddDex():PublicSelectChainDialog{
        this.addDex = true
        return this
    }

    override fun getLayoutViewId(): Int {
        return R.layout.dialog_fragment_select_chain
    }

    override fun getAnimView(): View {
        return requireView().findViewById<CoordinatorLayout>(R.id.coordinator)
    }

    override fun initView(view: View) {
        val tf = Typeface.createFromAsset(mContext.assets, "fonts/CashMarket-MediumRounded.ttf")
        requireView().findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout)
            .setExpandedTitleTypeface(tf)
        requireView().findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout)
            .setCollapsedTitleTypeface(tf)
        val linearLayoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rvBridge).layoutManager = linearLayoutManager
        selectChainAdapter = SelectChainAdapter(data)
        requireView().findViewById<RecyclerView>(R.id.rvBridge).adapter = selectChainAdapter
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        // The dialog is dismissed first, then the row's chainType is mapped back to a Coin through
        // ServiceChainType for the listener.
        selectChainAdapter.clickSelectChainListener = (object :SelectChainAdapter.ClickSelectChainListener{
            override fun clickItem(selectChainModel: SelectChainModel) {
                this@PublicSelectChainDialog.dismiss()
                selectChainListener?.selectChain(ServiceChainType.getChainType(selectChainModel.chainType).coin)
            }
        })
    }

    override fun initData() {
        // runBlocking holds the calling thread until the flow finishes; the flow emits once, so
        // the adapter is refreshed once.
        runBlocking {
            getChainData().collect {
                data = it
                selectChainAdapter.setNewInstance(it)
                selectChainAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun getChainData(): Flow<MutableList<SelectChainModel>> {
        return flow {
            val list: MutableList<SelectChainModel> = ArrayList()
            for (coin in Coin.values()) {
                // This check runs before the when, so FX_DEX gets a row only when addDex is set,
                // and that row is never clickable.
                if (addDex && coin == Coin.FX_DEX) {
                    list.add(getChainModel(false, false, coin))
                    continue
                }
                when (coin) {
                    Coin.BITCOIN, Coin.FX_DEX -> {
                        continue
                    }
                    else -> {
                        //所选择带回来的链
                        val isSelect = selectCoin != null && coin == selectCoin
                        // If both fromCoin and this coin have parent ETHEREUM, the row is added
                        // disabled and the other rules are skipped.
                        fromCoin?.let {
                            if (it.parentCoin == Coin.ETHEREUM &&
                                coin.parentCoin == Coin.ETHEREUM
                            ) {
                                if (it.parentCoin == coin.parentCoin) {
                                    list.add(getChainModel(false, isSelect, coin))
                                    return@let
                                }
                            }
                            // If either side has parent FX_COIN, the row is disabled when the coin
                            // is fromCoin itself and clickable otherwise. For example, a fromCoin
                            // under FX_COIN against a coin under ETHEREUM gives a clickable row.
                            if (it.parentCoin === Coin.FX_COIN || coin.parentCoin === Coin.FX_COIN) {
                                if (fromCoin === coin) { //选择的一样，不可点击
                                    list.add(getChainModel(false, isSelect, coin))
                                    return@let
                                }
                                if (it.parentCoin === Coin.ETHEREUM
                                    && coin.parentCoin === Coin.TRON
                                ) {
                                    list.add(getChainModel(false, isSelect, coin))
                                    return@let
                                }
                                if (coin.parentCoin === Coin.ETHEREUM) {
                                    if (it.parentCoin === Coin.TRON) {
                                        list.add(getChainModel(false, isSelect, coin))
                                        return@let
                                    }
                                }
                                list.add(getChainModel(true, isSelect, coin))
                                return@let
                            }
                            // When neither side has parent FX_COIN and they are not both
                            // Ethereum-family, the row is disabled.
                            list.add(getChainModel(false, isSelect, coin))
                        } ?: if (showCoin != null && showCoin!!.isNotEmpty()) {
                            if (showCoin!!.contains(coin)) {
                                list.add(getChainModel(true, isSelect, coin))
                            } else {
                                list.add(getChainModel(false, isSelect, coin))
                            }
                        } else {
                            list.add(getChainModel(true, isSelect, coin))
                        }
                    }
                }
            }
            // The symbol can only disable rows and never re-enables one. Matching is
            // case-insensitive through uppercase(Locale.ROOT), so "usdt" acts like "USDT". A
            // symbol outside these groups changes nothing.
            if (!TextUtils.isEmpty(selectSymbol)){
                for (selectChainModel in list){
                    val coin = ServiceChainType.getChainType(selectChainModel.chainType).coin
                    when(selectSymbol?.uppercase(Locale.ROOT)){
                        "USDT","USDC","USDF","USDJ"->{
                           // For the stablecoin group, a row stays clickable only for TRON,
                           // POLYGON or a coin whose parent is FX_COIN.
                           if (coin  != Coin.TRON && coin != Coin.POLYGON && coin.parentCoin  != Coin.FX_COIN){
                                selectChainModel.isClick = false
                            }
                        }
                        "RALVOVEL","FX"->{
                            if (coin  != Coin.ETHEREUM && coin.parentCoin  != Coin.FX_COIN){
                                selectChainModel.isClick = false
                            }
                        }
                        "SIX","LINK"->{
                            if (coin  != Coin.POLYGON && coin.parentCoin  != Coin.FX_COIN){
                                selectChainModel.isClick = false
                            }
                        }
                        "PURSE"->{
                            if (coin  != Coin.BINANCE_SMART_CHAIN && coin.parentCoin  != Coin.FX_COIN){
                                selectChainModel.isClick = false
                            }
                        }
                    }
                }
            }
            if (list.size > 1) {
                // compareBy on !isClick puts false (clickable) before true, and sortWith is
                // stable. So [A disabled, B clickable, C disabled] becomes [B, A, C], keeping enum
                // order within each group.
                list.sortWith(compareBy { !it.isClick })
            }
            emit(list)
        }
    }

    /**
     * Keeps the text before the first hyphen when one is present. "USDT-ERC20" gives "USDT", "ABC"
     * stays "ABC", and "-X" gives an empty string.
     */
    private fun setShowSymbol(symbol: String): String {
        val split = symbol.split("-")
        return if (split.size > 1) {
            split[0]
        } else {
            symbol
        }
    }

    /**
     * The row's chainType comes from FunctionxNodeConfig for this coin, and the click handler and
     * symbol filter turn it back into a Coin through ServiceChainType.
     */
    fun getChainModel(isClick: Boolean, isSelect: Boolean, coin: Coin): SelectChainModel {
        return SelectChainModel(FunctionxNodeConfig.getInstance().getNodeChainType(coin), coin.chainImg,
            coin.describe,isClick,isSelect)
    }

    /**
     * Receives the coin of the row the user tapped; it is called after the dialog has been
     * dismissed.
     */
    interface SelectChainListener{
        fun selectChain(coin: Coin)
    }
}
