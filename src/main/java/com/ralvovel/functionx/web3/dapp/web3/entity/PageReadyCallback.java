/*
 * Page callbacks for a WebView; overridePageLoad returns true for every URL unless an implementer
 * overrides it.
 */
package com.ralvovel.functionx.web3.dapp.web3.entity;

import android.webkit.WebView;

public interface PageReadyCallback {
    void onPageRendered(WebView view);
    default boolean overridePageLoad(WebView view, String url) { return true; }
    void onPageLoaded(WebView view);
}
