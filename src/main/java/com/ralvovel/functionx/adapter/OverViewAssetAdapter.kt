/*
 * Binds each chain summary row of an overview list: chain icon and name, a network label for
 * non-main chains, and then the asset count with a legal-currency total, a loading indicator, or
 * nothing. convert picks among these states from the number of child entries and the block state.
 * setAssetAndNum gives the total view the previously cached total and the current one, then
 * overwrites the cache with the current total.
 */
package com.ralvovel.functionx.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.view.LoadingView
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.model.AllChainModel
import com.ralvovel.functionx.view.AppCompatChangeTextView

class OverViewAssetAdapter(data: MutableList<AllChainModel>) : BaseQuickAdapter<AllChainModel, BaseViewHolder>(R.layout.item_over_view_asset, data) {

    /**
     * Holds the last legal total shown per row for the adapter's lifetime. The key is the coin's
     * string form followed by the chain type, and each bind reads the entry before overwriting it.
     */
    private val cacheMainAmount by lazy {
        mutableMapOf<String, String>()
    }

    override fun convert(holder: BaseViewHolder, item: AllChainModel) {
        val imgChainIcon = holder.getView<AppCompatImageView>(R.id.imgChainIcon)
        imgChainIcon.setImageResource(item.coin.chainBlackImg)
        holder.getView<AppCompatTextView>(R.id.tvChainName).text = item.coin.describe

        val tvTestChain = holder.getView<AppCompatTextView>(R.id.tvTestChain)
        // Main chains need no network label, while any other chain type shows its name. Both
        // branches set visibility because holders are recycled between rows.
        if (ServiceChainType.getChainType(item.chainType).isMain) {
            tvTestChain.visibility = View.GONE
        } else {
            tvTestChain.visibility = View.VISIBLE
            tvTestChain.text = ServiceChainType.getChainType(item.chainType).mName
        }
        val tvAssetNum = holder.getView<AppCompatTextView>(R.id.tvAssetNum)
        val tvTotal = holder.getView<AppCompatChangeTextView>(R.id.tvTotal)
        val loadingView = holder.getView<LoadingView>(R.id.loadingView)
        if (item.childData.size > 0) {
            tvAssetNum.visibility = View.VISIBLE
            tvTotal.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
            setAssetAndNum(tvTotal, tvAssetNum, item)
        } else {
            // With no child entries the row shows no numbers. A pending block shows the loading
            // view, and any other state leaves the row blank.
            if (item.blockState != BlockState.PENDING) {
                tvAssetNum.visibility = View.GONE
                tvTotal.visibility = View.GONE
                loadingView.visibility = View.GONE
            } else {
                tvAssetNum.visibility = View.GONE
                tvTotal.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
            }
        }
    }


    private fun setAssetAndNum(tvTotal: AppCompatChangeTextView, tvAssetNum: AppCompatTextView, item: AllChainModel) {
        tvTotal.type = AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE
        // This must be read before setChangeAmount below. If the two calls were swapped, the view
        // would get the same value as both the previous and the current total.
        val amount = getChangeAmount(item)
        tvTotal.setLastText(amount)
        tvTotal.setChangeText(item.allTotalLegal)

        setChangeAmount(item)
        val assertMsg = context.getString(R.string.crypto_bank_assets)
        val total = context.getString(R.string.total)
        // For example, three child entries give "3 <assets> / <total> " built from the localized
        // strings, with a trailing space.
        tvAssetNum.text = "${item.childData.size} $assertMsg / $total "
    }

    private fun getChangeAmount(item: AllChainModel): String {
        val amount = cacheMainAmount["${item.coin}${item.chainType}"]
        // A row bound for the first time has no cache entry, so the previous amount falls back to
        // "0". An empty stored total falls back to "0" as well.
        return if (amount.isNullOrEmpty()){
            "0"
        }else{
            amount
        }
    }

    fun setChangeAmount(item: AllChainModel) {
        cacheMainAmount["${item.coin}${item.chainType}"] = item.allTotalLegal
    }
}
