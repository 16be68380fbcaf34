/*
 * Binds chain choices for a second selection layout with the same icon, name, network label,
 * availability dimming and tap forwarding as the other chain list. It applies no selected-item
 * styling, so selected and unselected rows look alike.
 */
package com.ralvovel.functionx.adapter

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.SelectChainModel

class SelectChainBlackAdapter(data: MutableList<SelectChainModel>?) : BaseQuickAdapter<SelectChainModel, BaseViewHolder>(R.layout.item_public_select_chain_black, data) {
    var clickSelectChainListener: ClickSelectChainListener? = null
    override fun convert(holder: BaseViewHolder, item: SelectChainModel) {
        val ivIcon=holder.getView<AppCompatImageView>(R.id.ivIcon)
        GlideUtils.dispRoundedImageView(context, 8, item.chainImg, ivIcon)
        val tvChainName=holder.getView<AppCompatTextView>(R.id.tvChainName)
        tvChainName.text = item.name

        val tvNodeame=holder.getView<AppCompatTextView>(R.id.tvNodeame)
        val serviceType = ServiceChainType.getChainType(item.chainType)
        // Non-main chain types show their network name, and main chains hide the label.
        if (!serviceType.isMain) {
            tvNodeame.text = serviceType.mName
            tvNodeame.visibility = View.VISIBLE
        } else {
            tvNodeame.visibility = View.GONE
        }

        val layoutBg=holder.getView<RelativeLayout>(R.id.layoutBg)
        // The listener is reattached on every bind so taps report the current item. If no listener
        // is set, taps are ignored.
        layoutBg.setOnClickListener {
            clickSelectChainListener?.clickItem(item)
        }
        // Order matters here: setOnClickListener makes the row clickable, so isClickable is set
        // after it to stop unavailable chains from forwarding taps.
        if (item.isClick) {
            ivIcon.alpha = 1.0f
            tvNodeame.alpha = 1.0f
            tvChainName.alpha = 1.0f
            layoutBg.isClickable = true
        } else {
            ivIcon.alpha = 0.2f
            tvNodeame.alpha = 0.2f
            tvChainName.alpha=0.2f
            layoutBg.isClickable = false
        }
    }
    /**
     * The host implements this to receive the tapped chain item.
     */
    interface ClickSelectChainListener {
        fun clickItem(selectChainModel: SelectChainModel)
    }
}
