// Stand-in for the JsBridge library (com.apkfuns.jsbridge), which is not served here:
// a JavaScript object argument.
package com.apkfuns.jsbridge.module;

import com.alibaba.fastjson.JSONObject;

public class JBMap {
    private final JSONObject map;

    public JBMap(JSONObject map) {
        this.map = map == null ? new JSONObject() : map;
    }

    public boolean hasKey(String key) {
        return map.containsKey(key);
    }

    public String getString(String key) {
        return map.getString(key);
    }

    public boolean getBoolean(String key) {
        return map.getBooleanValue(key);
    }

    public int getInt(String key) {
        return map.getIntValue(key);
    }

    public long getLong(String key) {
        return map.getLongValue(key);
    }

    public double getDouble(String key) {
        return map.getDoubleValue(key);
    }

    /** The object as JSON text. */
    @Override
    public String toString() {
        return map.toJSONString();
    }
}
