/*
 * Handles taps on the top-level card rows of an expandable list. Tapping an expanded RootModel row
 * collapses it; tapping any other row expands it, collapses the others and, 200 ms later, scrolls
 * the enclosing NestedScrollView so the tapped row moves up. The delayed scroll goes through one
 * shared Runnable on a Handler, so each new tap cancels a pending one. currnetPosition holds the
 * scroll target and lastPosition the previous target, which sets the downward offset. Scroll
 * distances assume each row is 100 dp tall.
 */
package com.ralvovel.functionx.old

import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.functionx.R

/**
 * TestCardAdapter1 registers this as a full-span provider; the RecyclerView supplies the visible
 * positions, and the NestedScrollView does the scrolling in two of the three cases.
 */
class TestCardAHeadProvider(val recyleView: RecyclerView, val nestedScrollView: NestedScrollView) :
        BaseNodeProvider() {

    val handler = Handler()
    /**
     * Must equal what TestCardAdapter1.getItemType returns for RootModel nodes.
     */
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.list_card_item_2

    private var mShouldScroll = false
    private var mToPosition = 0
    public var lastPosition = -1
    public var currnetPosition = -1
    /**
     * Reads currnetPosition when it runs, not when it is created, so it always scrolls to the
     * latest tap; lastPosition is updated afterwards so the next tap compares against this one.
     */
    public var runnable = Runnable {
        smoothMoveToPosition(recyleView, currnetPosition)
        lastPosition = currnetPosition
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        //点击RootView ，在200毫秒以后滚动到顶部所在位置
        currnetPosition = position
        // Cancelling before the branch means a collapse tap also drops a scroll still pending from
        // an earlier expand.
        handler.removeCallbacks(runnable) // 重新开始
        if (data is RootModel && data.isExpanded) {
            getAdapter()?.collapseAndChild(position)
        } else {
            getAdapter()?.data?.size
            getAdapter()?.expandAndCollapseOther(position)
            //200毫秒后滚动到顶部的位置
            handler.postDelayed(runnable, 200)
        }
    }

    //自定义滑动位置方法
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // Adapter positions of the first and last attached children, giving the currently laid-out
        // range.
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        when {
            // The target lies above the laid-out range, so the RecyclerView's own smooth scroll is
            // used instead of the row-height arithmetic.
            position < firstItem -> {
                Log.e("TAG", "smoothMoveToPosition: 111111")
                mRecyclerView.smoothScrollToPosition(position)
            }
            position <= lastItem -> {
                // The index among attached children, used both to fetch the child view and as the
                // row count to scroll by.
                val movePosition: Int = position - firstItem
                if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                    val top = mRecyclerView.getChildAt(movePosition) as ViewGroup
                    Log.e("TAG", "smoothMoveToPosition: " + lastPosition + "---" + movePosition + "------" + position)
                    var moveYPosition: Int = movePosition
                    // 向下点击且不在前两项时，少滚动一项
                    if (movePosition >= 2 && position > lastPosition) {
                        moveYPosition = movePosition - 1
                    }
                    Log.e("TAG", "smoothMoveToPosition: " + moveYPosition)
                    nestedScrollView.smoothScrollTo(0, DensityUtils.dip2px(context, 100f) * moveYPosition)
                    var mLinearTemp: View? = top.findViewById(R.id.linear_list_card_item)
                    if (mLinearTemp != null)
                        top.top
                }
            }
            else -> {
                // The target lies below the laid-out range, so the scroll goes one row short of
                // it; position 10 scrolls to 900 dp in pixels.
                Log.e("TAG", "smoothMoveToPosition: 3333333")
                mToPosition = position
                mShouldScroll = true
                nestedScrollView.smoothScrollTo(0, DensityUtils.dip2px(context, 100f) * (position - 1))

            }
        }
    }

    /**
     * Builds a LinearTopSmoothScroller aimed at position and hands it to the given layout manager
     * to run.
     */
    fun scrollItemToTop(linearLayout: LinearLayoutManager, position: Int) {
        val topScroller = LinearTopSmoothScroller(context, true)
                .apply {
                    targetPosition = position
                }
        linearLayout.startSmoothScroll(topScroller)
    }

}
