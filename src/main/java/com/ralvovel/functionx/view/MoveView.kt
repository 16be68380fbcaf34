/*
 * Reports horizontal swipes to a listener. On press it records the position and calls back with 0;
 * on release it calls back with the horizontal distance since the press. All touch handling
 * happens in dispatchTouchEvent, which never calls super, so child views receive no touch events.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout

import kotlin.math.abs

class MoveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var lastX = 0
    var lastY = 0
    var mMoveTouch: MoveTouch? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.x?.toInt() ?: 0
        val y = event?.y?.toInt() ?: 0
        Log.e("onTouchEvent","---" + event?.action)
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = x
                    lastY = y
                    mMoveTouch?.touchCall(0, event)
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = x - lastX
                    val deltaY = y - lastY
                    Log.e("onTouchEvent","---chai " + (abs(deltaX) - abs(deltaY) > 0))
                    Log.e("onTouchEvent","--- x " + deltaX)
                    Log.e("onTouchEvent","---y " + deltaY)
                    if (abs(deltaX) - abs(deltaY) > 0) {
                    } else {
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // The offset is in view-local pixels: a press at x=100 and a release at x=40
                    // give −60.
                    val deltaX = x - lastX
                    mMoveTouch?.touchCall(deltaX, event)
                }
            }
         // Returning true keeps the rest of the gesture coming to this view.
         return true
        }

    fun setMoveTouch(moveTouch: MoveTouch?) {
        this.mMoveTouch = moveTouch
    }

    interface MoveTouch {
        fun touchCall(offsetX: Int, event: MotionEvent?)
    }

}
