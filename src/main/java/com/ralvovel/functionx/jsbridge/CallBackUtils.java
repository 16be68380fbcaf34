/*
 * Builds the JSON replies that bridge modules send back to web pages. successCallback wraps a code
 * and a payload, while errorCallback wraps a code and a message pulled out of error text in
 * several shapes. Both hand one JSON string to the page's JBCallback and log it, and send nothing
 * when the callback is null.
 */
package com.ralvovel.functionx.jsbridge;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.jsbridge.module.JBCallback;
import com.google.gson.Gson;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.jsbridge.module.InitModule;

import java.util.HashMap;

public class CallBackUtils {

    public static final String TAG = CallBackUtils.class.getSimpleName();


    /**
     * Serializes a {code, data} map through GsonUtils, and data may be any object Gson can map;
     * for example, getAddress passes 200 and a JsAccountModel, and most other modules pass 200 and
     * an empty map.
     */
    public static void successCallback(JBCallback callBack, int code, Object data) {
        HashMap params = new HashMap();
        params.put("code", code);
        params.put("data", data);
        if (callBack != null) {
            callBack.apply(GsonUtils.toJson(params));
            // Set by InitModule.setup: once a page asks for debug, every later success reply is
            // also shown as a toast.
            if (InitModule.IS_DEDUG) {
                ToastUtil.toastMessage(new Gson().toJson(params));
            }
            Log.d(TAG, "successCallback:" + new Gson().toJson(params));
        }
    }

    /**
     * Builds {code, msg}; any parse failure, such as an empty array, is caught and leaves msg as
     * an empty string instead of failing the caller.
     */
    public static void errorCallback(JBCallback callBack, int code, String message) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        try {
            // The message may be a JSON array carrying a "log" entry, a JSON object carrying "message", or plain text
            if (JSONObject.isValidArray(message)) {
                JSONArray array = JSONObject.parseArray(message);
                // Only the first array element is read, and its "log" string is parsed again so
                // msg carries structured JSON rather than a quoted string.
                String log = array.getJSONObject(0).getString("log");
                Object object = JSONObject.parse(log);
                json.put("msg", object);
            } else if (JSONObject.isValid(message)) {
                JSONObject object = JSONObject.parseObject(message);
                json.put("msg", object.getString("message"));
            } else {
                json.put("msg", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            json.put("msg", "");
        }

        String jsonString = JSONObject.toJSONString(json);
        if (callBack != null) {
            callBack.apply(jsonString);
            Log.e(TAG, "errorCallback:" + jsonString);
        }
    }
}
