/*
 * Handles the page's setup handshake: it records whether debug output is wanted and replies with
 * the app version and the list of callable bridge methods. The debug flag is static and is read by
 * CallBackUtils, so it affects every later success reply.
 */
package com.ralvovel.functionx.jsbridge.module;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsStaticModule;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.jsbridge.CallBackUtils;
import com.ralvovel.functionx.jsbridge.JsUtils;

import java.util.HashMap;

public class InitModule extends JsStaticModule {
    private static final String TAG = InitModule.class.getSimpleName();
    /**
     * Process-wide, so one page's setup changes toasting for every page until the next setup call.
     */
    public static Boolean IS_DEDUG = false;

    @JSBridgeMethod
    public void setup(JBMap jbMap, JBCallback jbCallback) {
        // A null map leaves the previous debug setting unchanged.
        if(jbMap!=null){
            IS_DEDUG = jbMap.getBoolean("debug");
        }

        HashMap<String, Object> rMap = new HashMap<>();
        rMap.put("version", SystemUtils.getVersionName(FunctionxApp.getContext().getApplicationContext()));
        rMap.put("jsApiList", JsUtils.getJsApitList());

        CallBackUtils.successCallback(jbCallback, 200, rMap);
    }
}
