/*
 * Draws a small pulsing marker: a filled center circle over a translucent outer circle or, in the
 * other style, a static outer circle with a rounded square on top. initAttrs reads sizes, colors,
 * start alpha and the style from XML, then init builds the paints and radii and, for style 0,
 * starts an endlessly reversing animator. Each animation frame writes spread widths and an alpha
 * offset into fields that onDraw reads. onMeasure fixes a square size, and onSizeChanged derives
 * the center and the square's bounds.
 */
package com.ralvovel.functionx.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.functionx.R

class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * One fill paint per shape; colors are set once in init, and afterwards only the outer paint's
     * alpha changes, in onDraw for style 0.
     */
    private val mPaintCenter = Paint()
    private val mPaintOuter = Paint()
    private val mPaintRect = Paint()

    /**
     * center circle color
     */
    private var mCenterCircleColor = 0

    /**
     * outer circle color
     */
    private var mOuterCircleColor = 0

    /**
     * rect color
     */
    private var mRectColor = 0

    /**
     * start alpha
     */
    private var mStartAlpha = 64

    /**
     * end alpha
     */
    private val mEndAlpha = 26

    /**
     * center circle size
     */
    private var mCenterCircleSize = 0f

    /**
     * outer circle size
     */
    private var mOuterCircleSize = 0f

    /**
     * rect width
     */
    private var mRectWidth = 0f

    /**
     * rect corner radius
     */
    private var mRectCircularWidth = 0f

    /**
     * animationTime
     */
    private val mAnimTime = 1500

    /**
     * Set from the final view size in onSizeChanged.
     */
    private var mWidth = 0f
    private var mHeight = 0f

    private var mRectF = RectF()

    private var mCenterCircleRadius = 0f
    private var mOuterCircleRadius = 0f
    /**
     * Despite the names these hold a full size plus a margin, not a radius: outer size 54px gives
     * 54 + 10 = 64. The outer value is also the measured width and height.
     */
    private var mMaxOuterCircleRadius = 0
    private var mMaxCenterCircleRadius = 0

    /**
     * half of the rect width
     */
    private var mRectRadius = 0

    /**
     * Written by the animator's update listener and read by onDraw.
     */
    private var mChangeAlpha = 0
    private var mSpreadCenterWidth = 0f
    private var mSpreadOuterWidth = 0f
    /**
     * Stay 0 until the first onSizeChanged, so anything drawn earlier is centered at the top-left
     * corner.
     */
    private var mCx = 0f
    private var mCy = 0f
    private var mValueAnimator: ValueAnimator? = null

    /**
     * 0: 背景是center和outer(带动画) 其他: 背景是内rect和外面的outer
     */
    private var mRippleStyle = 0

    /**
     * initAttrs must run first, because the paints and radii below read the fields it assigns.
     */
    init {
        initAttrs(context, attrs, defStyleAttr)
        mPaintCenter.color = mCenterCircleColor
        mPaintCenter.style = Paint.Style.FILL
        mPaintCenter.isAntiAlias = true

        mPaintOuter.color = mOuterCircleColor
        mPaintOuter.alpha = mStartAlpha
        mPaintOuter.style = Paint.Style.FILL
        mPaintOuter.isAntiAlias = true

        mPaintRect.color = mRectColor
        mPaintRect.style = Paint.Style.FILL
        mPaintRect.isAntiAlias = true

        mCenterCircleRadius = mCenterCircleSize / 2
        mOuterCircleRadius = mOuterCircleSize / 2
        mMaxOuterCircleRadius = mOuterCircleSize.toInt() + (mOuterCircleSize * 0.2).toInt()
        mMaxCenterCircleRadius = mCenterCircleSize.toInt() + (mCenterCircleSize * 0.15).toInt()

        mRectRadius = (mRectWidth / 2).toInt()

        if (mRippleStyle == 0) startAnimator()
    }

    /**
     * When attributeSet is null nothing is assigned, so colors stay 0 and every size stays 0.
     * defAttrStyle is not passed to obtainStyledAttributes.
     */
    private fun initAttrs(context: Context, attributeSet: AttributeSet?, defAttrStyle: Int) {
        if (attributeSet != null) {
            val mTypedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.RippleView,
            )
            mRippleStyle = mTypedArray.getInt(R.styleable.RippleView_rippleStyle, 0)
            mStartAlpha = mTypedArray.getInt(R.styleable.RippleView_startAlpha, 64)
            mOuterCircleColor = mTypedArray.getColor(
                R.styleable.RippleView_outerCircleColor,
                ContextCompat.getColor(context, R.color.color_FA6237)
            )
            mCenterCircleColor = mTypedArray.getColor(
                R.styleable.RippleView_centerCircleColor,
                ContextCompat.getColor(context, R.color.color_FA6237)
            )
            mRectColor = mTypedArray.getColor(
                R.styleable.RippleView_rectColor,
                ContextCompat.getColor(context, R.color.color_75080A32)
            )

            mCenterCircleSize =
                mTypedArray.getDimension(
                    R.styleable.RippleView_innerCircleSize,
                    DensityUtils.dp2px(context, 10f).toFloat()
                )
            mOuterCircleSize = mTypedArray.getDimension(
                R.styleable.RippleView_outerCircleSize,
                DensityUtils.dp2px(context, 18f).toFloat()
            )

            mRectWidth = mTypedArray.getDimension(
                R.styleable.RippleView_rectWidth,
                DensityUtils.dp2px(context, 8f).toFloat()
            )

            mRectCircularWidth = mTypedArray.getDimension(
                R.styleable.RippleView_rectRadius,
                DensityUtils.dp2px(context, 1f).toFloat()
            )

            mTypedArray.recycle()
        }
    }


    /**
     * Style 0 draws the animated circles, with the outer one first so the center circle sits on
     * top. Any other style draws the outer circle at its fixed start alpha, with the rounded
     * square over it.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (mRippleStyle == 0) {
            // Alpha falls from mStartAlpha at the start of a cycle to mEndAlpha at its peak, e.g.
            // 64 down to 26 with the defaults.
            mPaintOuter.alpha = mStartAlpha - mChangeAlpha
            canvas?.drawCircle(mCx, mCy, mOuterCircleRadius + mSpreadOuterWidth, mPaintOuter)
            canvas?.drawCircle(mCx, mCy, mCenterCircleRadius + mSpreadCenterWidth, mPaintCenter)
        } else {
            canvas?.drawCircle(mCx, mCy, mOuterCircleRadius, mPaintOuter)
            canvas?.drawRoundRect(
                mRectF,
                mRectCircularWidth,
                mRectCircularWidth,
                mPaintRect
            )
        }
    }

    /**
     * Only stops a running animator; the reference is kept.
     */
    fun cancel() {
        mValueAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    /**
     * Each call builds a new animator and replaces the stored reference. REVERSE with INFINITE
     * repeats makes the value run 0 to 1 to 0 continuously, 1500ms each way.
     */
    fun startAnimator() {
        mValueAnimator = ValueAnimator.ofFloat(0f, 1f)
        mValueAnimator?.let {
            it.duration = mAnimTime.toLong()
            it.interpolator = LinearInterpolator()
            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.REVERSE

            // 外圈扩散的距离 = 最大值 / 2 - 半径
            val spreadOuter = mMaxOuterCircleRadius / 2 - mOuterCircleRadius
            // 内圈扩散的距离 = 最大值 / 2 - 半径
            val spreadCenter = mMaxCenterCircleRadius / 2 - mCenterCircleRadius
            // With the defaults this is 38. If startAlpha is set below 26 it is negative and the
            // outer circle brightens instead of fading.
            val surplusOuterAlpha = (mStartAlpha - mEndAlpha)

            it.addUpdateListener {
                val value = it.animatedValue as Float
                mSpreadOuterWidth = spreadOuter * value
                mSpreadCenterWidth = spreadCenter * value
                mChangeAlpha = (surplusOuterAlpha * value).toInt()
                // postInvalidate schedules onDraw to pick up the new values.
                postInvalidate()
            }
            it.start()
        }
    }

    /**
     * Ignores the incoming measure specs and always reports a square of the enlarged outer size,
     * so the fully spread outer circle fits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(mMaxOuterCircleRadius, mMaxOuterCircleRadius)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w.toFloat()
        mHeight = h.toFloat()
        mCx = mWidth / 2
        mCy = mHeight / 2
        initRect()
    }

    /**
     * Builds a square that extends mRectRadius, half of mRectWidth, to each side of the center
     * point. It uses mCx for the vertical edges and mCy for the horizontal ones.
     */
    private fun initRect() {
        mRectF.top = mCx - mRectRadius
        mRectF.left = mCy - mRectRadius
        mRectF.right = mCy + mRectRadius
        mRectF.bottom = mCx + mRectRadius
    }
}
