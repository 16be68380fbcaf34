/*
 * Binds wallet NFT rows for a paged list. Each CoinNftModel fills a recycled row with its name,
 * token id, number and chain badge. The cached NFT type then decides the media view: images, GIFs,
 * SVG and other base64 content load into ivImg through GlideUtils, while VIDIO items play in
 * jzVideo. Rows are recycled, so every branch sets both views' visibility and the row tag again.
 */
package com.ralvovel.functionx.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaSystem
import cn.jzvd.JzvdStd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.account.database.CoinNftModel
import com.ralvovel.account.enums.NftType
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.R
import com.ralvovel.functionx.view.style.FunctionxCoinChainView

class WalletNftAdapter(data: MutableList<CoinNftModel>) : BaseQuickAdapter<CoinNftModel, BaseViewHolder>(R.layout.item_cardwallet_nft, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CoinNftModel) {
        // The row tag carries the NFT type for code holding the item view. It is cleared when
        // there is no cache data, so a recycled row never keeps the previous item's type.
        if (item.nftCacheModel != null) {
            holder.itemView.tag = item.nftCacheModel!!.type
        } else {
            holder.itemView.tag = null
        }
        val tvNum = holder.getView<AppCompatTextView>(R.id.tvNum)
        val tvNftName = holder.getView<AppCompatTextView>(R.id.tvNftName)
        // Joins name and token id with a dash, e.g. name Cat and tokenId 7 give Cat-7.
        tvNftName.text =item.name+"-"+item.tokenId
        val coinChain = holder.getView<FunctionxCoinChainView>(R.id.coinChain)
        coinChain.setChainType(item.chanType, "", true)
        val layoutHead = holder.getView<LinearLayout>(R.id.layoutHead)
        val view = holder.getView<LinearLayout>(R.id.layoutFoot)
        layoutHead.visibility = View.GONE
        tvNum.text = "#" + item.num
        val jzVideo = holder.getView<JzvdStd>(R.id.jzVideo)
        val ivImg = holder.getView<ImageView>(R.id.ivImg)
        // With no cached NFT data, the image view is shown with an empty source.
        if (null == item.nftCacheModel) {
            jzVideo.visibility = View.GONE
            ivImg.visibility = View.VISIBLE
            GlideUtils.dispNftRoundedImageView(context, 24, "", ivImg)
        } else {
            when (item.nftCacheModel?.type) {
                NftType.IMAGE -> {
                    jzVideo.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE
                    GlideUtils.dispNftRoundedImageView(context, 24, item.nftCacheModel!!.file, ivImg)
                }
                NftType.GIF -> {
                    jzVideo.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE
                    GlideUtils.dispNftRoundedGifView(context, item.nftCacheModel!!.file, ivImg)
                }
                NftType.VIDIO -> {
                    jzVideo.visibility = View.VISIBLE
                    ivImg.visibility = View.GONE
                    // The player gets the URL that the app proxy returns for the file, not the
                    // file itself, and plays it in a loop.
                    val proxy = FunctionxApp.getProxy(context)
                    val proxyUrl = proxy.getProxyUrl(item.nftCacheModel!!.file)
                    val jzDataSource = JZDataSource(proxyUrl, "")
                    jzDataSource.looping = true
                    jzVideo.setUp(jzDataSource, 0, JZMediaSystem::class.java)
                }
                NftType.BASE64 -> {
                    jzVideo.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE
                    val file: String = item.nftCacheModel!!.file
                    // BASE64 content whose file string ends in svg goes through the SVG loader;
                    // anything else loads as a plain image.
                    if (file.endsWith("svg")) {
                        GlideUtils.dispNftRoundedSvgView(context, item.nftCacheModel!!.file, ivImg)
                    } else {
                        GlideUtils.dispNftRoundedImageView(context, 24, item.nftCacheModel!!.file, ivImg)
                    }
                }
                else -> {
                    // Any other type falls back to the same empty-source image as a row without
                    // cache data.
                    jzVideo.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE
                    GlideUtils.dispNftRoundedImageView(context, 24, "", ivImg)
                }
            }
        }
    }


}
