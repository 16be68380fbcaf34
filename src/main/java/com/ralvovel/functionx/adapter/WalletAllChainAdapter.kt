/*
 * Fills each chain row of a wallet list with the chain icon, its name, a label for non-main
 * networks, a two-column grid of that chain's coins and an animated legal-currency total. The
 * total animates from the value shown at the previous bind, which is kept in cacheMainAmount. A
 * second map, cacheSecondAmount, is handed to every inner WalletAllChainSecondAdapter, so coin
 * balances also animate from their last shown values. When a chain has no coins, a pending block
 * state shows a loading view inside the grid, and any other state hides the grid.
 */
package com.ralvovel.functionx.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.view.LoadingView
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.model.AllChainModel
import com.ralvovel.functionx.view.AppCompatChangeTextView

class WalletAllChainAdapter(data: MutableList<AllChainModel>) : BaseQuickAdapter<AllChainModel, BaseViewHolder>(R.layout.item_all_chain, data) {

    /**
     * Key is the coin followed by chainType as text; the value is the allTotalLegal bound last
     * time for that chain.
     */
    private val cacheMainAmount = mutableMapOf<String, String>()
    /**
     * The same map instance goes to every inner adapter, so cached coin balances outlive the inner
     * adapters, which are rebuilt on each bind.
     */
    private val cacheSecondAmount = mutableMapOf<String, String>()

    /**
     * An absent or empty cached value gives "0", so the first bind of a chain animates from 0 up
     * to its current total.
     */
    private fun getChangeAmount(item: AllChainModel): String {
        val oldValue = cacheMainAmount["${item.coin}${item.chainType}"]
        if (oldValue.isNullOrEmpty()) {
            return "0"
        }
        return oldValue
    }

    /**
     * Overwrites any earlier entry for the same coin and chainType pair.
     */
    fun setChangeAmount(item: AllChainModel) {
        cacheMainAmount["${item.coin}${item.chainType}"] = item.allTotalLegal
    }

    override fun convert(holder: BaseViewHolder, item: AllChainModel) {
        holder.getView<AppCompatImageView>(R.id.imgChainIcon)
            .setImageResource(item.coin.chainBlackImg)
        val tvChainName = holder.getView<AppCompatTextView>(com.ralvovel.functionxBeta.R.id.tvChainName)
        tvChainName.text = item.coin.describe
        val tvTestChain = holder.getView<AppCompatTextView>(R.id.tvTestChain)
        // Main networks show no label; other networks show the network's name in tvTestChain.
        if (ServiceChainType.getChainType(item.chainType).isMain) {
            tvTestChain.visibility = View.GONE
        } else {
            tvTestChain.visibility = View.VISIBLE
            tvTestChain.text = ServiceChainType.getChainType(item.chainType).getmName()
        }

        holder.getView<AppCompatImageView>(R.id.imgChainBg).setImageResource(item.coin.chainBlackImg)

        val rvCoin = holder.getView<RecyclerView>(com.ralvovel.functionxBeta.R.id.rvCoin)
        // A new layout manager and a new inner adapter are made on every bind, which is why
        // balance caching sits in the outer adapter's map.
        val gridLayoutManager = GridLayoutManager(context, 2)
        rvCoin.layoutManager = gridLayoutManager

        val walletAllChainSecondAdapter = WalletAllChainSecondAdapter(item.childData, cacheSecondAmount)

        rvCoin.adapter = walletAllChainSecondAdapter
        // A click on any inner coin is reported as a click on this chain row
        walletAllChainSecondAdapter.setOnItemClickListener { _, _, _ ->
            getOnItemClickListener()?.onItemClick(this@WalletAllChainAdapter, holder.itemView, holder.adapterPosition)
        }

        val tvAssetNum = holder.getView<AppCompatTextView>(com.ralvovel.functionxBeta.R.id.tvAssetNum)
        // For example, 3 child coins give "3 " plus the assets string, " / ", the total string and
        // a space, followed by the value in tvTotal.
        tvAssetNum.text = item.childData.size.toString() + " " + context.getString(R.string.crypto_bank_assets) + " / " + context.getString(R.string.total) + " "
        val tvTotal = holder.getView<AppCompatChangeTextView>(R.id.tvTotal)
        tvTotal.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE)
        // The old total must be read before setChangeAmount stores the new one; otherwise the last
        // and new values would match.
        tvTotal.setLastText(getChangeAmount(item))
        tvTotal.setChangeText(item.allTotalLegal)
        setChangeAmount(item)

        val lineView = holder.getView<View>(R.id.lineView)

        // Any child coins show the count, the total, the divider and the grid, and clear a loading
        // view left from an earlier pending bind.
        if (item.childData.size > 0) {
            tvAssetNum.visibility = View.VISIBLE
            tvTotal.visibility = View.VISIBLE
            lineView.visibility = View.VISIBLE
            rvCoin.visibility = View.VISIBLE

            walletAllChainSecondAdapter.removeEmptyView()
        } else {
            // While pending, the grid stays visible, and a no-data layout with its loading view
            // shown becomes the inner adapter's empty view.
            if (item.blockState == BlockState.PENDING) {
                lineView.visibility = View.VISIBLE
                rvCoin.visibility = View.VISIBLE
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_all_chain_nodata, null)
                inflate.findViewById<LoadingView>(R.id.loadingView).visibility = View.VISIBLE
                walletAllChainSecondAdapter.setEmptyView(inflate)
            } else {
                // If the state is not pending and there are no coins, the grid and divider are
                // hidden.
                rvCoin.visibility = View.GONE
                lineView.visibility = View.GONE
                walletAllChainSecondAdapter.removeEmptyView()
            }
            // The asset count and total are hidden in both no-coin cases.
            tvAssetNum.visibility = View.GONE
            tvTotal.visibility = View.GONE
        }
    }
}
