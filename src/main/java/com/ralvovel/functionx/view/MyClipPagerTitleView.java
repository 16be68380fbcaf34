package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * The tab title of the two-tab bars (validators, Tron resources): a clip title in bold 14sp.
 */
public class MyClipPagerTitleView extends ClipPagerTitleView {

    public MyClipPagerTitleView(Context context) {
        super(context);
        setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
