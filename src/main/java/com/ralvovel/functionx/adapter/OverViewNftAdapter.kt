/*
 * Binds each NFT overview row with a formatted NFT count, the chain badge and a rounded cover
 * image. Two extra card views are shown only when the row holds more than one NFT.
 */
package com.ralvovel.functionx.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.OverViewNftModel
import com.ralvovel.functionx.view.style.FunctionxCoinChainView

class OverViewNftAdapter(data: MutableList<OverViewNftModel>) : BaseQuickAdapter<OverViewNftModel, BaseViewHolder>(R.layout.item_over_view_nft, data) {

    override fun convert(holder: BaseViewHolder, item: OverViewNftModel) {
        val tv_nft_num = holder.getView<AppCompatTextView>(R.id.tv_nft_num)
        tv_nft_num.text =  String.format(context.getString(R.string.menu_nft_assets),item.nftNum.toString())

        val view_chain = holder.getView<FunctionxCoinChainView>(R.id.view_chain)
        view_chain.setChainType(item.chainType,"","")

        val imgChainIcon = holder.getView<AppCompatImageView>(R.id.imgChainIcon)
        // The view's tag records the image URL from the last bind. A recycled holder rebinding the
        // same URL skips a second Glide load, and the tag is updated after every bind.
        if (imgChainIcon.tag != item.img) {
            GlideUtils.dispNftRoundedImageView(context, 8, item.img, imgChainIcon)
        }
        imgChainIcon.tag = item.img
        val cv1 = holder.getView<CardView>(R.id.cv1)
        val cv2 = holder.getView<CardView>(R.id.cv2)
        // A count of one or zero hides both stacked cards, and two or more show them.
        if (item.nftNum > 1){
            cv1.visibility = View.VISIBLE
            cv2.visibility = View.VISIBLE
        }else{
            cv1.visibility = View.GONE
            cv2.visibility = View.GONE
        }

    }
}
