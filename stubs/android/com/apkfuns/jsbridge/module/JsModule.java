// Stand-in for the JsBridge library (com.apkfuns.jsbridge), which is not served here:
// a group of methods a page calls as window.<protocol>.<moduleName>.<method>(args..., callback).
package com.apkfuns.jsbridge.module;

import android.content.Context;
import android.webkit.WebView;

public abstract class JsModule {
    protected Context mContext;
    private WebView webView;

    public abstract String getModuleName();

    public Context getContext() {
        return mContext;
    }

    public WebView getWebView() {
        return webView;
    }

    /** Called by JsBridge when it loads the module into a page. */
    public final void attach(WebView webView) {
        this.webView = webView;
        this.mContext = webView.getContext();
    }
}
