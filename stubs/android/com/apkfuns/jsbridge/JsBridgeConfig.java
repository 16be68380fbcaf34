// Stand-in for the JsBridge library (com.apkfuns.jsbridge), which is not served here:
// the bridge's name in the page and the modules every bridge loads.
package com.apkfuns.jsbridge;

import com.apkfuns.jsbridge.module.JsModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsBridgeConfig {
    private static final JsBridgeConfig SETTING = new JsBridgeConfig();
    private String protocol = "JsBridge";
    private final List<Class<? extends JsModule>> defaultModules = new ArrayList<>();

    public static JsBridgeConfig getSetting() {
        return SETTING;
    }

    public JsBridgeConfig setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public String getProtocol() {
        return protocol;
    }

    @SafeVarargs
    public final JsBridgeConfig registerDefaultModule(Class<? extends JsModule>... modules) {
        for (Class<? extends JsModule> module : Arrays.asList(modules)) {
            if (!defaultModules.contains(module)) {
                defaultModules.add(module);
            }
        }
        return this;
    }

    public List<Class<? extends JsModule>> getDefaultModule() {
        return defaultModules;
    }
}
