/*
 * Holds the route path strings for four screens and one data key name as shared constants; nothing
 * here reads or checks them.
 */
package com.ralvovel.account;

public class AccountRoute {

    public static final String ROUTE_FUNCTIONX_MAIN = "/app/functionx/NewMainActivity";
    public static final String ROUTE_FUNCTIONX_WEBVIEW = "/app/functionx/DappWebViewActivity";
    public static final String ROUTE_FUNCTIONX_LAUNCH = "/app/functionx/LaunchPageActivity";
    public static final String ROUTE_FUNCTIONX_SETTING = "/app/functionx/SettingActivity";


    public static final String KEY_PUSH = "key_data";

}
