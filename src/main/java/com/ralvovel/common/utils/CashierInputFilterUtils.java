package com.ralvovel.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of an amount field: digits and one point, at most POINTER_LENGTH decimals.
 */
public class CashierInputFilterUtils implements InputFilter {
    private static final String POINTER = ".";

    public static int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("[0-9]*\\.?[0-9]*")) {
            return "";
        }
        int pointIndex = result.indexOf(POINTER);
        if (pointIndex >= 0 && result.length() - pointIndex - 1 > POINTER_LENGTH) {
            return "";
        }
        return null;
    }
}
