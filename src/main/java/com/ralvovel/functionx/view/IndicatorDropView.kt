/*
 * Draws a fixed-size drop marker with a '#'-prefixed label centred in its circle. It first draws a
 * white circle and a white triangle pointing right, then a slightly smaller blue circle and
 * triangle on top, which leaves a thin white outline. onSizeChanged sets the geometry from a fixed
 * 48dp height and ignores the measured height. The two count methods turn the radii into triangle
 * corners, which onDraw reuses on every frame. No label shows until setText is called, because it
 * measures the text bounds that onDraw centres on.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.ralvovel.common.utils.DensityUtils

import net.lucode.hackware.magicindicator.buildins.UIUtil

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class IndicatorDropView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint()
    /**
     * White paint for the outline layer; it is drawn before mPaint, so only the rim of the larger
     * white shapes stays visible.
     */
    private val mLinePaint = Paint()

    private val mRectF = RectF()

    private var mCircle = 0f
    /**
     * Circle centre, used for both x and y, so the disc sits against the view's top-left corner;
     * the triangles are built along the horizontal line through it.
     */
    private var mMainCircle = 0f
    private var mLineCircle = 0f
    private var mLineRadius = 0f
    private var mMainRadius = 0f
    private var mWidth = 0f
    private var mHeight = 0f

    private var mPaintText = Paint()
    private var mText: String = ""
    private val mTextBounds = Rect()

    private var mMainPath = Path()

    private var mLinePath = Path()

    private var mMainControl1 = PointF()
    private var mMainControl2 = PointF()
    private var mMainControl3 = PointF()

    private var mLineControl1 = PointF()
    private var mLineControl2 = PointF()
    private var mLineControl3 = PointF()


    /**
     * Prefixes '#', e.g. "12" shows as "#12"; the bounds are remeasured before invalidate so the
     * next onDraw centres the new text.
     */
    fun setText(text: String) {
        mText = "#$text"
        measureTextBounds()
        invalidate()

    }

    private fun measureTextBounds() {
        mPaintText.getTextBounds(mText, 0, mText.length, mTextBounds)
    }


    init {
        mPaint.color = Color.parseColor("#0552DC")
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = UIUtil.dip2px(context, 4.0).toFloat()


        mLinePaint.color = Color.WHITE
        mLinePaint.style = Paint.Style.FILL_AND_STROKE
        mLinePaint.isAntiAlias = true
        mLinePaint.strokeWidth = UIUtil.dip2px(context, 4.0).toFloat()

        mPaintText.color = Color.WHITE
        mPaintText.textSize = UIUtil.dip2px(context, 24.0).toFloat()
        mPaintText.isAntiAlias = true

        val tf: Typeface =
            Typeface.createFromAsset(getContext().getAssets(), "fonts/CashMarket-MediumRounded.ttf")
        mPaintText.typeface = tf


    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The height is fixed at 48dp, not taken from h. At density 2: mHeight is 96px,
        // mMainCircle is 48+6=54px, mMainRadius is 48px and mLineRadius is 50px, so the white disc
        // reaches 2px beyond the blue one.
        mHeight = DensityUtils.dip2px(getContext(), 48f).toFloat()
        mWidth = w.toFloat()
        mMainCircle = mHeight / 2 + DensityUtils.dp2px(getContext(), 3f)
        mMainRadius = mMainCircle - DensityUtils.dp2px(getContext(), 3f)
        mLineRadius = mMainCircle - DensityUtils.dp2px(getContext(), 2f)
        // The triangle corners depend on the radii set just above, so they must be recomputed
        // after them.
        countMainTriangle()
        countLineTriangle()
    }

    /**
     * The base corners lie on the circle at ±30° from the horizontal through the centre (x =
     * r·sin60°, y = ∓r·cos60°, each nudged 1px outward), and the tip lies 1.5·r·sin60° right of
     * the centre. With r=50px the base is at x=centre+43.3, y=centre∓25, and the tip is at
     * centre+65.
     */
    fun countLineTriangle() {
        val angle: Double = PI / 3
        val rtan = mLineRadius * sin(angle)
        val mMainTriangleX2 = (mMainCircle + rtan).toFloat()
        mLineControl1.set(
            (mMainCircle + (1.5) * mLineRadius * sin(angle)).toFloat(),
            mMainCircle
        )
        mLineControl2.set(mMainTriangleX2, (mMainCircle - mLineRadius * cos(angle)).toFloat() - 1)
        mLineControl3.set(mMainTriangleX2, (mMainCircle + mLineRadius * cos(angle)).toFloat() + 1)
    }

    /**
     * Same construction as countLineTriangle with the smaller mMainRadius, so the blue triangle
     * sits inside the white one; with r=48px the base is at centre+41.6 and the tip at
     * centre+62.4.
     */
    fun countMainTriangle() {
        val angle: Double = PI / 3
        val rtan = mMainRadius * sin(angle)
        val mMainTriangleX2 = (mMainCircle + rtan).toFloat()
        mMainControl1.set((mMainCircle + 1.5 * mMainRadius * sin(angle)).toFloat(), mMainCircle)
        mMainControl2.set(mMainTriangleX2, (mMainCircle - mMainRadius * cos(angle)).toFloat() - 1)
        mMainControl3.set(mMainTriangleX2, (mMainCircle + mMainRadius * cos(angle)).toFloat() + 1)
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The paths are rebuilt from the stored corners on every draw, so resetting them keeps a
        // second copy from being appended.
        mLinePath.reset()
        canvas?.drawCircle(mMainCircle, mMainCircle, mLineRadius, mLinePaint)
//发射三角
        mLinePath.moveTo(mLineControl1.x, mLineControl1.y)
        mLinePath.lineTo(mLineControl2.x, mLineControl2.y)
        mLinePath.lineTo(mLineControl3.x, mLineControl3.y)
        mLinePath.close()
        canvas?.drawPath(mLinePath, mLinePaint)
        mMainPath.reset()
        // The blue disc is drawn after the white layer and covers all of it but the outer rim.
        canvas?.drawCircle(mMainCircle, mMainCircle, mMainRadius, mPaint)
//发射三角
        mMainPath.moveTo(mMainControl1.x, mMainControl1.y)
        mMainPath.lineTo(mMainControl2.x, mMainControl2.y)
        mMainPath.lineTo(mMainControl3.x, mMainControl3.y)
        mMainPath.close()
        canvas?.drawPath(mMainPath, mPaint)

        // The vertical offset is taken from mPaint's font metrics.
        val fontMetrics = mPaint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent
        val textBaseY = textHeight / 2 - fontMetrics.descent

        // Centres the text width across mHeight and then shifts it 3dp, so the text centres at
        // mHeight/2 + 3dp, the same x as the circle centre.
        val textX = (mHeight - mTextBounds.width()) / 2 + DensityUtils.dp2px(getContext(), 3F)
        val textY = mMainCircle + textBaseY + mTextBounds.height() / 2
        canvas?.drawText(mText, textX, textY, mPaintText)
    }

}
