/*
 * Shows a web page through JsBridge. initView builds the WebView in code, puts it in the
 * fl_web_view container and turns on JavaScript and DOM storage. It then loads the subclass's
 * modules into the bridge and attaches both clients. initData loads mUrl into the WebView that
 * initView made, so it depends on initView having run first. The back button walks the page
 * history before it closes the screen. onDestroy releases the bridge before it destroys the
 * WebView.
 */
package com.ralvovel.functionx.base;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.apkfuns.jsbridge.JsBridge;
import com.apkfuns.jsbridge.module.JsModule;
import com.ralvovel.functionx.R;

/**
 * A page from the "key_url" extra in a WebView, with the page's title in the toolbar. The
 * subclass names the JsBridge modules the page may call (getJsModules); the bridge is injected on
 * every page load and the page's prompt() calls reach the modules through the WebChromeClient.
 */
public abstract class BaseWebViewActivity extends BaseScanActivity {
    @BindView(R.id.tv_web_title)
    public TextView tvWebTitle;

    /**
     * Made in code rather than taken from the layout, so this activity owns it and destroys it in
     * onDestroy.
     */
    protected WebView mWebView;
    protected JsBridge jsBridge;
    protected String mUrl;

    /**
     * Called once, in initView, and the bridge loads only the modules in the returned array.
     */
    protected abstract JsModule[] getJsModules();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        initToolbar();
        // May be null or empty, in which case initData loads nothing and the WebView stays blank.
        mUrl = getIntent().getStringExtra(KEY_URL);
        mWebView = new WebView(this);
        FrameLayout container = findViewById(R.id.fl_web_view);
        // -1 is MATCH_PARENT, so the WebView fills the container in both directions.
        container.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Must be set before the clients fire and before the injectJs call at the end of initView,
        // since all of them read this field.
        jsBridge = JsBridge.loadModule(getJsModules());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injected again after every load, because a newly loaded page starts without the
                // bridge script.
                jsBridge.injectJs(view);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title keeps the text that is already in the toolbar.
                if (!TextUtils.isEmpty(title)) {
                    tvWebTitle.setText(title);
                }
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // true means the bridge took the prompt as a module call and answered it; any
                // other prompt falls through to the default handling.
                if (jsBridge.callJsPrompt(message, result)) {
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        // Injects once into the empty view; each page that loads later gets the script again from
        // onPageFinished.
        jsBridge.injectJs(mWebView);
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void toolBarLeftListener() {
        // The toolbar arrow goes through onBackPressed, so it also steps back through the page
        // history first.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a destroy that comes before initView has run.
        if (jsBridge != null) {
            jsBridge.release();
        }
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
