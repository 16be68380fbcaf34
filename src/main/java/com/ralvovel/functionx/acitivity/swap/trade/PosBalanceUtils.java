/*
 * Formats balances as display strings with BigDecimal and US-locale NumberFormat. Preview balances
 * shorten long integer parts with a B or M suffix. Digital balances are divided down by a token's
 * decimal count and have trailing fraction zeros trimmed, and restoreDigitalBalance multiplies
 * them back. formatLegalBalance pads to a fixed scale, and when a positive value would round to
 * zero it shows digits up to the first significant one instead.
 */
package com.ralvovel.functionx.acitivity.swap.trade;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Pos formatted monetary units, decimal places are displayed as 8 digits
 *
 */
public class PosBalanceUtils {
    /**
     * Serves both as the total digit budget in formatPreviewLegalBalance and as the fixed scale
     * for B and M values.
     */
    public static final int LEGAL_SCALE = 8;

    /**
     * Formats a legal balance to at most 8 digits; integer parts of 10 or more digits
     * are shown in billions (B), 9 digits in millions (M)
     */
    public static String formatPreviewLegalBalance(String balance) {
        // Empty or null input gives "0", while zero itself gives "0.00" below; non-numeric text
        // throws NumberFormatException from parseDouble.
        if (TextUtils.isEmpty(balance)) {
            return "0";
        }
        if (Double.parseDouble(balance) == 0) {
            return "0.00";
        }
        // Stripping trailing zeros makes dotStr count only significant fraction digits, so
        // "12.500" becomes "12.5" with a fraction length of one.
        String balanceStr = (new BigDecimal(balance)).stripTrailingZeros().toPlainString();
        String integerStr = balanceStr;
        String dotStr = "";
        int dotIndex = balanceStr.indexOf(".");
        if (dotIndex != -1) {
            integerStr = balanceStr.substring(0, dotIndex);
            dotStr = balanceStr.substring(dotIndex + 1);
        }
        // Dividing by a power of ten always terminates, so divide needs no MathContext;
        // 12345678901 becomes 12.345678901 and shows as "12.34567890B".
        if (integerStr.length() >= 10) {
            BigDecimal newBalance = new BigDecimal(balanceStr).divide(BigDecimal.TEN.pow(9));
            return formatLegalBalance(newBalance, LEGAL_SCALE) + "B";
        } else if (integerStr.length() == 9) {
            // E.g. 123456789 becomes 123.456789 and is shown as 123.45678900M, because the fixed
            // scale pads to 8 places.
            BigDecimal newBalance = new BigDecimal(balanceStr).divide(BigDecimal.TEN.pow(6));
            return formatLegalBalance(newBalance, LEGAL_SCALE) + "M";
        } else if (integerStr.length() == 8) {
            // Eight integer digits leave no room for a fraction, so 12345678.9 rounds to
            // "12,345,679".
            return formatLegalBalance(new BigDecimal(balanceStr), 0);
        } else if ((integerStr.length() + dotStr.length()) >= LEGAL_SCALE) {
            // Keeps the whole output within seven significant digits; "1234.56789" has 4 integer
            // digits, so the scale is 8-4-1=3, giving "1,234.568".
            int remainLength = 8 - integerStr.length();
            return formatLegalBalance(new BigDecimal(balanceStr), remainLength - 1);
        } else if ((integerStr.length() + dotStr.length()) < LEGAL_SCALE) {
            // Short values keep every significant fraction digit, so "3.25" stays "3.25".
            return formatLegalBalance(new BigDecimal(balanceStr), dotStr.length());
        }
        return "";
    }

    public static String formatDigitalBalance(int decimal, String balance) {
        return formatDigitalBalance(true, decimal, balance);
    }

    /**
     * format Digital Balance
     */
    public static String formatDigitalBalance(boolean isFormat, int decimal, String balance) {
        if (TextUtils.isEmpty(balance)) {
            return "0";
        }
        // Example: balance "1500000000000000000" with decimal 18 divides to 1.5.
        BigDecimal balanceDecimal = new BigDecimal(balance).divide(BigDecimal.TEN.pow(decimal).stripTrailingZeros());
        if (isFormat) {
            return formatDigitalBalance(true, decimal, balanceDecimal);
        }
        return formatDigitalBalance(false, decimal, balanceDecimal);
    }

    public static String restoreDigitalBalance(int decimals, String balance) {
        try {
            // Reverses the division: "1.5" with 18 decimals gives "1500000000000000000"; null or
            // non-numeric input is caught and yields "0".
            BigDecimal balanceDecimal = new BigDecimal(balance).multiply(BigDecimal.TEN.pow(decimals));
            return balanceDecimal.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    private static String formatDigitalBalance(boolean isFormat, int decimal, BigDecimal balance) {
        String balanceString;
        if (isFormat) {
            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
            // The maximum fraction digits are set to the token's decimal count, and the output
            // uses US comma grouping.
            numberFormat.setMaximumFractionDigits(decimal);
            balanceString = numberFormat.format(balance);
        } else {
            balanceString = balance.stripTrailingZeros().toPlainString();
        }
        if (balanceString.contains(".")) {
            // The regex removes every trailing zero, then a dangling dot, so "2.50" becomes "2.5"
            // and "3.0" becomes "3". Strings without a dot are left alone, so "100" keeps its
            // zeros.
            if (balanceString.endsWith("0")) {
                //remove 0
                return balanceString.replaceAll("0+?$", "").replaceAll("[.]$", "");
            }
        }
        return balanceString;
    }

    /**
     * format local balance
     */
    public static String formatLegalBalance(String balance) {
        if (TextUtils.isEmpty(balance)) {
            return "";
        }
        // Empty input gives "" here, unlike the "0" returned by the other formatters.
        return formatLegalBalance(new BigDecimal(balance), 2);
    }

    /**
     * format local balance
     */
    public static String formatLegalBalance(BigDecimal balance, int scale) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(scale);
        // Equal minimum and maximum force exactly scale fraction digits; HALF_DOWN turns 0.125 at
        // scale 2 into "0.12".
        numberFormat.setMinimumFractionDigits(scale);
        numberFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        String balanceStr = numberFormat.format(balance);
        try {
            // A grouped result such as "1,234.00" fails parseDouble and is returned unchanged
            // through the empty catch.
            double parseDoubleStr = Double.parseDouble(balanceStr);
            // Runs only when rounding hides a positive value, e.g. 0.0001 at scale 2 formats as
            // "0.00".
            if (parseDoubleStr == 0 && balance.compareTo(BigDecimal.ZERO) > 0) {
                StringBuffer buffer = new StringBuffer();
                boolean isdout = false;
                String amount = balance.stripTrailingZeros().toPlainString();
                for (int i = 0; i < amount.length(); i++) {
                    char c = amount.charAt(i);
                    // Stops at a nonzero fraction digit that follows another nonzero digit, so
                    // "0.00012" yields "0.0001" and "0.000000001" is kept whole.
                    if (isdout && c != '0' && amount.charAt(i - 1) != '0') {
                        break;
                    }
                    buffer.append(c);
                    if (c == '.') {
                        isdout = true;
                    }
                }
                return buffer.toString();
            }
        } catch (Exception e) {
        }
        return balanceStr;
    }

    public static String getCryptocurrency(String value) {
        // Parses through double, so null or non-numeric input throws.
        Double dou_value = Double.parseDouble(value);
        NumberFormat df = NumberFormat.getNumberInstance(Locale.US);
        // Truncates rather than rounds, to at most 8 places: "1234.123456789" gives
        // "1,234.12345678".
        df.setRoundingMode(RoundingMode.DOWN);
        df.setMinimumFractionDigits(0);
        df.setMaximumFractionDigits(8);
        return df.format(dou_value);
    }
}
