/*
 * Binds each selectable asset row with the coin icon, symbol, and digital and legal-currency
 * balances from extension formatters. The row's background marks whether the item is selected.
 */
package com.ralvovel.functionx.adapter

import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.ext.toDigitalBalance
import com.ralvovel.functionx.ext.toLegalBalance
import com.ralvovel.functionx.model.MainSecondCoinModel

/**
 * Only the layout is passed, so the adapter starts without items and the list is supplied later
 * through the base adapter.
 */
class SelectAssetAdapter : BaseQuickAdapter<MainSecondCoinModel, BaseViewHolder>(R.layout.item_select_asset) {

    override fun convert(holder: BaseViewHolder, item: MainSecondCoinModel) {
        val ivView: ImageView = holder.getView(R.id.ivCoin)
        GlideUtils.dispCirclelayImageView(context, item.coinModel.img, ivView)
        holder.getView<AppCompatTextView>(R.id.tv_symbol).text = item.coinModel.showSymbol
        holder.getView<AppCompatTextView>(R.id.tv_digital_amount).text = item.toDigitalBalance()
        holder.getView<AppCompatTextView>(R.id.tv_legal_amount).text = item.toLegalBalance()
        val sLayout1 = holder.getView<RelativeLayout>(R.id.sLayout1)
        // Both backgrounds are set explicitly so a recycled holder never keeps the selected look
        // of a previous item.
        if (item.isSelect) {
            sLayout1.setBackgroundResource(R.drawable.shape_rectangle_radius16_080552dc)
        } else {
            sLayout1.setBackgroundResource(R.drawable.shape_rectangle_radius16_fdfdfd)
        }
    }
}
