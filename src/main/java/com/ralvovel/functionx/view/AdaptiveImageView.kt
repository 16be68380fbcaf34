/*
 * Sizes an image view from its measured width alone, giving it a 16:9 or square shape. The shape
 * comes from an XML attribute when the view is built, and setImageViewType can replace it
 * afterwards. onMeasure reads the shape on each measure pass.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.ralvovel.functionx.R

class AdaptiveImageView : AppCompatImageView {

    // 宽高比
    var adaptiveType = 0
    // 宽高比
    var mType: String = SHAPE_16TO9

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            setAttrs(attrs)
        }

        // An attribute value of 0 selects 16:9, and any other value selects square.
        if (adaptiveType == 0) {
            mType = SHAPE_16TO9
        } else {
            mType = SHAPE_SQUARE
        }
    }

    fun setImageViewType(type: String) {
        mType = type
    }

    fun setAttrs(attrs: AttributeSet) {
        val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveImageView)
        // Reads index 0 of the styleable array with a default of 0, so a missing attribute falls
        // back to 16:9.
        adaptiveType = mTypedArray.getInt(0, 0)
        mTypedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        if (mType == SHAPE_16TO9) {
            val width = widthSize
            // 设置宽高比16:9
            val height = (width / 1.78).toInt()
            setMeasuredDimension(width, height)
        } else if (mType == SHAPE_SQUARE) {
            setMeasuredDimension(widthSize, widthSize)
        } else {
            // Any other type string falls back to normal ImageView measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        // 宽高比16:9
        const val SHAPE_16TO9 = "16TO9"
        const val SHAPE_SQUARE = "SQUARE"
    }
}
