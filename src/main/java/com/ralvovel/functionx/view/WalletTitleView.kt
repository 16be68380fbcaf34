/*
 * Shows the chain name of the current pager page and a node label for that chain. initTitleText
 * must run first: it builds one name view per coin and stacks them in one container, showing only
 * the first. The pager callbacks then cross-fade the current and next names while scrolling. When
 * a page is selected, the fade snaps so only that page's name shows, and setNodeTitle updates the
 * node label from the coin at the same index.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.listener.IPageChange

class WalletTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), IPageChange {
    /**
     * Holds one view per coin, in the same order as mTabDataList, so index i in one list matches
     * index i in the other.
     */
    private val mChainNameTextViews: MutableList<AppCompatTextView> = ArrayList()
    private val mTabDataList: MutableList<Coin> = ArrayList()
    private val mEndInterpolator: Interpolator = DecelerateInterpolator()
    private val mStartInterpolator: Interpolator = AccelerateInterpolator(0.5f)

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_wallet_tab_title, this, false)
        addView(root)
    }

    /**
     * Rebuilding from scratch clears both lists and the container, so repeated calls leave no
     * stale views behind.
     */
    fun initTitleText(mTabIconList: List<Coin>) {
        mTabDataList.clear()
        mChainNameTextViews.clear()
        findViewById<RelativeLayout>(R.id.rl_chain_name).removeAllViews()
        for (i in mTabIconList.indices) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.layout_chain_name, this, false) as AppCompatTextView
            val layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            // Every view is added to the same RelativeLayout, so the views overlap; alpha alone
            // decides which name is seen.
            findViewById<RelativeLayout>(R.id.rl_chain_name).addView(itemView, layoutParams)
            if (i == 0) {
                itemView.alpha = 1f
                itemView.text = mTabIconList[i].describe
            } else {
                itemView.alpha = 0f
                itemView.text = mTabIconList[i].describe
            }
            if (mTabIconList[i].describe == Coin.FX_RALVOVEL.describe) {
                itemView.textSize = 20f
            }
            mChainNameTextViews.add(itemView)
        }
        mTabDataList.addAll(mTabIconList)
    }

    /**
     * Returns the first name view's width plus 44dp, or 0 when no views exist. The width is 0
     * until the view has been laid out.
     */
    fun getSelectTitle(): Int {
        if (mChainNameTextViews.size <= 0) {
            return 0
        }
        return mChainNameTextViews[0].width + DensityUtils.dp2px(context, 44f)
    }

    /**
     * The node frame is shown only for non-main chain types; INVISIBLE, unlike GONE, keeps its
     * space in the layout.
     */
    fun setNodeTitle(coin: Coin) {
        val node = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
        val chainType = ServiceChainType.getChainType(node)
        if (chainType.isMain()) {
            findViewById<FrameLayout>(R.id.fl_node).visibility = View.INVISIBLE
        } else {
            findViewById<FrameLayout>(R.id.fl_node).visibility = View.VISIBLE
        }
        findViewById<AppCompatTextView>(R.id.tv_node_name).text = chainType.getmName()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // At offset 0 the pager is at rest and the alphas are left as they are.
        if (positionOffset > 0) {
            // The current name fades three times as fast as the offset grows; for example, offset
            // 0.2 gives alpha 0.4, and the fade reaches 0 at offset 1/3.
            mChainNameTextViews[position].alpha = 1 - positionOffset * 3
            if (position < mChainNameTextViews.size - 1) {
                // With factor 0.5 the accelerate curve is input to the power 1, so the next name's
                // alpha equals the offset. The bounds check skips the last page, which has no next
                // page.
                mChainNameTextViews[position + 1].alpha = mStartInterpolator.getInterpolation(positionOffset)
            }
        }

    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        resetState(position)
    }

    /**
     * The position must be a valid index into both lists. Only that page's name stays visible,
     * which clears any partial fade left over from scrolling.
     */
    fun resetState(position: Int) {
        for (i in mChainNameTextViews.indices) {
            if (position == i) {
                mChainNameTextViews[position].alpha = 1f
            } else {
                mChainNameTextViews[i].alpha = 0f
            }
        }
        setNodeTitle(mTabDataList[position])
    }
}
