/*
 * Compound layout that inflates layout_nft_style as its only child and shows an NFT image and name
 * in it. setNft looks up both views by id on every call, so it relies on init having added the
 * inflated layout first; the image uses a 16 corner value.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.R

class ShowNftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    init {
        initView()
    }

    fun initView() {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.layout_nft_style, this, false)
        this.addView(inflate)
    }

    fun setNft(imgPath: String?, nftName: String) {
        GlideUtils.dispNftRoundedImageView(
            context,
            16,
            imgPath,
            findViewById<AdaptiveImageView>(R.id.iv_nft)
        )
        findViewById<AppCompatTextView>(R.id.tv_nft_name).text = nftName
    }


}
