/*
 * Draws a stroked ring. While determinate, an arc starts at 12 o'clock and sweeps progress percent
 * of the circle. While indeterminate, a quarter arc moves 10 degrees each frame by scheduling its
 * own next draw. Setting either property redraws.
 */
package com.ralvovel.functionx.xcard.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills with progress (0 to 100), or turns a fixed quarter arc while indeterminate.
 */
class SdkProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6 * resources.displayMetrics.density
        color = 0xFF1A1A6E.toInt()
    }
    private val bounds = RectF()
    private var startAngle = -90f

    var isIndeterminate: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the stroke is inset because the stroke is centred on the arc, so the ring stays
        // inside the view.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        if (isIndeterminate) {
            canvas.drawArc(bounds, startAngle, 90f, false, paint)
            startAngle = (startAngle + 10f) % 360f
            // The loop lasts as long as isIndeterminate stays true; turning it off stops it at the
            // next draw.
            postInvalidateOnAnimation()
        } else {
            // For example, progress 25 sweeps 90 degrees, from 12 o'clock to 3 o'clock.
            canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, paint)
        }
    }
}
