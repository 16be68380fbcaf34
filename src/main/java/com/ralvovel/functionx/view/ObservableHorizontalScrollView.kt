/*
 * Horizontal scroll view that reports IDLE, TOUCH_SCROLL or FLING to a listener. Dragging reports
 * TOUCH_SCROLL and stops any running poll. Lifting or cancelling the touch starts a poll of
 * scrollX every 50ms. The poll reports FLING while the position keeps changing. Once two ticks see
 * the same value, it reports IDLE and stops.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

import com.ralvovel.common.utils.RxUtils

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.util.concurrent.TimeUnit

class ObservableHorizontalScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {
    var mScrollViewListener: ScrollViewListener? = null
    /**
     * A sentinel that no real scroll offset is expected to match, so the first tick after a
     * release reports FLING.
     */
    var currentX = -9999999
    var scrollType: ScrollType = ScrollType.IDLE
    val mTimerDisposable = CompositeDisposable()

    /**
     * 定时检查是否还在滚动
     */
    fun intervalScroll() {
        val mMessageDisposable: DisposableObserver<Long> =
            object : DisposableObserver<Long>() {
                override fun onNext(t: Long) {
                    // Example: released at 300, the ticks see 340, 380, 380 and report FLING,
                    // FLING, then IDLE.
                    if (scrollX == currentX) {
                        scrollType = ScrollType.IDLE
                        mScrollViewListener?.onScrollViewListener(scrollType)
                        // clear disposes every poll held in the composite, which ends the timer.
                        mTimerDisposable.clear()
                    } else {
                        scrollType = ScrollType.FLING
                        mScrollViewListener?.onScrollViewListener(scrollType)
                        currentX = scrollX
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            }
        // The observer is added before subscribing, so a clear from onTouchEvent or from the IDLE
        // branch can dispose it.
        mTimerDisposable.add(mMessageDisposable)
        Observable.interval(50L, 50L, TimeUnit.MILLISECONDS)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribe(mMessageDisposable)
    }

    interface ScrollViewListener {
        fun onScrollViewListener(scrollType: ScrollType)
    }

    enum class ScrollType {
        IDLE, TOUCH_SCROLL, FLING
    }

    fun setScrollViewListener(scrollViewListener: ScrollViewListener) {
        mScrollViewListener = scrollViewListener
    }


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                currentX = -9999999
                intervalScroll()
            }
            MotionEvent.ACTION_MOVE -> {
                scrollType = ScrollType.TOUCH_SCROLL
                mScrollViewListener?.onScrollViewListener(scrollType)
                // Stops a poll started by an earlier release, so it cannot report IDLE in the
                // middle of a drag.
                mTimerDisposable.clear()
            }
        }
        // The event still goes to super, so normal scrolling and flinging take place.
        return super.onTouchEvent(ev)
    }

}
