/*
 * Converts between whole-token amounts and smallest-unit values by multiplying or dividing by ten
 * to the token's decimal count. It also picks how many digits to show for a swap amount by its
 * size. Every member is static.
 */
package com.ralvovel.functionx.acitivity.swap.trade;

import android.text.TextUtils;

import com.ralvovel.functionx.utils.BalanceUtils;

import java.math.BigDecimal;

public class SwapConvert {

    private SwapConvert() {

    }

    public static BigDecimal fromWei(String number, int decimals) {
        return fromWei(new BigDecimal(number), decimals);
    }

    public static BigDecimal fromWei(BigDecimal number, int decimals) {
        // Division by a power of ten is always exact, e.g. "1500000000000000000" with 18 decimals
        // gives 1.5.
        return number.divide(getWeiFactor(decimals));
    }

    public static BigDecimal toWei(String number, int decimals) {
        if (TextUtils.isEmpty(number)) {
            // Empty or null input is treated as zero, so the result is 0.
            number = "0";
        }
        return toWei(new BigDecimal(number), decimals);
    }

    public static BigDecimal toWei(BigDecimal number, int decimals) {
        return number.multiply(getWeiFactor(decimals));
    }

    private static BigDecimal getWeiFactor(int decimals) {
        return BigDecimal.TEN.pow(decimals);
    }

    public static String formatSwapAmount(String val) {
        String amount = "0";
        if (!TextUtils.isEmpty(val)) {
            BigDecimal bigDecimal = new BigDecimal(val);
            // Zero and values of at least 1 use 2 digits, values below 1 use 8, and values below
            // 0.000001 use 12. For example, 0.5 gets 8 digits, and a negative value also falls
            // into the 12-digit case.
            int digit = 2;
            if (bigDecimal.compareTo(new BigDecimal("0")) == 0) {
                digit = 2;
            } else if (bigDecimal.compareTo(new BigDecimal("0.000001")) < 0) {
                digit = 12;
            } else if (bigDecimal.compareTo(new BigDecimal(1)) < 0) {
                digit = 8;
            }
            amount = BalanceUtils.formatNumberNoDot(bigDecimal.toPlainString(), digit);
        }
        return amount;
    }

}
