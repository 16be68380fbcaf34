package com.ralvovel.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on amounts given as text; empty text counts as 0.
 */
public class BigDecimalUtils {

    private static BigDecimal of(String value) {
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value);
    }

    public static BigDecimal add(String v1, String v2) {
        return of(v1).add(of(v2));
    }

    public static BigDecimal subtract(String v1, String v2) {
        return of(v1).subtract(of(v2));
    }

    /**
     * The product as plain text (for amounts in wei).
     */
    public static String multiply(String v1, String v2) {
        return of(v1).multiply(of(v2)).toPlainString();
    }

    /**
     * Product rounded half up to the given number of decimals.
     */
    public static BigDecimal multiply2(String v1, String v2, int scale) {
        return of(v1).multiply(of(v2)).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * Quotient with 18 decimals, trailing zeros removed.
     */
    public static BigDecimal divide(String v1, String v2) {
        return of(v1).divide(of(v2), 18, RoundingMode.HALF_UP).stripTrailingZeros();
    }
}
