package com.ralvovel.functionx.old

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that, with toTop, ends with the target row at the top of the list rather than
 * just brought into view.
 */
class LinearTopSmoothScroller(context: Context, private val toTop: Boolean) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return if (toTop) SNAP_TO_START else super.getVerticalSnapPreference()
    }

    override fun getHorizontalSnapPreference(): Int {
        return if (toTop) SNAP_TO_START else super.getHorizontalSnapPreference()
    }
}
