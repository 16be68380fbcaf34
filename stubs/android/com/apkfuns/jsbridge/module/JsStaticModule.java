// Stand-in for the JsBridge library (com.apkfuns.jsbridge), which is not served here:
// a module whose methods sit on the bridge object itself (window.<protocol>.<method>).
package com.apkfuns.jsbridge.module;

public abstract class JsStaticModule extends JsModule {
    public static final String STATIC_METHOD_NAME = "";

    @Override
    public final String getModuleName() {
        return STATIC_METHOD_NAME;
    }
}
