// Stand-in for the JsBridge library (com.apkfuns.jsbridge), which is not served here:
// the page's callback function; apply runs it with the given arguments.
package com.apkfuns.jsbridge.module;

public interface JBCallback {
    void apply(Object... args);
}
