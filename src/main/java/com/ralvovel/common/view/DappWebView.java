/*
 * Sets up a WebView for hosting web pages: every constructor applies one fixed set of WebSettings,
 * and destroy clears loading state, history and cache before the view is released.
 */
package com.ralvovel.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

public class DappWebView extends WebView {

    public DappWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DappWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DappWebView(Context context) {
        super(context);
        init();
    }

    /**
     * All three constructors call this right after super, so the settings are in place before any
     * page can load. Scrollbars are hidden, and DOM storage, database, app cache and JavaScript
     * are turned on.
     */
    private void init() {
        //  竖向滚动条不显示
        setVerticalScrollBarEnabled(false);
        //  横向滚动条不显示
        setHorizontalScrollBarEnabled(false);

        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // Cached resources are used even when stale, and the network is used only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存模式
        settings.setLoadsImagesAutomatically(true);//支持加载图像
        settings.setJavaScriptEnabled(true);//是否允许执行js 默认为false。设置true时，会提醒可能造成XSS漏洞
        settings.setAllowUniversalAccessFromFileURLs(false);//是否允许通过file url加载的Javascript访问任意来源的内容
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置js可以直接打开窗口，如window.open()，默认为false
        // In compatibility mode an HTTPS page may load some HTTP subresources, following the
        // WebView's own mixed-content rules.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);// MIXED_CONTENT_COMPATIBILITY_MODE HTTP和HTTPS混合
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Takes the JVM's http.agent property and appends a fixed suffix that pages and servers
        // can match on.
        settings.setUserAgentString(System.getProperty("http.agent") + " FxBridgeBrowser");
    }

    @Override
    public void destroy() {
        // These steps run before super.destroy because the view cannot be used once it is
        // destroyed. clearCache(true) also deletes cached files on disk.
        stopLoading();
        clearHistory();
        clearCache(true);
        super.destroy();
    }

}
