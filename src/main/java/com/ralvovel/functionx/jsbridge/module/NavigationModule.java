/*
 * Registers the "navigation" namespace. close destroys the calling WebView, removes
 * WebViewActivity through the app's ActivityManager, and only then replies with 200 and an empty
 * map; router accepts a map and a callback.
 */
package com.ralvovel.functionx.jsbridge.module;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.jsbridge.CallBackUtils;

import java.util.HashMap;

@Deprecated
public class NavigationModule extends JsModule {
    public static final String TAG = NavigationModule.class.getSimpleName();
    @Override
    public String getModuleName() {
        return "navigation";
    }

    @JSBridgeMethod
    public void router(JBMap jbMap, JBCallback jbCallback){

    }

    @JSBridgeMethod
    public void close(JBCallback jbCallback){
        getWebView().destroy();
        ActivityManager.getInstance().popActivity(WebViewActivity.class);
        CallBackUtils.successCallback(jbCallback, 200,new HashMap<>());
    }


}
