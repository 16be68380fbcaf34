/*
 * Shows margin positions: icons for both currencies, the pair name and the base quantity, a
 * leverage badge styled by direction, and a divider. The divider compares each row with the next
 * row in data, so it depends on rows with the same pair sitting next to each other.
 */
package com.ralvovel.functionx.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.DexStorckModel

class MarginStockAdapter(data: MutableList<DexStorckModel>) :
    BaseQuickAdapter<DexStorckModel, BaseViewHolder>(R.layout.item_margin_stock, data) {
    override fun convert(holder: BaseViewHolder, item: DexStorckModel) {
        val img_coin_big = holder.getView<ImageView>(R.id.img_coin_big)
        GlideUtils.dispCirclelayImageView(context, item.beTradedCurrencyUrl, img_coin_big)
        val img_coin_small = holder.getView<ImageView>(R.id.img_coin_small)
        GlideUtils.dispCirclelayImageView(context, item.baseCurrencyUrl, img_coin_small)
        holder.setText(R.id.tv_pair, item.pair)
        holder.setText(R.id.tv_position, item.baseQuantity)
        val tv_multiple = holder.getView<AppCompatTextView>(R.id.tv_multiple)
        // Direction 0 gets the long badge and any other value gets the short one. A leverage of 5
        // reads as "5× " followed by the long or short text.
        if (item.direction == 0) {
            tv_multiple.setBackgroundResource(R.drawable.shape_rectangle_radius11_71a800)
            tv_multiple.setTextColor(-9328640)
            tv_multiple.text = item.leverage.toString() + "× " + context.getString(R.string.dex_assets_long)
        } else {
            tv_multiple.setBackgroundResource(R.drawable.shape_rectangle_radius11_fa6237_2)
            tv_multiple.setTextColor(-368073)
            tv_multiple.text = item.leverage.toString() + "× " + context.getString(R.string.dex_assets_short)
        }
        // The divider shows only when the next row has the same pair
        val view_line = holder.getView<View>(R.id.view_line)
        // For pairs [A, A, B], the first row shows the divider and the other two rows hide it. The
        // last row always hides it because there is no next row.
        view_line.setVisibility(if (data.size > holder.layoutPosition + 1) if (data[holder.layoutPosition].pair == data[holder.layoutPosition + 1].pair) View.VISIBLE else View.GONE else View.GONE)
    }
}
