/*
 * Reports which methods a page may call in each bridge namespace. It reflects over four module
 * classes and collects their public method names into a JSON object keyed by namespace.
 * InitModule.setup returns this object to the page as jsApiList.
 */
package com.ralvovel.functionx.jsbridge;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvovel.functionx.jsbridge.module.AccountModule;
import com.ralvovel.functionx.jsbridge.module.NavigationModule;
import com.ralvovel.functionx.jsbridge.module.StoreModule;
import com.ralvovel.functionx.jsbridge.module.SystemModule;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class JsUtils {

    /**
     * Result shape is {"account":[...],"navigation":[...],...}; for AccountModule this yields
     * ["getAddress"], because getModuleName is filtered by name and getCoin is private. Key order
     * follows HashMap iteration.
     */
    public static JsonObject getJsApitList() {
        // Keys are the same strings these modules return from getModuleName.
        Map<String, Class> classMap = new HashMap();
        classMap.put("account", AccountModule.class);
        classMap.put("navigation", NavigationModule.class);
        classMap.put("store", StoreModule.class);
        classMap.put("system", SystemModule.class);

        JsonObject json = new JsonObject();
        // Declared methods that are not exposed as JS APIs
        String[] replyString = new String[]{"getModuleName", "onMessageWarp", "onAction", "getDapp"};
        for (Map.Entry<String, Class> entry : classMap.entrySet()) {
            Class clazz = entry.getValue();
            JsonArray jsonArray = new JsonArray();
            // getDeclaredMethods also returns private methods and has no fixed order, so only public,
            // non-synthetic methods are listed, and not in source order.
            Method[] methods = clazz.getDeclaredMethods();
            for (Method method : methods) {
                // The match is by name only, so every overload with a listed name is dropped as
                // well.
                boolean isReply = false;
                for (String name : replyString) {
                    if (name.equals(method.getName())) {
                        isReply = true;
                    }
                }
                if (isReply || method.isSynthetic() || !Modifier.isPublic(method.getModifiers())) {
                    continue;
                }
                jsonArray.add(method.getName());
            }
            json.add(entry.getKey(),jsonArray);
        }
        return json;
    }
}
