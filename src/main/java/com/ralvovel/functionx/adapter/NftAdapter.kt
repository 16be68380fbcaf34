/*
 * Binds NFT cards whose media is shown either as an image, GIF or SVG through GlideUtils or as a
 * looping video in a JzvdStd player, chosen by the type of the item's nftCacheModel. Each bind
 * also tags the card with that type, shows the token count unless eip is 721, and labels the card
 * with the name and token id. The image view's tag records the last file it was given, so the
 * image branches can skip reloading.
 */
package com.ralvovel.functionx.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaSystem
import cn.jzvd.JzvdStd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.account.database.CoinNftModel
import com.ralvovel.account.enums.NftType
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.R

class NftAdapter(data: List<CoinNftModel>) :
    BaseQuickAdapter<CoinNftModel, BaseViewHolder>(R.layout.item_nft, data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: CoinNftModel) {
        if (null != item.nftCacheModel) {
            // The item view's tag carries the media type, or null when there is no cache model.
            holder.itemView.tag = item.nftCacheModel.type
        } else {
            holder.itemView.tag = null
        }
        val tvNftName = holder.getView<AppCompatTextView>(R.id.tvNftName)
        val tvNftNum =  holder.getView<AppCompatTextView>(R.id.tv_nft_num)
        if (item.eip == 721) {
            // INVISIBLE keeps the count's space in the layout, unlike GONE.
            tvNftNum.visibility = View.INVISIBLE
        } else {
            tvNftNum.visibility = View.VISIBLE
            tvNftNum.text = item.balance.toString()
        }
        // For the name "Cat" and tokenId 7, the label reads "Cat-7".
        tvNftName.text = item.name + "-" + item.tokenId
        val jzVideo = holder.getView<JzvdStd>(R.id.jzVideo)
        val ivImg = holder.getView<ImageView>(R.id.ivImg)
        if (null == item.nftCacheModel) {
            jzVideo.visibility = View.INVISIBLE
            ivImg.visibility = View.VISIBLE
            // Clearing the tag means that a later bind with a cache model always loads its file.
            ivImg.tag = null
            GlideUtils.dispNftRoundedImageView(
                context,
                24,
                "",
                ivImg
            )
        } else {
            // The image view's tag holds the file it last loaded, so unchanged rows are not reloaded
            when (item.nftCacheModel.type) {
                NftType.IMAGE -> {
                    jzVideo.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE
                    if (ivImg.tag != item.nftCacheModel.file) {
                        GlideUtils.dispNftRoundedImageView(
                            context,
                            24,
                            item.nftCacheModel.file,
                            ivImg
                        )
                    }
                }
                NftType.GIF -> {
                    jzVideo.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE
                    if (ivImg.tag != item.nftCacheModel.file) {
                        GlideUtils.dispNftRoundedGifView(
                            context,
                            item.nftCacheModel.file,
                            ivImg
                        )
                    }
                }
                NftType.VIDIO -> {
                    jzVideo.visibility = View.VISIBLE
                    ivImg.visibility = View.GONE
                    // The file goes through the app's proxy, and the player is set up only when
                    // the proxy URL is non-empty. Unlike the image branches, this runs on every
                    // bind, whatever the tag holds.
                    val proxy = FunctionxApp.getProxy(context)
                    val proxyUrl = proxy.getProxyUrl(item.nftCacheModel.file)
                    if (proxyUrl.isNotEmpty()){
                        val jzDataSource = JZDataSource(proxyUrl, "")
                        jzDataSource.looping = true
                        jzVideo.setUp(jzDataSource, JzvdStd.SCREEN_NORMAL, JZMediaSystem::class.java)
                    }
                }
                NftType.BASE64 -> {
                    jzVideo.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE
                    val file = item.nftCacheModel.file
                    // Files ending in "svg" go to the SVG loader and all others go to the rounded
                    // image loader; each load is skipped when the tag already holds this file.
                    if (file.endsWith("svg")) {
                        if (ivImg.tag != item.nftCacheModel.file) {
                             GlideUtils.dispNftRoundedSvgView(
                                context,
                                item.nftCacheModel.file,
                                ivImg
                            )
                        }
                    } else if (ivImg.tag != item.nftCacheModel.file) {
                        GlideUtils.dispNftRoundedImageView(
                            context,
                            24,
                            item.nftCacheModel.file,
                            ivImg
                        )
                    }
                }
                else -> {
                    jzVideo.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE
                    // Other types call the image loader with an empty source on every bind,
                    // whatever the tag holds.
                    GlideUtils.dispNftRoundedImageView(
                        context,
                        24,
                        "",
                        ivImg
                    )
                }
            }
            // Set for every type, including video and the fallback, so the image branches compare
            // against whichever file this holder bound last.
            ivImg.tag = item.nftCacheModel.file
        }
    }
}
