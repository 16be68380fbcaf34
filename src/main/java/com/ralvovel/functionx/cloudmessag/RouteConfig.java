/*
 * Constant class names of activities and wallet-scheme route strings; NotificationRoute compares a
 * push route against DAPP_WEB_ROUTE to choose the web view.
 */
package com.ralvovel.functionx.cloudmessag;

public class RouteConfig {

    public static final String CLASS_PATH_NEW_MAIN = "com.ralvovel.functionx.acitivity.LaunchPageActivity";
    public static final String CLASS_PATH_DAPP_WEB = "com.ralvovel.functionx.acitivity.dapp.DappWebViewActivity";
    public static final String CLASS_PATH_SETTING = "com.ralvovel.functionx.acitivity.setting.SettingActivity";

    public static final String DAPP_WEB_ROUTE = "wallet://assetChange";
    public static final String PAY_ROUTE = "wallet://pay";


}
