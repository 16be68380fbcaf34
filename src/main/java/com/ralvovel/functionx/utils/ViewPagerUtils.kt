/*
 * Finds the page view that a ViewPager is currently showing by reading the hidden position field
 * of each child's layout params through reflection. The field is looked up and made accessible
 * once, when the object is first used, and every call then shares it.
 */
package com.ralvovel.functionx.utils

import android.view.View
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

object ViewPagerUtils {
    private val positionField: Field = ViewPager.LayoutParams::class.java.getDeclaredField("position")

    init {
        positionField.isAccessible = true
    }

    /**
     * 获取指定ViewPager当前显示的view
     *
     * @param viewPager 指定的viewPager
     * @return 当前显示的页面View
     */
    fun getCurrentView(viewPager: ViewPager): View? {
        val currentPageIndex = viewPager.currentItem
        var position: Int
        val childCount = viewPager.childCount
        for (i in 0 until childCount) {
            val child = viewPager.getChildAt(i)
            val lp = child.layoutParams as ViewPager.LayoutParams
            position = positionField.getInt(lp)
            // Decor children are skipped even when their position matches. Null results when no
            // laid-out child holds the current item index.
            if (!lp.isDecor && currentPageIndex == position) {
                return child
            }
        }
        return null
    }
}
