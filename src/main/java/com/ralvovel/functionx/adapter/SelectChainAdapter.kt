/*
 * Binds each chain choice in a selection list: rounded icon, name and a network label for non-main
 * chains. Unavailable chains are dimmed and made non-clickable, and the selected chain is
 * highlighted. Taps are forwarded to the optional listener with the bound item, and the adapter
 * itself changes no selection state.
 */
package com.ralvovel.functionx.adapter

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.SelectChainModel

class SelectChainAdapter(data: MutableList<SelectChainModel>?) : BaseQuickAdapter<SelectChainModel, BaseViewHolder>(R.layout.item_public_select_chain, data) {
    /**
     * This listener is optional. While it is null, tapping a row does nothing.
     */
    var clickSelectChainListener: ClickSelectChainListener? = null
    override fun convert(holder: BaseViewHolder, item: SelectChainModel) {
        val ivIcon=holder.getView<AppCompatImageView>(R.id.ivIcon)
        GlideUtils.dispRoundedImageView(context, 8, item.chainImg, ivIcon)
        val tvChainName=holder.getView<AppCompatTextView>(R.id.tvChainName)
        tvChainName.text = item.name

        val tvNodeame=holder.getView<AppCompatTextView>(R.id.tvNodeame)
        val serviceType = ServiceChainType.getChainType(item.chainType)
        if (!serviceType.isMain) {
            tvNodeame.text = serviceType.mName
            tvNodeame.visibility = View.VISIBLE
        } else {
            tvNodeame.visibility = View.GONE
        }

        val layoutBg=holder.getView<LinearLayout>(R.id.layoutBg)
        // A new listener is attached on each bind so the lambda captures the item currently bound
        // to this recycled holder.
        layoutBg.setOnClickListener {
            clickSelectChainListener?.clickItem(item)
        }
        // isClickable is assigned after setOnClickListener because Android's setOnClickListener
        // makes the view clickable. Setting it first would let unavailable chains receive taps.
        if (item.isClick) {
            ivIcon.alpha = 1.0f
            tvNodeame.alpha = 1.0f
            tvChainName.alpha = 1.0f
            layoutBg.isClickable = true
        } else {
            // Unavailable chains are drawn at 20% opacity across the icon, network label and name.
            ivIcon.alpha = 0.2f
            tvNodeame.alpha = 0.2f
            tvChainName.alpha=0.2f
            layoutBg.isClickable = false
        }

        // Selected rows get the dark background with white text. All other rows revert to the
        // light background with dark text, so recycled holders lose any earlier highlight.
        if (item.isSelect) {
            layoutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_080a32_1)
            tvChainName.setTextColor(ContextCompat.getColor(context, R.color.white))
            tvNodeame.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            layoutBg.setBackgroundResource(R.drawable.shape_rectangle_radius16_f0f3f5)
            tvChainName.setTextColor(ContextCompat.getColor(context, R.color.color_080A32))
            tvNodeame.setTextColor(ContextCompat.getColor(context, R.color.color_080A32))
        }
    }
    /**
     * The host implements this to react when an available chain row is tapped.
     */
    interface ClickSelectChainListener {
        fun clickItem(selectChainModel: SelectChainModel)
    }
}
