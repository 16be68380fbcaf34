// Stand-in for the AgentWeb library (com.just.agentweb), which is not served here.
package com.just.agentweb;

public class DefaultWebClient extends WebViewClient {
    /** How a link to another app is opened: DERECT opens it at once, ASK asks first, DISALLOW never. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
