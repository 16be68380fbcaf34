/*
 * Serves requests from page JavaScript: handleMessage picks an action by method name, and most
 * actions answer by running fxWalletCallback(id, error, result) in the page. Share, copy and
 * app_info reply at once. select_token_info only passes the id to the listener and sends no reply
 * here. Any other method is answered with the error cancelled.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.common.utils.SystemUtils;

public class WalletCallbackJSInterface {

    private static final String METHOD_SHARE = "open_share";
    private static final String METHOD_COPY = "copy";
    private static final String METHOD_SELECT_TOKEN_INFO = "select_token_info";
    private static final String METHOD_BAR_HEIGHT = "app_info";


    /**
     * Argument 1 is the callback id and argument 2 the error or result. The first two formats wrap
     * argument 2 in double quotes as a JS string; the JSON form inserts it as a raw expression.
     */
    public static final String JS_FX_WALLET_ON_FAILURE = "fxWalletCallback(%1$s, \"%2$s\", null)";
    public static final String JS_FX_WALLET_SUCCESSFUL = "fxWalletCallback(%1$s, null, \"%2$s\")";
    public static final String JS_FX_WALLET_SUCCESSFUL_JSON = "fxWalletCallback(%1$s, null, %2$s)";

    private static final String JS_FX_WALLET_CANCELLED = "cancelled";

    private final WebView webView;
    private final OnSelectTokenInfoListener mOnSelectTokenInfoListener;

    public WalletCallbackJSInterface(WebView webView, OnSelectTokenInfoListener onSelectTokenInfoListener) {
        this.webView = webView;
        this.mOnSelectTokenInfoListener = onSelectTokenInfoListener;
    }

    @JavascriptInterface
    public void handleMessage(String callbackId, String method, String arguments) {
        // A null method throws NullPointerException from the switch.
        switch (method){
            case METHOD_SHARE:
                openShare(callbackId, arguments);
                break;
            case METHOD_COPY:
                copy(callbackId, arguments);
                break;
            case METHOD_SELECT_TOKEN_INFO:
                selectTokenInfo(callbackId);
                break;
            case METHOD_BAR_HEIGHT:
                aapInfo(callbackId);
                break;
            default:
                callbackToJS(callbackId, JS_FX_WALLET_ON_FAILURE, JS_FX_WALLET_CANCELLED);
                break;
        }
    }

    public void aapInfo(String callbackId){
       JSONObject object = new JSONObject();
       // The status bar height and the toolbar value, which is 56 dp run through dp2px, go back to
       // the page as a JSON object.
       object.put("statusBarHeight", StatusBarUtil.getStatusBarHeight(webView.getContext()));
       object.put("toolBarHeight", DensityUtils.dp2px(webView.getContext(), 56.0F));
       callbackToJS(callbackId, JS_FX_WALLET_SUCCESSFUL_JSON, object.toString());
    }

    public void selectTokenInfo(String callbackId){
        mOnSelectTokenInfoListener.onTokenInfo(callbackId);
    }

    public void openShare(String callbackId, String arguments) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, arguments);
        webView.getContext().startActivity(Intent.createChooser(shareIntent, "fxWallet Share"));
        // Success is reported as soon as the chooser is launched, not when the user finishes
        // sharing.
        callbackToJS(callbackId, JS_FX_WALLET_SUCCESSFUL, "true");
    }


    public void copy(String callbackId, String arguments){
        SystemUtils.copy(webView.getContext(), arguments);
        callbackToJS(callbackId, JS_FX_WALLET_SUCCESSFUL, "true");
    }

    private void callbackToJS(String callbackId, String format, String arguments) {
        String callbackJS = String.format(format, toJsCallbackId(callbackId), arguments);
        // Bridge methods are called off the UI thread, while evaluateJavascript must run on it, so
        // the call is posted. The page's return value is only logged.
        webView.post(() -> webView.evaluateJavascript(callbackJS, value -> Log.d("WEB_VIEW", value)));
    }

    private static String toJsCallbackId(String callbackId) {
        // Numeric ids pass through unquoted, so 42 stays 42. Others become JSON string literals,
        // so abc becomes "abc", and null becomes null.
        if (callbackId != null && callbackId.matches("-?\\d+(\\.\\d+)?")) {
            return callbackId;
        }
        return JSON.toJSONString(callbackId);
    }
}
