package com.ralvovel.common.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class StringUtils {

    /**
     * True for a non-empty text of digits only (a TRC10 token id, for example).
     */
    public static boolean isAllNumeric(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A rate such as "12.5%": the part after the last digit (the unit) is drawn smaller.
     */
    public static SpannableString creatSpannable(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int unitStart = unitStart(spannable.toString());
        if (unitStart < spannable.length()) {
            spannable.setSpan(new RelativeSizeSpan(0.6f), unitStart, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * As creatSpannable, drawn in white.
     */
    public static SpannableString creatSpannableForWhite(String text) {
        SpannableString spannable = creatSpannable(text);
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private static int unitStart(String text) {
        int i = text.length();
        while (i > 0 && !Character.isDigit(text.charAt(i - 1))) {
            i--;
        }
        return i == 0 ? text.length() : i;
    }
}
