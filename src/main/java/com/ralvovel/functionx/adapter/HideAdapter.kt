/*
 * Binds rows of coins that can be hidden: a circular icon from the model's image, the name, the
 * original symbol, and a click handler on the root layout that forwards taps to the adapter's item
 * click listener.
 */
package com.ralvovel.functionx.adapter

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.HideModel

class HideAdapter(data: MutableList<HideModel>) :
    BaseQuickAdapter<HideModel, BaseViewHolder>(R.layout.item_hide, data) {
    override fun convert(holder: BaseViewHolder, item: HideModel) {
        val imageView = holder.getView<AppCompatImageView>(R.id.ivCoin)
        GlideUtils.dispCirclelayImageView(context, item.img, imageView)
        val textView: AppCompatTextView = holder.getView(R.id.tvName)
        textView.text = item.name
        val symbolView: AppCompatTextView = holder.getView(R.id.tvSymbol)
        symbolView.text = item.originalSymbol
        val isHide: AppCompatImageView = holder.getView(R.id.imgIsHide)
        val layoutRoot = holder.getView<RelativeLayout>(R.id.layoutRoot)
        layoutRoot.setOnClickListener {
            // The position is read when the tap happens, not at bind time, and nothing runs if no
            // item click listener is set.
            getOnItemClickListener()?.onItemClick(this, holder.itemView, holder.layoutPosition)
        }
    }
}
