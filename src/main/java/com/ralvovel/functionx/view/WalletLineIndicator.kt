/*
 * Draws one small rounded bar, 20dp wide and 4dp tall, and reshapes it as a pager scrolls. The
 * constructor sizes the bar from dp values and places it at the view's top-left. Callers pass the
 * scroll offset and direction to onScrolledLine, which rewrites mLineRect and redraws; onDraw only
 * paints whatever rectangle is stored there. The linear interpolator returns its input unchanged,
 * so the bar's edges move in direct proportion to the offset.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.functionx.R

class WalletLineIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mLineRect: RectF = RectF()
    private val mLineRect2: RectF = RectF()
    private val mStartInterpolator: Interpolator = LinearInterpolator()
    private val mEndInterpolator: Interpolator = LinearInterpolator()

    private var mLineHeight = 0f
    private var mRoundRadius = 0f
    private var mLineWidth = 0f
    private var left: Float = 0f

    init {
        mPaint.style = Paint.Style.FILL
        mPaint.color = ContextCompat.getColor(context, R.color.color_080A32)
        mLineHeight = DensityUtils.dp2px(context, 4f).toFloat()
        mRoundRadius = DensityUtils.dp2px(context, 2f).toFloat()
        mLineWidth = DensityUtils.dp2px(context, 20f).toFloat()
        initLineData()
    }

    /**
     * Sets the resting shape, the full-width bar from x 0, which each scroll call then overwrites.
     */
    private fun initLineData() {
        mLineRect.left = 0F
        mLineRect.right = mLineWidth
        mLineRect.top = 0F
        mLineRect.bottom = mLineHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint)
    }

    fun onScrolledLine(positionOffset: Float, direction: Boolean) {
        if (direction) {
            // Width shrinks by 2.5 bar widths per unit of offset, so it reaches zero at offset
            // 0.4; for example, offset 0.2 gives 20dp - 10dp = 10dp.
            val trendsLeftLineWidth = mLineWidth - mStartInterpolator.getInterpolation(positionOffset) * mLineWidth * 2.5f//行程滑动缩短
            if (trendsLeftLineWidth <= 0) {
                // Once the left-anchored bar has run out, the bar is drawn against the right end
                // and grows leftward; for example, offset 0.5 gives left 10dp and right 20dp, and
                // offset 1 restores the full bar.
                mLineRect.left = mLineWidth * mStartInterpolator.getInterpolation(1 - positionOffset)
                mLineRect.right = mLineWidth
                mLineRect.top = 0F
                mLineRect.bottom = mLineHeight
            } else {
                mLineRect.left = 0F
                mLineRect.right = trendsLeftLineWidth
                mLineRect.top = 0F
                mLineRect.bottom = mLineHeight
            }
        } else {
            // Here (1 - offset) * 2.5 bar widths is at most one width only when offset is at least
            // 0.6; for example, offset 0.8 gives 10dp.
            val trendsRightLineWidth = mLineWidth * mStartInterpolator.getInterpolation(1 - positionOffset) * 2.5f//行程滑动缩短
            if (trendsRightLineWidth <= mLineWidth) {
                // This branch anchors the bar to the right end; it is empty at offset 0.6 and full
                // width at offset 1.
                mLineRect.left = trendsRightLineWidth
                mLineRect.right = mLineWidth
                mLineRect.top = 0F
                mLineRect.bottom = mLineHeight
            } else {
                mLineRect.left = 0F
                // For offsets below 0.6, the bar stays left-anchored and its width is (1 - offset)
                // widths, full at offset 0.
                mLineRect.right = mLineWidth * mStartInterpolator.getInterpolation(1 - positionOffset)
                mLineRect.top = 0F
                mLineRect.bottom = mLineHeight
            }
        }
        invalidate()
    }
}
