/*
 * A horizontal chain picker that mirrors a ViewPager. It shows an icon for every coin after the
 * first, a title view for the current coin and a line indicator. Coins come from a cached JSON
 * list or, failing that, from every Coin value. ViewPager callbacks drive the scroll view through
 * per-child bounds in mPositionDataList. When the user scrolls the strip by hand, the scroll
 * offset becomes a tab index. After a short idle delay, that index is sent back to the listener
 * and the strip snaps to it. isTouchTab separates the two sources, so pager-driven scrolling does
 * not overwrite the index picked by hand.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.common.utils.GsonUtils
import com.ralvovel.common.utils.RxUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.listener.IPageChange
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import kotlinx.android.synthetic.main.layout_wallet_home_tab.view.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData
import java.util.concurrent.TimeUnit

class WalletHomeTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), IPageChange {

    /**
     * Tab index from the last hand-driven scroll, kept within 0..mTabCoinList.size - 1 by the
     * scroll listener.
     */
    private var mScrollPosition = 0
    /**
     * Width of the trailing icon view, read after layout. It is 0 until then, and the scroll
     * listener skips the division while it is 0.
     */
    private var mTitleViewWidth = 0
    private var mViewPagerIndex = 0
    var mWalletHomeTabListener: WalletHomeTabListener? = null
    /**
     * Left, top, right and bottom bounds for each entry of layout_tab_container, rebuilt on every
     * layout pass. Each index is a pager position.
     */
    val mPositionDataList: MutableList<PositionData> = ArrayList<PositionData>()
    /**
     * Same coins as mTabCoinList minus the first, so icon i stands for page i + 1.
     */
    private val mTabIconList: MutableList<Coin> = ArrayList<Coin>()
    private val mTabCoinList: MutableList<Coin> = ArrayList<Coin>()
    /**
     * False while the pager is being dragged, so scroll changes it causes are not taken as a
     * hand-picked tab.
     */
    private var isTouchTab: Boolean = true
    /**
     * Holds at most one pending snap timer; timerSelectCurrentItem clears it before adding a new
     * one.
     */
    val mTimerDisposable = CompositeDisposable()
    private var mScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null


    interface WalletHomeTabListener {
        fun onSelectCurrentItem(position: Int, smoothScroll: Boolean)
        fun onTabClickListener()
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_wallet_home_tab, this, false)
        addView(view)

        // initTabView loads the data again, so this first load only fills the list early.
        initTabData()
        initTabView()
        onScrollView()
        tabChainSelect()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Bounds are read after super.onLayout so they reflect the children's final positions.
        preparePositionData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is created in init, so it exists before the view is attached; removing it
        // on detach keeps a stale observer from firing.
        mScrollChangedListener?.let { viewTreeObserver.addOnScrollChangedListener(it) }
    }

    override fun onDetachedFromWindow() {
        mScrollChangedListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
        super.onDetachedFromWindow()
    }

    /**
     * The loop runs from 0 through childCount inclusive. The final index has no child, so that
     * entry's content bounds copy whatever PositionData holds by default.
     */
    fun preparePositionData() {
        mPositionDataList.clear()
        val childCount = layout_tab_container.childCount
        if (childCount >= 0) {
            for (i in 0..childCount) {
                val positionData = PositionData()
                val mTitleView = layout_tab_container.getChildAt(i)
                if (mTitleView != null) {
                    positionData.mLeft = mTitleView.left
                    positionData.mTop = mTitleView.top
                    positionData.mRight = mTitleView.right
                    positionData.mBottom = mTitleView.bottom
                }
                positionData.mContentLeft = positionData.mLeft
                positionData.mContentTop = positionData.mTop
                positionData.mContentRight = positionData.mRight
                positionData.mContentBottom = positionData.mBottom
                mPositionDataList.add(positionData)
            }
        }
    }

    private fun onScrollView() {
        scroll_view.setScrollViewListener(object :
            ObservableHorizontalScrollView.ScrollViewListener {
            override fun onScrollViewListener(scrollType: ObservableHorizontalScrollView.ScrollType) {
                when (scrollType) {
                    ObservableHorizontalScrollView.ScrollType.IDLE -> {
                        // Once scrolling stops, the selection is committed after a short delay
                        // instead of on every frame.
                        timerSelectCurrentItem()
                    }
                    else -> {
                        wtv_title_view_top.resetState(mScrollPosition)
                    }
                }
            }
        })

        // Map the horizontal scroll offset to a tab index, clamped to the last tab
        mScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            val scrollView = scroll_view
            // Example: a scrollX of 250 with 100px icons gives index 2. With only 2 coins that is
            // clamped to 1.
            if (isTouchTab && mTitleViewWidth > 0) {
                mScrollPosition = scrollView.scrollX / mTitleViewWidth
                if (mScrollPosition >= mTabCoinList.size - 1) {
                    mScrollPosition = mTabCoinList.size - 1
                }
            }
        }
    }

    /**
     * Clearing first cancels any snap still pending, so only the last idle event within 50ms takes
     * effect. On the tick, the pager listener is told the index and the strip scrolls to that
     * entry's left edge.
     */
    fun timerSelectCurrentItem() {
        mTimerDisposable.clear()
        val mMessageDisposable1: DisposableObserver<Long> = object : DisposableObserver<Long>() {
            override fun onNext(t: Long) {
                mWalletHomeTabListener?.onSelectCurrentItem(mScrollPosition, false)
                scroll_view.scrollTo(mPositionDataList[mScrollPosition].mLeft, 0)
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }
        mTimerDisposable.add(mMessageDisposable1)

        Observable.timer(50, TimeUnit.MILLISECONDS).compose(RxUtils.rxSchedulerHelper())
            .subscribe(mMessageDisposable1)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The strip position is linearly interpolated between this page's left edge and the next
        // page's. Example: left edges 0 and 120 with an offset of 0.5 give a scroll of 60. The
        // next index is capped at the last entry.
        if (scroll_view != null && mPositionDataList.size > 0 && position >= 0 && position < mPositionDataList.size) {
            val currentPosition =
                Math.min(mPositionDataList.size - 1, position)
            val nextPosition =
                Math.min(mPositionDataList.size - 1, position + 1)
            val current = mPositionDataList[currentPosition]
            val next = mPositionDataList[nextPosition]
            val scrollTo = current.mLeft
            val nextScrollTo = next.mLeft
            scroll_view.scrollTo((scrollTo + (nextScrollTo - scrollTo) * positionOffset).toInt(), 0)
        }

        // The indicator is told whether the scrolled page is the stored current item, so it can
        // tell a move away from a move toward it.
        if (getCurrentItem() == position) {
            wli_line_indicator.onScrolledLine(positionOffset, true)
        } else {
            wli_line_indicator.onScrolledLine(positionOffset, false)
        }
        wtv_title_view_top.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    /**
     * Stores the page index, then resizes v_title_width to fit the selected coin's name in the
     * medium font. Example: a 100px label at a density of 2 gives 100 + 88 = 188px. The right
     * padding of scroll width + 32dp lets the last icon scroll to the left edge.
     */
    override fun onPageSelected(position: Int) {
        setCurrentItem(position)
        wtv_title_view_top.onPageSelected(position)
        val paint = Paint()
        paint.typeface =
            Typeface.createFromAsset(context.assets, "fonts/CashMarket-MediumRounded.ttf")
        // The FX_RALVOVEL title is measured at 20sp, every other title at 24sp, and the title width
        // is the text width plus 44dp.
        if (mTabCoinList[position].describe == Coin.FX_RALVOVEL.describe) {
            paint.textSize = DensityUtils.sp2px(context, 20.0f).toFloat()
        } else {
            paint.textSize = DensityUtils.sp2px(context, 24.0f).toFloat()
        }

        val strWidth: Float = paint.measureText(mTabCoinList[position].describe)
        val mTitleLayoutParams = v_title_width.layoutParams
        mTitleLayoutParams.width = strWidth.toInt() + DensityUtils.dp2px(context, 44.0f)
        v_title_width.layoutParams = mTitleLayoutParams
        layout_tab_container.setPadding(
            0,
            0,
            scroll_view.width + DensityUtils.dp2px(context,32.0f),
            0
        )
    }

    /**
     * IDLE leaves isTouchTab unchanged. Settling re-enables hand-scroll tracking, and dragging
     * turns it off.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> Unit
            ViewPager.SCROLL_STATE_SETTLING -> isTouchTab = true
            ViewPager.SCROLL_STATE_DRAGGING -> isTouchTab = false
        }
    }


    private fun getCurrentItem(): Int {
        return mViewPagerIndex
    }

    fun setCurrentItem(item: Int) {
        mViewPagerIndex = item
    }

    /**
     * Removes every icon before rebuilding, because initTabView appends to the container.
     */
    fun notifyDataSetChanged() {
        layout_tab_container.removeAllViews()
        initTabView()
    }

    /**
     * Returns the live internal list, which is replaced in place whenever the data is reloaded.
     */
    fun getTabCoinList(): List<Coin> {
        return mTabCoinList
    }

    /**
     * A cache that is missing, empty or fails to parse falls back to every Coin value, so the list
     * is not left empty whenever Coin has values. Parse errors are only printed.
     */
    private fun initTabData() {
        mTabCoinList.clear()
        mTabIconList.clear()
        try {
            val json = WalletDaoManager.getInstance().queryResource("chain_cache_wallet_tab")
            if (!json.isNullOrEmpty()) {
                val type = object : TypeToken<ArrayList<Coin>>() {}.type
                val depositList: ArrayList<Coin> = GsonUtils.fromJson(json, type)
                mTabCoinList.addAll(depositList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mTabCoinList.size <= 0) {
            mTabCoinList.addAll(Coin.values().toList())
        }
    }

    private fun tabChainSelect() {
        rl_layout_back.setOnClickListener {
            // Rotates the arrow from 0 to 180 degrees. Rotating it back is left to whoever calls
            // startArrowAnimation.
            startArrowAnimation(0f, 180f)
            mWalletHomeTabListener?.onTabClickListener()
        }
    }

    fun startArrowAnimation(fromDegrees: Float, toDegrees: Float) {
        iv_arrow.startAnimation(angleMarkRotateAnimation(fromDegrees, toDegrees))
    }

    private fun angleMarkRotateAnimation(fromDegrees: Float, toDegrees: Float): RotateAnimation {
        val animation = RotateAnimation(
            fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 100
        // fillAfter keeps the arrow at its end angle after the 100ms rotation, instead of snapping
        // back.
        animation.fillAfter = true
        return animation
    }

    private fun initTabView() {
        initTabData()
        wtv_title_view_top.initTitleText(mTabCoinList)
        // initTabData cleared mTabIconList, so repeated rebuilds do not pile up duplicate icons.
        mTabIconList.addAll(mTabCoinList)
        mTabIconList.removeAt(0)
        for (index in mTabIconList.indices) {
            val titleView =
                LayoutInflater.from(context).inflate(R.layout.item_wallet_home_tab_icon, null)

            val iconView = titleView.findViewById<AppCompatImageView>(R.id.iv_chain_icon)
            iconView.setImageResource(mTabIconList[index].getChainBlackImg())

            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
            layout_tab_container.addView(titleView, layoutParams)
            val finalPosition = index
            titleView.setOnClickListener(OnClickListener {
                // Icon index is offset by one, because the first coin has no icon and is reached
                // as page 0.
                mWalletHomeTabListener?.onSelectCurrentItem(finalPosition + 1, false)
            })

        }

        // The trailing icon view has no image or click handler. Its measured width sets
        // mTitleViewWidth, the unit used to turn scroll offsets into indices.
        val titleView =
            LayoutInflater.from(context).inflate(R.layout.item_wallet_home_tab_icon, null)

        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        layout_tab_container.addView(titleView, layoutParams)
        wtv_title_view_top.setNodeTitle(mTabCoinList.get(0))

        // Posted so that the widths of the scroll view and titleView are measured before they are
        // read. The right padding equal to the scroll view width lets the last icon reach the left
        // edge.
        scroll_view.post(Runnable {
            layout_tab_container.setPadding(
                0,
                0,
                scroll_view.width,
                0
            )
            val mTitleLayoutParams = v_title_width.layoutParams
            mTitleLayoutParams.width = getSelectTitle()
            v_title_width.layoutParams = mTitleLayoutParams

            mTitleViewWidth = titleView.width
        })
    }

    private fun getSelectTitle(): Int {
        return wtv_title_view_top.getSelectTitle()
    }

    fun setWalletHomeTabListener(walletHomeTabListener: WalletHomeTabListener) {
        mWalletHomeTabListener = walletHomeTabListener
    }
}
