/*
 * Sets a placeholder view's height to 100dp, converted to pixels for the given context.
 */
package com.ralvovel.functionx.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvovel.common.utils.DensityUtils;

public class ViewUtils {
    public static void setTopSeat(Context mContext, View vTopSeat) {
        // If the view has no layout params yet, the resulting exception is caught and printed, and
        // the view is left unchanged.
        try {
            ViewGroup.LayoutParams layoutTopSeat = vTopSeat.getLayoutParams();
            layoutTopSeat.height = DensityUtils.dp2px(mContext, 100);
            vTopSeat.setLayoutParams(layoutTopSeat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
