/*
 * Fixed app name, description, site address and icon address, shared as interface constants.
 */
package com.ralvovel.functionx.constant;

public interface CommonInfo {

    String APP_NAME = "f(x)Wallet";
    String APP_DESCRIPTION = "f(x)Wallet";
    String APP_URL = "https://wallet.example/";
    String APP_ICON_URL = "https://wallet.example/assets/images/vision/whiteY.svg";
}
