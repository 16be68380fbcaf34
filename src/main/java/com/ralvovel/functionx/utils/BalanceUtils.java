/*
 * Formats token and fiat amounts as display strings. Raw on-chain integers are scaled down by the
 * token's decimal count, and display amounts scaled back up, with BigDecimal. Grouping and
 * rounding down are done by formatNumber through a US-locale NumberFormat. Large fiat values are
 * compacted with M or B suffixes, and preview values are cut to about eight digits.
 */
package com.ralvovel.functionx.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class BalanceUtils {


    /**
     * Formatting monetary balance 格式化法币余额
     * @param balance
     * @return
     */
    public static String formatLegalBalance(String balance) {

        if (TextUtils.isEmpty(balance)) {
            return "0";
        }
        // The integer digits of the plain form pick the format: 1234567890.5 has ten and becomes
        // 1.2345678905, shown as 1.23B; 123456789 becomes 123.45M; 0.00012345678 stays below one
        // and keeps six places, giving 0.000123.
        String bigNumber = new BigDecimal(balance).stripTrailingZeros().toPlainString();
        String numberPart = bigNumber;
        int index = bigNumber.indexOf(".");
        if (index != -1) {
            numberPart = bigNumber.substring(0, index);
        }

        if (numberPart.length() >= 10) {//9.99B
            // Dividing by a power of ten always terminates, so divide without a scale cannot throw
            // here.
            return formatNumber(new BigDecimal(bigNumber).divide(BigDecimal.TEN.pow(9)), 2)+"B";
        } else if (numberPart.length() == 9) {//999.99M
            return formatNumber(new BigDecimal(bigNumber).divide(BigDecimal.TEN.pow(6)), 2)+"M";
        } else {
            if(new BigDecimal(bigNumber).compareTo(BigDecimal.ONE)>=0){
                return formatNumber(new BigDecimal(bigNumber), 2);
            }else{
                return formatNumber(new BigDecimal(bigNumber), 6);
            }
        }
    }


    /**
     * Digital money conversion rules 数字资产格式化规则
     * @param decimals
     * @param balance
     * @return
     */
    public static String formatPreviewDigitalBalance(int decimals, String balance) {
        // The raw integer is first scaled by decimals without grouping, so the split below sees
        // plain digits.
        String bigNumber = new BigDecimal(formatDigitalBalance(false, decimals, balance)).stripTrailingZeros().toPlainString();
        String numberPart = bigNumber;
        String floatPart = "";
        int index = bigNumber.indexOf(".");
        if (index != -1) {
            numberPart = bigNumber.substring(0, index);
            floatPart = bigNumber.substring(index + 1);
        }
        String sumStr = "";
        // The branches aim at about eight digits in all: 1234.56789 has nine with a nonzero
        // integer part, so 8 - 4 = 4 places give 1,234.5678; 0.123456789 starts with zero and gets
        // eight places, 0.12345678; 12.5 has fewer than eight and keeps its one place.
        if (numberPart.length() == 8) {//99,999,999
            sumStr = formatNumber(new BigDecimal(bigNumber), 0);
        } else if (numberPart.length() + floatPart.length() >= 8 && !numberPart.equals("0")) {//999,999.999999 非零开头小数
            // With more than eight integer digits v - 1 is negative, which NumberFormat treats as
            // zero places.
            int v = 8 - numberPart.length() + 1;
            sumStr = formatNumber(new BigDecimal(bigNumber), v - 1);
        } else if (numberPart.length() + floatPart.length() < 8) {
            sumStr = formatNumber(new BigDecimal(bigNumber), floatPart.length());
        } else {
            sumStr = formatNumber(new BigDecimal(bigNumber), 8);
        }

        // The point check keeps integer zeros, such as those in 1,000, from being stripped.
        if (sumStr.contains(".") && sumStr.endsWith("0")) {
            //正则去除小数点后尾数为0
            sumStr = sumStr.replaceAll("0+?$", "");//去掉多余的0
            sumStr = sumStr.replaceAll("[.]$", "");//如最后一位是.则去掉
        }

        return sumStr;
    }



    /**
     * Same as formatPreviewDigitalBalance except that nine or more integer digits are compacted
     * with a suffix.
     */
    public static String formatPreviewDigitalBalance2(int decimals, String balance) {
        String bigNumber = new BigDecimal(formatDigitalBalance(false, decimals, balance)).stripTrailingZeros().toPlainString();
        String numberPart = bigNumber;
        String floatPart = "";
        int index = bigNumber.indexOf(".");
        if (index != -1) {
            numberPart = bigNumber.substring(0, index);
            floatPart = bigNumber.substring(index + 1);
        }
        if (numberPart.length() >= 10) {//9.99B
            // The quotient goes through formatLegalBalance and gets its rounding before the
            // suffix, so 2500000000 becomes 2.5B.
            return formatLegalBalance(new BigDecimal(bigNumber).divide(BigDecimal.TEN.pow(9)).toPlainString()) + "B";
        } else if (numberPart.length() == 9) {//999.99M
            return formatLegalBalance(new BigDecimal(bigNumber).divide(BigDecimal.TEN.pow(6)).toPlainString()) + "M";
        } else {
            String sumStr = "";
            if (numberPart.length() == 8) {//99,999,999
                sumStr = formatNumber(new BigDecimal(bigNumber), 0);
            } else if (numberPart.length() + floatPart.length() >= 8 && !numberPart.equals("0")) {//999,999.999999 非零开头小数
                int v = 8 - numberPart.length() + 1;
                sumStr = formatNumber(new BigDecimal(bigNumber), v - 1);
            } else if (numberPart.length() + floatPart.length() < 8) {
                sumStr = formatNumber(new BigDecimal(bigNumber), floatPart.length());
            } else {
                sumStr = formatNumber(new BigDecimal(bigNumber), 8);
            }

            if (sumStr.contains(".") && sumStr.endsWith("0")) {
                //正则去除小数点后尾数为0
                sumStr = sumStr.replaceAll("0+?$", "");//去掉多余的0
                sumStr = sumStr.replaceAll("[.]$", "");//如最后一位是.则去掉
            }

            return sumStr;
        }
    }

    /**
     * Digital currency with thousands separators
     * @param decimals
     * @param balance
     * @return
     */
    public static String formatDigitalBalance(int decimals, String balance) {
        return formatDigitalBalance(true, decimals, balance);
    }

    /**
     * Digital currency does not show decimal points
     * @param decimals
     * @param balance
     * @return
     */
    public static String formatDigitalBalanceNoDot(int decimals, String balance) {
        return formatDigitalBalance(false, decimals, balance);
    }

    /**
     * Multiplies a display amount by ten to the decimals, so 1.5 with 18 decimals gives
     * 1500000000000000000; unparsable input yields 0.
     */
    public static String restoreDigitalBalance(int decimals, String balance) {
        try {
            String result = new BigDecimal(balance).multiply(BigDecimal.TEN.pow(decimals)).stripTrailingZeros().toPlainString();
            if (result.contains(".") && result.endsWith("0")) {
                //正则去除小数点后尾数为0
                result = result.replaceAll("0+?$", "");//去掉多余的0
                result = result.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     *
     * @param isShowThousands Whether to use thousandths
     * @param decimals
     * @param balance
     * @return
     */
    private static String formatDigitalBalance(boolean isShowThousands, int decimals, String balance) {
        try {
            BigDecimal divide;
            int i;
            // Scales down by ten to the decimals at 18 places, rounding down, and shows up to
            // decimals places; with zero decimals the input counts as already scaled and up to 18
            // places are shown. Example: 1500000000000000000 with 18 decimals gives 1.5.
            if (decimals != 0) {
                divide = new BigDecimal(balance).divide(BigDecimal.TEN.pow(decimals).stripTrailingZeros(), 18, RoundingMode.DOWN);
                i = decimals;
            } else {
                divide = new BigDecimal(balance);
                i = 18;
            }

            if (isShowThousands) {
                return formatNumber(divide, i);
            } else {
                String sumStr = divide.stripTrailingZeros().toPlainString();
                if (sumStr.contains(".") && sumStr.endsWith("0")) {
                    //正则去除小数点后尾数为0
                    sumStr = sumStr.replaceAll("0+?$", "");//去掉多余的0
                    sumStr = sumStr.replaceAll("[.]$", "");//如最后一位是.则去掉
                }
                return sumStr;
            }
        } catch (Exception e) {

        }
        // Reached on any exception, such as a non-numeric balance, so bad input shows as 0.
        return "0";
    }

    //显示千分位
    public static String formatNumber(BigDecimal bigDecimal,int second) {
        // The US locale fixes comma grouping and a point separator whatever the device language;
        // 1234.5678 with second 2 gives 1,234.56.
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        //设置小数最多位数
        numberFormat.setMaximumFractionDigits(second);
        //设置小数舍去
        numberFormat.setRoundingMode(RoundingMode.DOWN);
        String number = numberFormat.format(bigDecimal);
        if (number.contains(".") && number.endsWith("0")) {
            //正则去除小数点后尾数为0
            number = number.replaceAll("0+?$", "");//去掉多余的0
            number = number.replaceAll("[.]$", "");//如最后一位是.则去掉
        }

        return number;
    }

    //显示千分位
    public static String formatNumber(String balance,int second) {
        return formatNumber(new BigDecimal(balance),second);

    }

    public static String formatNumberNoDot(String balance,int second) {
        // No grouping is added; setScale pads short fractions, which the stripping below removes,
        // so 2 with second 2 becomes 2.00 and then 2.
        String str = new BigDecimal(balance).setScale(second, RoundingMode.DOWN).toPlainString();
        if (str.contains(".") && str.endsWith("0")) {
            //正则去除小数点后尾数为0
            str = str.replaceAll("0+?$", "");//去掉多余的0
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }

        return str;

    }

}
