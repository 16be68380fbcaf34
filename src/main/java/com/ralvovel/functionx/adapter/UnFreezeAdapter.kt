/*
 * Styles unfreeze rows so the list reads as one block: the last row gets a rounded drawable and
 * extra bottom padding, and the other rows get a flat F0F3F5 colour, with all padding in multiples
 * of 8dp.
 */
package com.ralvovel.functionx.adapter

import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.UnFrozenModel

class UnFreezeAdapter(data: MutableList<UnFrozenModel>) :
    BaseQuickAdapter<UnFrozenModel, BaseViewHolder>(R.layout.item_view_unfreeze, data) {


    override fun convert(holder: BaseViewHolder, item: UnFrozenModel) {
        val layoutItem = holder.getView<RelativeLayout>(R.id.layout_bg)
        val _8 = DensityUtils.dip2px(context, 8f)
        // The last-row check comes first, so a single-item list gets 16dp on every side. Otherwise
        // the first row gets 16dp top and 8dp bottom, middle rows get 8dp top and bottom, and the
        // last row gets 8dp top and 16dp bottom; horizontal padding is always 16dp.
        if (getItemPosition(item) == data.size - 1) {
            if (data.size == 1) {
                layoutItem.setPadding(_8 * 2, _8 * 2, _8 * 2, _8 * 2)
            } else {
                layoutItem.setPadding(_8 * 2, _8, _8 * 2, _8 * 2)
            }
            layoutItem.setBackgroundResource(R.drawable.shape_rectangle_radius24_f0f3f5_2)
        } else if (getItemPosition(item) == 0) {
            layoutItem.setPadding(_8 * 2, _8 * 2, _8 * 2, _8)
            layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F0F3F5))
        } else {
            layoutItem.setPadding(_8 * 2, _8, _8 * 2, _8)
            layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F0F3F5))
        }
    }
}
