/*
 * Kotlin extensions for the wallet screens: fonts and scan-state toggling for a coin list's empty
 * view, scrolling a RecyclerView to a row, wiring a ViewPager2 to fragments, and binding a
 * MagicIndicator tab strip to that pager. The top-level oldPosition is state shared between
 * bindViewPager2ForMain and the page callback it registers. It holds the tab whose label is shown,
 * and every bind resets it.
 */
package com.ralvovel.functionx.ext

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.common.view.LoadingView
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.CoinAdapter
import com.ralvovel.functionx.adapter.ViewPager2Adapter
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.utils.FontUtils
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.FixedTabNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.FixedClipPagerTitleView

/**
 * Index of the tab whose title text is currently set, or -1 when none is. It is written only by
 * bindViewPager2ForMain and its callback.
 */
var oldPosition = -1
/**
 * Applies the regular font to the scan and no-asset texts and the bold font to the scanning and
 * no-data texts.
 */
fun View.setEmptyFont() {
    FontUtils.setText(FunctionxApp.getContext(), findViewById<AppCompatTextView>(R.id.tv_scan_black))
    FontUtils.setText(FunctionxApp.getContext(), findViewById<AppCompatTextView>(R.id.tv_no_asset))
    FontUtils.setTextBold(FunctionxApp.getContext(), findViewById<AppCompatTextView>(R.id.tv_scaning))
    FontUtils.setTextBold(FunctionxApp.getContext(), findViewById<AppCompatTextView>(R.id.tv_no_data))
}

/**
 * Brings position to the top of the list. If the row is among the laid-out children, the list
 * smooth-scrolls by that child's top offset; otherwise it jumps to the row with zero offset, which
 * needs a LinearLayoutManager. E.g. with rows 5 to 12 on screen, position 8 is child 3, and the
 * list scrolls by child 3's top.
 */
fun RecyclerView.moveToPosition(position: Int) {
    //获取当前显示的第一项和最后一项的Position
    val firstItem: Int = getChildLayoutPosition(getChildAt(0))
    val lastItem: Int = getChildLayoutPosition(getChildAt(childCount - 1))
    //然后区分情况
    if (position >= firstItem && position <= lastItem) {
        //当要置顶的项已经在屏幕上显示时
        val movePosition = position - firstItem
        val top = getChildAt(movePosition).top
        this.smoothScrollBy(0, top)
    } else {
        //否则直接定位到该项
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }
}

/**
 * Inflates the empty view only on the first call. Its scan click listener keeps the mainCoinModel
 * of that call, and later calls only switch visibilities. A click asks a WalletServiceViewModel to
 * scan that model's chainType and address.
 */
fun CoinAdapter.changeScanState(mainCoinModel: MainCoinModel?) {
    if (emptyLayout == null) {
        val emptyView = LayoutInflater.from(FunctionxApp.getContext()).inflate(R.layout.item_wallet_coin_nodata_1, null)
        emptyView.setEmptyFont()
        setEmptyView(emptyView)
        emptyView.findViewById<RelativeLayout>(R.id.layoutScan).setOnClickListener {
            if (mainCoinModel != null) {
                WalletServiceViewModelFactory.getFactory().create(WalletServiceViewModel::class.java).addScanWalletCoin(mainCoinModel.chainType, mainCoinModel.address)
            }
        }
    }

    val layoutAssetsPending: LinearLayout? = emptyLayout?.findViewById<LinearLayout>(R.id.layoutAssetsPending)
    val layoutAddAssets: LinearLayout? = emptyLayout?.findViewById<LinearLayout>(R.id.layoutAddAssets)
    val loadingView: LoadingView? = emptyLayout?.findViewById<LoadingView>(R.id.loadingView)

    // A null model, or any blockState other than PENDING, shows the add-assets layout. PENDING
    // shows the pending layout together with the loading view.
    if (mainCoinModel == null) {
        layoutAssetsPending?.visibility = View.GONE
        layoutAddAssets?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
    } else {
        if (mainCoinModel.blockState == BlockState.PENDING) {
            layoutAssetsPending?.visibility = View.VISIBLE
            layoutAddAssets?.visibility = View.GONE
            loadingView?.visibility = View.VISIBLE
        } else {
            layoutAssetsPending?.visibility = View.GONE
            layoutAddAssets?.visibility = View.VISIBLE
            loadingView?.visibility = View.GONE
        }
    }
}

/**
 * Installs a fragment adapter bound to the activity's fragment manager and lifecycle.
 * offscreenPageLimit 15 keeps up to 15 pages on each side of the current one alive.
 */
fun ViewPager2.init(activity: FragmentActivity, fragments: MutableList<Fragment>) {
    val mViewPagerAdapter = ViewPager2Adapter(activity.supportFragmentManager, activity.lifecycle, fragments)
    adapter = mViewPagerAdapter
    orientation = ViewPager2.ORIENTATION_HORIZONTAL
    isUserInputEnabled = true
    offscreenPageLimit = 15
}


/**
 * Builds a FixedTabNavigator whose titles are chain icons from tabList and sets it on the
 * indicator. It then registers a pager callback so the indicator follows the pager and only the
 * selected tab shows its describe text.
 */
fun MagicIndicator.bindViewPager2ForMain(mContext: Context, viewPager2: ViewPager2,tabList:MutableList<Coin>) {
    // Reset here so that an index left by a previous binding is not cleared on this strip's first
    // selection.
    oldPosition = -1
    val mFixedTabNavigator = FixedTabNavigator(mContext)
    mFixedTabNavigator.run {
        // Right padding is the screen width minus 100 dp, e.g. 1080 px less 300 px at density 3
        // gives 780 px.
        setRightPadding(UIUtil.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 100F))
        setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each title gets the chain's black and white images and starts with empty text.
                val clipPagerTitle = FixedClipPagerTitleView(context, tabList[index].chainBlackImg, tabList[index].chainWhiteImg, 32)
                clipPagerTitle.setTextColor(Color.parseColor("#33080A32"))
                clipPagerTitle.clipColor = Color.WHITE
                clipPagerTitle.setText("")
                clipPagerTitle.textSize = DensityUtils.dip2px(context, 14F).toFloat()
                // Tapping a title selects its page; the pager callback then updates the texts.
                clipPagerTitle.setOnClickListener {
                    viewPager2.currentItem = index
                }
                return clipPagerTitle
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                indicator.fillColor = Color.parseColor("#080A32")
                return indicator
            }

        })
        this@bindViewPager2ForMain.navigator = this
    }

    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // A title view that does not exist yet skips the text change and leaves oldPosition as
            // it was.
            if (mFixedTabNavigator.getPagerTitleView(position) != null) {
                (mFixedTabNavigator.getPagerTitleView(position) as FixedClipPagerTitleView).setText(tabList[position].describe)
                // E.g. selecting tab 2 after tab 0 gives tab 2 its describe text, clears tab 0 and
                // sets oldPosition to 2.
                if (oldPosition != -1 && oldPosition != position) {
                    (mFixedTabNavigator.getPagerTitleView(oldPosition) as FixedClipPagerTitleView).setText("")
                }
                oldPosition = position
            }

            // Every pager event is forwarded so the indicator's drawing stays in step with the
            // pager.
            this@bindViewPager2ForMain.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindViewPager2ForMain.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@bindViewPager2ForMain.onPageScrollStateChanged(state)
        }
    })

}
