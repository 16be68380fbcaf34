/*
 * Binds each coin cell of a chain's grid with a circular icon, the symbol and a digital balance
 * that animates from its previous value. The caller supplies the cache map of earlier balances,
 * keyed by contract followed by symbol. Each bind reads the old value first and then stores the
 * new one.
 */
package com.ralvovel.functionx.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.AllChainSecondModel
import com.ralvovel.functionx.view.AppCompatChangeTextView

class WalletAllChainSecondAdapter(data: MutableList<AllChainSecondModel>, cacheSecondAmount: MutableMap<String, String>) : BaseQuickAdapter<AllChainSecondModel, BaseViewHolder>(R.layout.item_all_chain_second, data) {

    /**
     * This is the caller's map instance, not a copy, so entries written here are seen by later
     * inner adapters that share it.
     */
    var cacheSecondAmount: MutableMap<String, String> = cacheSecondAmount

    override fun convert(holder: BaseViewHolder, item: AllChainSecondModel) {
        //图标
        GlideUtils.dispCirclelayImageView(context, item.img, holder.getView<AppCompatImageView>(R.id.ivCoin))
        //名称
        val tvSymbol = holder.getView<AppCompatTextView>(R.id.tvSymbol)
        tvSymbol.text = item.symbol
        //数字货币余额
        val tvDigitalBalance = holder.getView<AppCompatChangeTextView>(com.ralvovel.functionxBeta.R.id.tvDigitalBalance)
        // The decimal value and symbol are passed along with the type, for the view to format the
        // balance.
        tvDigitalBalance.setType(AppCompatChangeTextView.TYPE.PREVIEW_DIGITAL_BALANCE2, item.decimal, item.symbol)
        // Reading the cache before cacheData runs keeps the old balance as the start of the
        // change.
        tvDigitalBalance.setLastText(getCacheData(item))
        tvDigitalBalance.setChangeText(item.digitalBalance)
        cacheData(item)
    }


    /**
     * A missing or empty entry returns "0", e.g. a coin seen for the first time animates from 0.
     */
    fun getCacheData(item: AllChainSecondModel): String {
        val oldValue = cacheSecondAmount[item.contract + item.symbol]
        if (oldValue.isNullOrEmpty()) {
            return "0"
        }
        return oldValue
    }

    /**
     * Overwrites the entry for this contract and symbol with the balance just shown.
     */
    fun cacheData(item: AllChainSecondModel) {
        cacheSecondAmount[item.contract + item.symbol] =
            item.digitalBalance
    }
}
