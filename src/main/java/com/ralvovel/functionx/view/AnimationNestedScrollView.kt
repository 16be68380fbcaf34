/*
 * A NestedScrollView that reports every scroll change to one listener as a scaled value.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class AnimationNestedScrollView : NestedScrollView {

    interface OnAnimationNestedScrollChangeListener {
        fun onScrollChange(dy: Float)
    }

    lateinit var listener: OnAnimationNestedScrollChangeListener

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    fun setOnAnimationNestedScrollChangeListener(listener: OnAnimationNestedScrollChangeListener) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        super.onScrollChanged(l, t, oldL, oldT)
        // Reports the absolute vertical offset rather than the delta, scaled by 0.65, so a scrollY
        // of 200 gives 130. The listener must be set before the first scroll, or the lateinit
        // access throws.
        listener.onScrollChange(scrollY * 0.65f)
    }
}
