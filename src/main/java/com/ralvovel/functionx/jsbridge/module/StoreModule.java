/*
 * Gives pages a key-value store held in the static Constant.cacheMap. setValues copies every pair
 * of the request into it and getValues reads back a list of keys. Both answer 200 on success and
 * ERROR_CODE_300000 with the exception message on any failure, and all pages of the process share
 * the same map.
 */
package com.ralvovel.functionx.jsbridge.module;

import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.google.common.reflect.TypeToken;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.functionx.constant.Constant;
import com.ralvovel.functionx.enums.DappErrorCode;
import com.ralvovel.functionx.jsbridge.CallBackUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class StoreModule extends JsModule {
    public static final String TAG = StoreModule.class.getSimpleName();

    @Override
    public String getModuleName() {
        return "store";
    }

    @JSBridgeMethod
    public void setValues(JBMap jbMap, JBCallback callBack) {
        try {
            // The whole request is the key-value set: its string form is parsed as a
            // String-to-String map, so {"a":"1","b":"2"} stores a→1 and b→2, and a nested object
            // as a value makes parsing throw into the error reply.
            String keys = jbMap.toString();
            Map<String, String> keyAndValues = GsonUtils.fromJson(keys, new TypeToken<Map<String, String>>() {}.getType());
            for (Map.Entry<String, String> entry : keyAndValues.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // An existing key is overwritten with the new value.
                Constant.cacheMap.put(key, value);
            }
            CallBackUtils.successCallback(callBack, 200, new HashMap<>());
        } catch (Exception e) {
            e.printStackTrace();
            CallBackUtils.errorCallback(callBack, DappErrorCode.ERROR_CODE_300000.getCode(), e.getMessage());
        }
    }

    @JSBridgeMethod
    public void getValues(JBMap jbMap, JBCallback callBack) {
        Log.e(TAG, "getValues: ");
        // keys must be a JSON array encoded in a string, such as "[\"a\",\"b\"]"; anything that
        // does not parse to a list ends in the error reply.
        String keys = jbMap.getString("keys");
        try {
            List<String> key = GsonUtils.fromJson(keys, new TypeToken<List<String>>() {}.getType());
            Map<String, String> map = new HashMap<>();
            for (String str : key) {
                String value = Constant.cacheMap.get(str);
                // Missing keys and empty values both come back as "", so after storing a→1, keys
                // ["a","x"] yields {"a":"1","x":""}.
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                map.put(str, value);
            }
            CallBackUtils.successCallback(callBack, 200, map);
        } catch (Exception e) {
            e.printStackTrace();
            CallBackUtils.errorCallback(callBack, DappErrorCode.ERROR_CODE_300000.getCode(), e.getMessage());
        }
    }
}
