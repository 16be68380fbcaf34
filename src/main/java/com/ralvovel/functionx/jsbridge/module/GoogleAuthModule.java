/*
 * Lets a reCAPTCHA page hand its token back to the app. auth.recaptcha posts the token on the
 * EventBus together with an id stored on the WebView, closes the auth activity and acknowledges
 * the page.
 */
package com.ralvovel.functionx.jsbridge.module;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.ralvovel.common.model.GoogleRecaptchaModel;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.GoogleAuthWebViewActivity;
import com.ralvovel.functionx.jsbridge.CallBackUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class GoogleAuthModule extends JsModule {
    @Override
    public String getModuleName() {
        return "auth";
    }

    @JSBridgeMethod
    public void recaptcha(String token, JBCallback callback) {
        // The WebView must carry an Integer tag under R.id.GoogleAuth before the page calls in; a
        // missing tag makes this unboxing cast throw.
        int id = (int) getWebView().getTag(R.id.GoogleAuth);
        EventBus.getDefault().post(new GoogleRecaptchaModel(token,id));
        ActivityManager.getInstance().popActivity(GoogleAuthWebViewActivity.class);
        CallBackUtils.successCallback(callback, 200, new HashMap<>());
    }

}
