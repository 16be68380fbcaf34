/*
 * Holds the addresses of the terms-of-service page and several help articles, and opens any of
 * them in the app's own web view screen. Callers pass one of these constants, or any other
 * address, to open, which hands it to WebViewActivity through an intent extra.
 */
package com.ralvovel.functionx.utils;

import android.content.Context;
import android.content.Intent;

import com.ralvovel.functionx.acitivity.WebViewActivity;

public class AgreementWebViewUtils {

    public final static String WEB_TERM_OF_SERVICE = "https://agreement.wallet.example/en/wallet/termOfService.html";

    public final static String WEB_FX_CORSS_CHAIN = "https://help.wallet.example/hc/en-us/articles/900005363203";
    public final static String WEB_FX_CORSS_CHAIN_2 = "https://help.wallet.example/hc/en-us/articles/4406623611673";
    public final static String WEB_UNSUCCESSFUL = "https://help.wallet.example/hc/en-us/articles/900005360883-What-if-the-transfer-is-unsuccessful-";
    public final static String WEB_PURCHASE = "https://help.wallet.example/hc/en-us/articles/900004370846";
    public final static String WEB_FX_SWAP = "https://help.wallet.example/hc/en-us/articles/900005326706";
    public final static String WEB_RECEIVE = "https://help.wallet.example/hc/en-us/articles/900004376906";
    public final static String WEB_DEPOSIT = "https://help.wallet.example/hc/en-us/articles/900004370066";

    public final static String WEB_FX_STAKING = "https://help.wallet.example/hc/en-us/articles/900006289523";

    public final static String WEB_DELEGATOR = "https://help.wallet.example/hc/en-us/articles/900004371166";
    public final static String WEB_RALVOVEL_DELEGATOR = "https://help.wallet.example/hc/en-us/articles/4407790551065";

    public  static  void open(Context context, String url){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_url", url);
        // No intent flags are added, so the screen opens in the caller's task and the context has
        // to be able to start activities directly.
        context.startActivity(intent);
    }

}
