/*
 * Lists dapps, each with a title, a description, an icon resource and a row of chain icons built
 * in code from the item's coinList. convert clears and refills that icon row on every bind, and
 * createImageView makes each icon a 20dp square view.
 */
package com.ralvovel.functionx.adapter

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.DappMusterModel

class CryptoDappAdapter(data: MutableList<DappMusterModel>) :
    BaseQuickAdapter<DappMusterModel, BaseViewHolder>(R.layout.item_dapp_style, data) {
    override fun convert(holder: BaseViewHolder, item: DappMusterModel) {
        holder.setText(R.id.tv_title, item.dappName)
        holder.setText(R.id.tv_sub_title, item.dappDescribe)
        holder.setBackgroundResource(R.id.iv_dapp_coin, item.getdAppIcon())
        val llLayoutIcon = holder.getView<LinearLayout>(R.id.ll_layout_icon)
        // Recycled holders still hold the previous row's icons, so without clearing them the icons
        // would pile up across binds.
        llLayoutIcon.removeAllViews()
        // Walks coinList backwards, so for coins [A, B, C] the views are added in the order C, B,
        // A.
        for (i in item.coinList.indices.reversed()) {
            val ivDappChain = createImageView(item.coinList[i].chainBlackImg)
            llLayoutIcon.addView(ivDappChain)
        }
    }

    private fun createImageView(chainBlackImg: Int): AppCompatImageView {
        val ivDappChain = AppCompatImageView(context)
        val width = DensityUtils.dp2px(context, 20f)
        ivDappChain.layoutParams = LinearLayout.LayoutParams(width, width)
        ivDappChain.setBackgroundResource(chainBlackImg)
        return ivDappChain
    }

}
