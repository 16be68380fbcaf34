/*
 * Turns raw error text into short internal codes, and turns those codes into user-facing messages.
 * getMsgCode scans a message for known markers and returns a code string such as "0x10006", or the
 * message itself when nothing matches. formatMsg maps each known code to a localized resource
 * string plus a visible number in parentheses, and passes any other string through unchanged, so
 * the two are meant to be chained.
 */
package com.ralvovel.functionx.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralvovel.functionx.R;

public class MsgCodeFormatUtil {

    /**
     * Each code is compared exactly and case-sensitively, and code must not be null because equals
     * is called on it. Most network codes show the same error_code_net text with their digits
     * appended; for example "0x10006" gives that text plus "(10006)". 0x100011 shows only the
     * redelegation-limit text.
     */
    public static String formatMsg(Context mContext, String code) {
        String finalCode = code;
        if (code.equals("0x10000")) {
            finalCode = mContext.getString(R.string.error_code_net) + "(10001)";
            // 空消息=网络错误(10001)

        } else if (code.equals("0x10009")) {
            finalCode = mContext.getString(R.string.error_code_net) + "(10009)";

        } else if (code.equals("0x10002")) {
            finalCode = mContext.getString(R.string.error_code_net) + "(10002)";
            // html=网络错误(10002)

        } else if (code.equals("0x10003")) {
            finalCode = mContext.getString(R.string.error_code_net) + "(10003)";
            // RouteNotFoundError=網絡錯誤(10003)

        } else if (code.equals("0x10004")) {
            finalCode = mContext.getString(R.string.error_code_net) + "(10004)";
            // DOCTYPE=網絡錯誤(10004)

        } else if (code.equals("0x100010")) {
            finalCode = mContext.getString(R.string.error_code_net) + "(100010)";

        } else if (code.equals("0x10005")) {
            finalCode = mContext.getString(R.string.error_code_net) + "(10005)";
            // get Fee Error=網絡錯誤(10005)

        } else if (code.equals("0x100009")) {
            finalCode = mContext.getString(R.string.error_code_net) + "(10007)";

        } else if (code.equals("0x100011")) {
            finalCode = mContext.getString(R.string.fx_delegator_redelegate_limited);

        } else if (code.equals("0x10006")) {
            finalCode = mContext.getString(R.string.error_code_net) + "(10006)";
            // timeout=网络错误(10006)

        } else if (code.equals("0xw10006")) {
            finalCode = mContext.getString(R.string.web3_error_3500) + "(W10006)";

        } else if (code.equals("0xw10007")) {
            finalCode = mContext.getString(R.string.web3_error_3500) + "(W10007)";
            // Invalid response received(W10007)

        } else if (code.equals("0xg10001")) {
            finalCode = mContext.getString(R.string.web3_error_3500) + "(G10001)";

        } else if (code.equals("0xf10007")) {
            finalCode = mContext.getString(R.string.send_token_insufficient_balance) + "(F10007)";
            // 余额不足

        } else if (code.equals("0xs10001")) {
            // The two signature codes use fixed English text rather than a string resource, so
            // they are not localized.
            finalCode = "Signature Failed(S10001)";
            // 签名失败

        } else if (code.equals("0xs10002")) {
            finalCode = "Signature Failed(S10002)";
            // 签名失败

        }
        return finalCode;
    }

    /**
     * Branches are checked top to bottom and the first match wins; null or empty input counts as
     * empty and yields "0x10000".
     */
    public static String getMsgCode(String errorMsg) {
        Log.e("TAG", "getMsgCode: " + errorMsg);
        // unmatched messages are returned unchanged
        String finalMsg = errorMsg;
        if (TextUtils.isEmpty(errorMsg)) {
            finalMsg = "0x10000";

        } else if (errorMsg.matches("(?s).*0x[1-9].*")) {
            finalMsg = "0xw10006";

        } else if (errorMsg.contains("Invalid response received")) {
            finalMsg = "0xw10007";

            // Invalid response received(W10007)

        } else if (errorMsg.contains("redelegation")) {
            finalMsg = "0x100011";

        } else {
            // The markers below are plain substring tests and are case-sensitive, so "Timeout"
            // would not match "timeout".
            if (errorMsg.contains("ARGUMENT")) {
                String fx_error = "";
                try {
                    // Keeps the text after the last "index: 0:" marker; "ARGUMENT ... index: 0:bad
                    // fee" yields "bad fee", which formatMsg then shows as-is. If the marker is
                    // absent, lastIndexOf gives -1, so the substring starts at index 8.
                    fx_error = errorMsg.substring(errorMsg.lastIndexOf("index: 0:") + 9);
                } catch (Exception e) {
                    fx_error = "0xg10001";
                }
                finalMsg = fx_error;
                // This branch returns raw message text rather than one of the codes.
                return finalMsg;

            } else if (errorMsg.contains("UNAVAILABLE")) {
                finalMsg = "0x100009";

            } else if (errorMsg.contains("UNKNOWN")) {
                finalMsg = "0x100009";

            } else if (errorMsg.contains("Failed to connect")) {
                finalMsg = "0x100010";

            } else if (errorMsg.contains("Unexpected")) {
                finalMsg = "0x100010";

            } else if (errorMsg.contains("html")) {
                finalMsg = "0x10002";
                // html=网络错误(10002)

            } else if (errorMsg.contains("RouteNotFoundError")) {
                finalMsg = "0x10003";
                // RouteNotFoundError=網絡錯誤(10003)

            } else if (errorMsg.indexOf("DOCTYPE") != -1) {
                finalMsg = "0x10004";

                // DOCTYPE=網絡錯誤(10004)

            } else if (errorMsg.indexOf("get Fee Error") != -1) {
                finalMsg = "0x10005";

                // get Fee Error=网络错误(10005)

            } else if (errorMsg.indexOf("timeout") != -1) {
                finalMsg = "0x10006";

                // timeout=网络错误(10006)

            } else if (errorMsg.indexOf("insufficient funds") != -1) {

                finalMsg = "0xf10007";
                // 余额不足

            } else if (errorMsg.indexOf("Empty key") != -1) {
                finalMsg = "0xs10001";

                // 密钥为空

            } else if (errorMsg.indexOf("can not find key") != -1) {
                finalMsg = "0xs10002";

                // can not find key
            }
        }
        return finalMsg;
    }
}
