/*
 * Shows a blurred dialog that lists every Coin except FX_DEX as a chain row. Tapping a row closes
 * the dialog and passes that row's coin to the listener. initView builds the list adapter over the
 * still-empty data list and wires up the click handling. initData then fills the list by
 * collecting a one-shot flow, and it needs initView to have run first because it uses the lateinit
 * selectChainAdapter. The no-arg constructor leaves the listener null, so taps in a dialog built
 * that way only dismiss it.
 */
package com.ralvovel.functionx.acitivity.pub

import android.graphics.Typeface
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
import com.ralvovel.functionx.adapter.SelectChainBlackAdapter
import com.ralvovel.functionx.model.SelectChainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

class PublicSelectChainBlackDialog() : BaseBlurDialogFragment() {
    lateinit var selectChainAdapter: SelectChainBlackAdapter

    var data: MutableList<SelectChainModel> = mutableListOf()
    var selectChainListener: SelectChainListener? = null

    companion object {
        fun getInstance(selectChainListener: SelectChainListener): PublicSelectChainBlackDialog =
            PublicSelectChainBlackDialog(selectChainListener)
    }

    constructor(selectChainListener: SelectChainListener) : this() {
        this.selectChainListener = selectChainListener
    }

    override fun getLayoutViewId(): Int = R.layout.dialog_fragment_select_chain_black

    override fun getAnimView(): View = requireView().findViewById<CoordinatorLayout>(R.id.coordinator)


    override fun initView(view: View?) {
        // The asset font is applied to both the expanded and the collapsed toolbar title.
        val tf = Typeface.createFromAsset(mContext.assets, "fonts/CashMarket-MediumRounded.ttf")
        requireView().findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).run {
            setExpandedTitleTypeface(tf)
            setCollapsedTitleTypeface(tf)
        }
        val linearLayoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rvBridge).layoutManager = linearLayoutManager
        selectChainAdapter = SelectChainBlackAdapter(data)
        requireView().findViewById<RecyclerView>(R.id.rvBridge).adapter = selectChainAdapter
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // Closes the dialog first, then converts the row's chainType back into a Coin through
        // ServiceChainType before calling the listener.
        selectChainAdapter.clickSelectChainListener = (object : SelectChainBlackAdapter.ClickSelectChainListener{
            override fun clickItem(selectChainModel: SelectChainModel) {
                dismiss()
                selectChainListener?.selectChain(
                    ServiceChainType.getChainType(selectChainModel.chainType).coin
                )
            }
        })
    }

    override fun initData() {
        // runBlocking holds the calling thread until the flow finishes. The flow emits exactly
        // once, so the adapter is replaced and refreshed once.
        runBlocking {
            getChainData().collect { newData ->
                data = newData
                selectChainAdapter.setNewInstance(newData)
                selectChainAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun getChainData(): Flow<MutableList<SelectChainModel>> {
        return flow {
            val listData = mutableListOf<SelectChainModel>()
            for (coin in Coin.values()) {
                when (coin) {
                    // FX_DEX is skipped, and every other coin is added as clickable and
                    // unselected.
                    Coin.FX_DEX -> continue
                    else -> listData.add(
                        getChainModel(
                            true,
                            false,
                            coin
                        )
                    )
                }
            }
            // clickable chains first
            listData.sortBy {
                // Booleans sort false before true, so negating isClick puts clickable rows first.
                // The sort is stable, and every row here is clickable, so the list stays in
                // Coin.values() order without FX_DEX.
                !it.isClick
            }
            emit(listData)
        }
    }

    /**
     * The chain type comes from the node configuration for the coin, while the image and
     * description come from the coin itself.
     */
    fun getChainModel(isClick: Boolean, isSelect: Boolean, coin: Coin): SelectChainModel {
        return SelectChainModel(
            FunctionxNodeConfig.getInstance().getNodeChainType(coin),
            coin.chainImg,
            coin.describe,
            isClick,
            isSelect
        )
    }

    interface SelectChainListener {
        fun selectChain(coin: Coin)
    }
}
