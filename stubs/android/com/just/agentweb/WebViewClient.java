// Stand-in for the AgentWeb library (com.just.agentweb), which is not served here.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
