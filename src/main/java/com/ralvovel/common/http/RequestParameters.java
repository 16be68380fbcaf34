package com.ralvovel.common.http;

import com.alibaba.fastjson.JSONObject;

/**
 * JSON body of a wallet API request, filled with put.
 */
public class RequestParameters extends JSONObject {
    /** The device type the API knows this app by. */
    public static final String OS = "android";
}
