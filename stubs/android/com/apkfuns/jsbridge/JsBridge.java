// Stand-in for the JsBridge library (com.apkfuns.jsbridge), which is not served here.
// injectJs gives the page window.<protocol>.<module>.<method>(args..., callback) for every loaded
// module; a call reaches the app as prompt("<protocol>:" + {"module","method","args"}) through the
// WebChromeClient's onJsPrompt, which hands it to callJsPrompt. Object arguments become JBMap,
// functions ({"__callback": n}) become JBCallback, which answers by running the page's function.
package com.apkfuns.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class JsBridge {
    private final List<JsModule> modules = new ArrayList<>();
    private final String protocol;
    private WebView webView;

    private JsBridge(String protocol) {
        this.protocol = protocol;
    }

    public static JsBridge loadModule(JsModule... modules) {
        JsBridge bridge = new JsBridge(JsBridgeConfig.getSetting().getProtocol());
        for (Class<? extends JsModule> module : JsBridgeConfig.getSetting().getDefaultModule()) {
            try {
                bridge.modules.add(module.newInstance());
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + module, e);
            }
        }
        for (JsModule module : modules) {
            bridge.modules.add(module);
        }
        return bridge;
    }

    public void injectJs(WebView webView) {
        this.webView = webView;
        StringBuilder js = new StringBuilder("(function(){var p='").append(protocol).append("';")
                .append("var b=window[p]=window[p]||{};b.__cb=b.__cb||{};b.__n=b.__n||0;")
                .append("function call(m,f,a){a=Array.prototype.slice.call(a).map(function(x){")
                .append("if(typeof x==='function'){var id=++b.__n;b.__cb[id]=x;return {__callback:id};}return x;});")
                .append("return prompt(p+':'+JSON.stringify({module:m,method:f,args:a}));}");
        for (JsModule module : modules) {
            module.attach(webView);
            String target = module.getModuleName().isEmpty() ? "b" : "(b['" + module.getModuleName() + "']=b['" + module.getModuleName() + "']||{})";
            for (Method method : bridgeMethods(module)) {
                js.append(target).append("['").append(method.getName()).append("']=function(){return call('")
                        .append(module.getModuleName()).append("','").append(method.getName()).append("',arguments);};");
            }
        }
        js.append("})();");
        webView.evaluateJavascript(js.toString(), null);
    }

    /** True when the prompt was a bridge call (then result has been confirmed). */
    public boolean callJsPrompt(String message, JsPromptResult result) {
        if (message == null || !message.startsWith(protocol + ":")) {
            return false;
        }
        JSONObject call = JSON.parseObject(message.substring(protocol.length() + 1));
        Object value = invoke(call.getString("module"), call.getString("method"), call.getJSONArray("args"));
        if (result != null) {
            result.confirm(value == null ? "" : String.valueOf(value));
        }
        return true;
    }

    public void release() {
        modules.clear();
        webView = null;
    }

    private Object invoke(String moduleName, String methodName, JSONArray args) {
        if (args == null) {
            args = new JSONArray();
        }
        for (JsModule module : modules) {
            if (!module.getModuleName().equals(moduleName)) {
                continue;
            }
            for (Method method : bridgeMethods(module)) {
                Class<?>[] types = method.getParameterTypes();
                if (!method.getName().equals(methodName) || types.length != args.size()) {
                    continue;
                }
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = convert(args.get(i), types[i]);
                }
                try {
                    method.setAccessible(true);
                    return method.invoke(module, values);
                } catch (Exception e) {
                    throw new IllegalStateException("JsBridge call " + moduleName + "." + methodName + " failed", e);
                }
            }
        }
        throw new IllegalArgumentException("no JsBridge method " + moduleName + "." + methodName + "/" + args.size());
    }

    private Object convert(Object arg, Class<?> type) {
        if (type == JBCallback.class) {
            if (!(arg instanceof JSONObject) || !((JSONObject) arg).containsKey("__callback")) {
                return null;
            }
            int id = ((JSONObject) arg).getIntValue("__callback");
            return (JBCallback) values -> {
                StringBuilder js = new StringBuilder("window['").append(protocol).append("'].__cb[").append(id).append("](");
                for (int i = 0; i < values.length; i++) {
                    js.append(i == 0 ? "" : ",").append(values[i] instanceof String ? JSON.toJSONString(values[i]) : JSON.toJSONString(values[i]));
                }
                js.append(");");
                WebView view = webView;
                if (view != null) {
                    view.post(() -> view.evaluateJavascript(js.toString(), null));
                }
            };
        }
        if (type == JBMap.class) {
            return arg instanceof JSONObject ? new JBMap((JSONObject) arg) : null;
        }
        if (type == String.class) {
            return arg == null ? null : (arg instanceof String ? arg : JSON.toJSONString(arg));
        }
        if (type == boolean.class || type == Boolean.class) {
            return arg != null && Boolean.parseBoolean(String.valueOf(arg));
        }
        if (type == int.class || type == Integer.class) {
            return arg == null ? 0 : Integer.parseInt(String.valueOf(arg));
        }
        if (type == long.class || type == Long.class) {
            return arg == null ? 0L : Long.parseLong(String.valueOf(arg));
        }
        return arg;
    }

    private static List<Method> bridgeMethods(JsModule module) {
        List<Method> methods = new ArrayList<>();
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(JSBridgeMethod.class)) {
                methods.add(method);
            }
        }
        return methods;
    }
}
