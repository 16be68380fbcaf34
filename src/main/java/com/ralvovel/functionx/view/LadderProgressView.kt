/*
 * Fills a horizontal bar with a diagonal gradient. One end gets a semicircular cap and the other a
 * 15° slanted cut, and the progress_cut_style attribute picks which side gets the cap. initAttrs
 * reads the colours and the style once, at construction. onSizeChanged takes the radius from the
 * height, and initStyle places the cap rectangle and the shader. onDraw then rebuilds a cap path
 * and a body path and fills their union, and the CornerPathEffect softens the remaining sharp
 * corners.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.ralvovel.functionx.R

import kotlin.math.tan

class LadderProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val mPaint = Paint()
    private var mHeight: Float = 0F
    private var mWidth: Float = 0F
    private var mRadius: Float = 0F
    private var color = 0
    private var starGradientColor = 0
    private var endGradientColor = 0
    private val mPathCircle = Path()
    private val mPathRect = Path()
    private val mRectF = RectF()
    /**
     * Slant in degrees; the cut shifts horizontally by height·tan(15°), about 0.268·height.
     */
    private val mAngle = 15.0
    /**
     * Only the exact value "leftCut" gives the left cap; any other string gives the right cap.
     */
    private var mProgressCutStyle = "leftCut"

    init {
        initAttrs(context, attrs, defStyleAttr)
        mPaint.color = this.color
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.pathEffect = CornerPathEffect(10f)
    }

    /**
     * With no attribute set, all three colours stay 0 and the style stays "leftCut".
     */
    private fun initAttrs(context: Context, attributeSet: AttributeSet?, defAttrStyle: Int) {
        if (attributeSet != null) {
            val mTypedArray: TypedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.LadderProgressView
            )
            color = mTypedArray.getColor(
                R.styleable.LadderProgressView_progress_color,
                ContextCompat.getColor(context, R.color.color_67BB6D)
            )
            starGradientColor = mTypedArray.getColor(
                R.styleable.LadderProgressView_star_color,
                ContextCompat.getColor(context, R.color.color_67BB6D)
            )
            endGradientColor = mTypedArray.getColor(
                R.styleable.LadderProgressView_end_color,
                ContextCompat.getColor(context, R.color.color_67BB6D)
            )
            // If this attribute is absent, getString returns null and toString turns it into
            // "null", so the right-cap layout is used.
            mProgressCutStyle = mTypedArray.getString(R.styleable.LadderProgressView_progress_cut_style).toString()
            mTypedArray.recycle()
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mHeight = h.toFloat()
        mWidth = w.toFloat()
        mRadius = (mHeight / 2)
        initStyle()
    }

    /**
     * The cap rectangle is a strip mRadius wide and full height at the chosen end; with corner
     * radii of mRadius on its outer side, it becomes a semicircle. It must run after the size is
     * known, because it reads mRadius, mWidth and mHeight.
     */
    fun initStyle(){
        if (mProgressCutStyle == "leftCut"){
            mRectF.top = 0f
            mRectF.left = 0F
            mRectF.right = mRadius
            mRectF.bottom = mHeight
        }else{
            mRectF.top = 0f
            mRectF.left = mWidth - mRadius
            mRectF.right = mWidth
            mRectF.bottom = mHeight
        }
        // The gradient runs from the view's top-left corner to its bottom-right corner and clamps
        // beyond them; as a shader it takes the place of the plain paint colour for the fill.
        mPaint.setShader(
            LinearGradient(
                0f,
                0f,
                mWidth,
                mHeight,
                starGradientColor,
                endGradientColor,
                Shader.TileMode.CLAMP
            )
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mPathCircle.reset()
        mPathRect.reset()
        if (mProgressCutStyle == "leftCut"){
            setLeftProgressDraw(canvas)
        }else{
            setRightProgressDraw(canvas)
        }

        mPathRect.close()
        mPathCircle.close()
        // op writes the union into mPathCircle, so the cap and the body are filled as one shape.
        mPathCircle.op(mPathRect, Path.Op.UNION);
        canvas?.drawPath(mPathCircle, mPaint)

    }

    private fun  setLeftProgressDraw(canvas: Canvas?){
        // Radii pairs run top-left, top-right, bottom-right, bottom-left; only the two left
        // corners are rounded.
        mPathCircle.addRoundRect(
            mRectF,
            floatArrayOf(
                mRadius,
                mRadius,
                0f,
                0f,
                0f,
                0f,
                mRadius,
                mRadius
            ), Path.Direction.CCW
        )
        mPathRect.moveTo(mRadius, 0F)
        mPathRect.lineTo(mWidth, 0F)
        // Pulls the bottom-right corner left: for height 40, 40·tan15° ≈ 10.7, so it lands at
        // width − 10.7, giving a right edge slanted 15° from vertical.
        mPathRect.lineTo((mWidth - mHeight * tan(Math.toRadians(mAngle))).toFloat(), mHeight)
        mPathRect.lineTo(mRadius, mHeight)
    }

    private fun  setRightProgressDraw(canvas: Canvas?){
        mPathCircle.addRoundRect(
            mRectF,
            floatArrayOf(
                0f,
                0f,
                mRadius,
                mRadius,
                mRadius,
                mRadius,
                0f,
                0f
            ), Path.Direction.CCW
        )
        // Moves the top-left corner right by height·tan15°, e.g. 10.7 for height 40, while the
        // bottom edge reaches x=0, which slants the left end.
        mPathRect.moveTo( (mHeight * tan(Math.toRadians(mAngle))).toFloat(), 0F)
        mPathRect.lineTo(mWidth - mRadius, 0F)
        mPathRect.lineTo(mWidth - mRadius,  mHeight)
        mPathRect.lineTo(0F,  mHeight)
    }

}
