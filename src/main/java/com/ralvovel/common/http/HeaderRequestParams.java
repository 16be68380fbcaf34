/*
 * Collects the request headers in a LinkedHashMap, so getParams returns them in insertion order.
 * Each value is computed once when the object is built, so nonce and timestamp are fixed at that
 * moment and a fresh instance is needed for new ones. getParams returns the live map, so a
 * caller's changes show in later reads.
 */
package com.ralvovel.common.http;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.AppLanguageUtils;
import com.ralvovel.common.utils.SystemUtils;

import java.util.LinkedHashMap;

/**
 * The headers every wallet API request carries: content type, platform, app version, device
 * id, nonce, time and language.
 */
public class HeaderRequestParams {

    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public HeaderRequestParams() {
        params.put("Content-Type", "application/json");
        params.put("platform", "android");
        params.put("version", SystemUtils.getVersionName(BaseApplication.getContext()));
        params.put("deviceId", SystemUtils.generateDeviceIdentifier(BaseApplication.getContext()));
        params.put("nonce", SystemUtils.getNonce());
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("language", AppLanguageUtils.getLanguageHeader(BaseApplication.getContext()));
    }

    public LinkedHashMap<String, String> getParams() {
        return params;
    }
}
