/*
 * Fills each coin row from a MainSecondCoinModel: a circular icon loaded through GlideUtils from
 * the nested coinModel's image, the display symbol, and two balance strings built by the
 * toDigitalBalance and toLegalBalance extensions on the whole item.
 */
package com.ralvovel.functionx.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.ext.toDigitalBalance
import com.ralvovel.functionx.ext.toLegalBalance
import com.ralvovel.functionx.model.MainSecondCoinModel

class CoinAdapter(data: MutableList<MainSecondCoinModel>) :
    BaseQuickAdapter<MainSecondCoinModel, BaseViewHolder>(R.layout.item_coin_info, data) {
    /**
     * Runs on every bind and sets each view again, so a recycled holder keeps no values from the
     * row it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: MainSecondCoinModel) {
        val ivCoin = holder.getView<ImageView>(R.id.ivCoin)
        GlideUtils.dispCirclelayImageView(context, item.coinModel.img, ivCoin)
        val tv_symbol = holder.getView<AppCompatTextView>(R.id.tv_symbol)
        tv_symbol.text = item.coinModel.showSymbol
        val tv_digital_amount = holder.getView<AppCompatTextView>(R.id.tv_digital_amount)
        tv_digital_amount.text = item.toDigitalBalance()
        val tv_legal_amount = holder.getView<AppCompatTextView>(R.id.tv_legal_amount)
        tv_legal_amount.text = item.toLegalBalance()
    }
}
