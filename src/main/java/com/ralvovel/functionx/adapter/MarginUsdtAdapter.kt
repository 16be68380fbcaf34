/*
 * Binds stable-unit rows: the stable unit's icon and name, the pair unit, and the balance
 * formatted by BalanceUtils.formatDigitalBalance with a first argument of 0. Each bind sets every
 * shown view, so recycled rows keep nothing from earlier items.
 */
package com.ralvovel.functionx.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.DexPairModel
import com.ralvovel.functionx.utils.BalanceUtils

class MarginUsdtAdapter(data: MutableList<DexPairModel>) :
    BaseQuickAdapter<DexPairModel, BaseViewHolder>(R.layout.item_margin_usdt, data) {
    override fun convert(holder: BaseViewHolder, item: DexPairModel) {
        val img_coin = holder.getView<ImageView>(R.id.img_coin)
        GlideUtils.dispCirclelayImageView(context, item.stableUnitUrl, img_coin)
        holder.setText(R.id.tv_unit, item.stableUnit)
        holder.setText(R.id.tv_pair_unit, item.pairUnit)
        holder.setText(R.id.tv_balance, BalanceUtils.formatDigitalBalance(0, item.balance))
    }
}
