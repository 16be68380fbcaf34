/*
 * Binds each NFT row: the texts come straight from the item, and the picture area shows exactly
 * one of two views, the video player or the image view, chosen by the item's NftType. The row
 * view's tag gets the same type, so code that holds only the view can tell which kind of row it
 * is. Rows are recycled, so every branch sets the visibility of both views instead of relying on
 * the layout's defaults.
 */
package com.ralvovel.functionx.xcard.wallet.adapter

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.utils.ResizableImageView
import com.ralvovel.functionx.xcard.viewmodel.MoralisNFTResponse
import com.ralvovel.functionx.xcard.viewmodel.NftType
import com.ralvovel.functionx.xcard.widget.CoinChainView

/**
 * The card address's NFTs: name, token id, contract and picture (image, inline data or video).
 * Each row's view is tagged with its NftType, which NFTsFragment reads to stop videos.
 */
class WalletNftAdapter(data: MutableList<MoralisNFTResponse.MoralisNFTData>) :
    BaseQuickAdapter<MoralisNFTResponse.MoralisNFTData, BaseViewHolder>(R.layout.item_cardwallet_nft, data) {

    /** Replaces the rows with a copy of the list. */
    @JvmName("setNewList")
    fun setNewInstance(list: List<MoralisNFTResponse.MoralisNFTData>?) = super.setNewInstance(list?.toMutableList())

    /**
     * Runs on every bind, including a recycled row. setNewInstance above has its own JVM name
     * because a List parameter and the base method's MutableList parameter would otherwise erase
     * to the same signature.
     */
    override fun convert(holder: BaseViewHolder, item: MoralisNFTResponse.MoralisNFTData) {
        val image = item.moralisNFTImage
        // The image metadata's name wins and item.name is only the fallback; when both are null
        // the row shows empty text.
        holder.setText(R.id.tvNftName, image?.name ?: item.name.orEmpty())
        holder.setText(R.id.tvNum, "#${item.token_id.orEmpty()}")
        holder.setText(R.id.tvAddress, item.token_address.orEmpty())
        holder.setText(R.id.tvAddress2, item.contract_type.orEmpty())
        holder.getView<CoinChainView>(R.id.coinChain2).setChain(item.name, item.symbol)
        val ivImg = holder.getView<ResizableImageView>(R.id.ivImg)
        val jzVideo = holder.getView<JzvdStd>(R.id.jzVideo)
        holder.itemView.tag = image?.type
        when (image?.type) {
            NftType.VIDIO -> {
                ivImg.visibility = View.GONE
                jzVideo.visibility = View.VISIBLE
                jzVideo.setUp(image.image_url, image.name.orEmpty(), Jzvd.SCREEN_NORMAL)
            }
            NftType.BASE64 -> {
                jzVideo.visibility = View.GONE
                ivImg.visibility = View.VISIBLE
                // data:[type];base64,<data>
                val bytes = Base64.decode(image.image_url!!.substringAfter("base64,"), Base64.DEFAULT)
                ivImg.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
            NftType.IMAGE -> {
                jzVideo.visibility = View.GONE
                ivImg.visibility = View.VISIBLE
                Glide.with(context).load(image.image_url).into(ivImg)
            }
            // With no image metadata, the row shows the app's own drawable as a placeholder.
            null -> {
                jzVideo.visibility = View.GONE
                ivImg.visibility = View.VISIBLE
                ivImg.setImageResource(R.drawable.ic_ralvovel)
            }
        }
    }
}
