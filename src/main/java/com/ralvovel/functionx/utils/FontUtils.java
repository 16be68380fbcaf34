package com.ralvovel.functionx.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets the app's rounded font on a text view: regular or bold (medium). The typefaces are loaded
 * once.
 */
public class FontUtils {

    private static Typeface mRegular;
    private static Typeface mMedium;

    public static void setText(Context context, TextView textView) {
        if (mRegular == null) {
            mRegular = Typeface.createFromAsset(context.getAssets(), "fonts/CashMarket-RegularRounded.ttf");
        }
        textView.setTypeface(mRegular);
    }

    public static void setTextBold(Context context, TextView textView) {
        if (mMedium == null) {
            mMedium = Typeface.createFromAsset(context.getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        }
        textView.setTypeface(mMedium);
    }
}
