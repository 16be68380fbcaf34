/*
 * Replaces Robolectric's WebView behaviour so page scripts actually run, in a Rhino context whose
 * global scope is the page's window. The window is built lazily on first use and dropped on every
 * non-javascript: load, so each loaded URL starts with fresh globals. App code reaches it through
 * loadUrl("javascript:...") and evaluateJavascript. Test code runs page steps through script(),
 * and results are logged with a prefix per side into the shared static log. The page reaches the
 * app through window.prompt, forwarded to the WebChromeClient's onJsPrompt, and through the
 * registered JavaScript interfaces, which are called by reflection.
 */
package com.ralvovel.functionx.start;

import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start's WebView (README "Start"): Robolectric's runs no JavaScript; this one runs a page's
 * scripts as a browser does, in Rhino. A loaded URL gives a new, empty page (its client is told the
 * page started and finished); the app's evaluateJavascript and "javascript:" URLs run in it; its
 * JavaScript interfaces are the app's objects; prompt() goes to the WebChromeClient's onJsPrompt.
 * What the app and the page ran is kept for the dump.
 */
@Implements(WebView.class)
public class StartPage extends ShadowWebView {
    /** What ran in the pages since the last dump: "app> " what the app ran, "page> " the page's calls, "page< " their answers. */
    static final List<String> log = new ArrayList<>();
    /**
     * The WebView this shadow belongs to, injected by Robolectric.
     */
    @RealObject
    private WebView real;
    /**
     * Kept in the order added; adding a second object under the same name replaces the first.
     */
    private final Map<String, Object> interfaces = new LinkedHashMap<>();
    /**
     * Null means the next script builds a new window. Interfaces are copied in only at that
     * moment, so an interface must be added before the page's first script to be visible.
     */
    private ScriptableObject window;

    static StartPage of(WebView view) {
        // Returns the StartPage instance Robolectric attached to the given WebView.
        return Shadow.extract(view);
    }

    @Implementation
    protected void loadUrl(String url, Map<String, String> headers) {
        if (url.startsWith("javascript:")) {
            // 11 is the length of "javascript:", so only the script after the scheme runs.
            run(url.substring(11), "app> ");
            return;
        }
        // Dropping the window gives the new page empty globals, and the client callbacks report
        // the load as started and finished.
        window = null;
        performSuccessfulPageLoadClientCallbacks();
        super.loadUrl(url, headers);
    }

    @Implementation
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        // The super call keeps Robolectric's record of the last evaluated script, which tests read
        // through getLastEvaluatedJavascript.
        super.evaluateJavascript(script, callback);
        String value = json(run(script, "app> "));
        if (callback != null) {
            // The result is delivered by posting to the view, so the callback runs on the main
            // looper later, as WebView delivers it, not during this call.
            real.post(() -> callback.onReceiveValue(value));
        }
    }

    @Implementation
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.put(name, object);
    }

    /** Runs the page's own code (a step); a promise's outcome is logged when it settles. */
    void script(String code) {
        Object value = run(code, "page> ");
        // Any object with a callable then is treated as a promise.
        Object then = value instanceof Scriptable ? ScriptableObject.getProperty((Scriptable) value, "then") : null;
        if (then instanceof Function) {
            Context cx = Context.enter();
            try {
                ((Function) then).call(cx, window, (Scriptable) value, new Object[]{answer("page< resolved "), answer("page< rejected ")});
                // Processing microtasks here lets a promise that is already settled report through
                // the resolved or rejected logger before this method returns.
                cx.processMicrotasks();
            } finally {
                Context.exit();
            }
        } else if (value != Undefined.instance) {
            log.add("page< " + json(value));
        }
    }

    private Object run(String code, String who) {
        log.add(who + code);
        Context cx = Context.enter();
        try {
            cx.setLanguageVersion(Context.VERSION_ES6);
            // Level -1 makes Rhino interpret the script instead of compiling it to bytecode.
            cx.setOptimizationLevel(-1);
            // The page URL is the script's source name, so Rhino error messages name the page.
            Object value = cx.evaluateString(window(cx), code, String.valueOf(real.getUrl()), 1, null);
            cx.processMicrotasks();
            return value;
        } catch (RhinoException e) {
            // Script errors, including values thrown by page code, are logged with "page! " and
            // yield undefined instead of failing the caller.
            log.add("page! " + e.getMessage());
            return Undefined.instance;
        } finally {
            Context.exit();
        }
    }

    private String json(Object value) {
        Context cx = Context.enter();
        try {
            // undefined is written as "undefined" because JSON.stringify returns no text for it.
            return value == Undefined.instance ? "undefined" : String.valueOf(NativeJSON.stringify(cx, window(cx), value, null, null));
        } finally {
            Context.exit();
        }
    }

    private BaseFunction answer(String prefix) {
        return new BaseFunction() {
            @Override
            public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                // Only the first argument is logged; a call with no arguments logs "undefined".
                log.add(prefix + json(args.length > 0 ? args[0] : Undefined.instance));
                return Undefined.instance;
            }
        };
    }

    /** The page's global object: the window, with the app's interfaces, prompt and console. */
    private Scriptable window(Context cx) {
        if (window == null) {
            cx.setLanguageVersion(Context.VERSION_ES6);
            window = cx.initStandardObjects();
            window.put("window", window, window);
            for (Map.Entry<String, Object> entry : interfaces.entrySet()) {
                window.put(entry.getKey(), window, new JavaInterface(entry.getValue()));
            }
            window.put("prompt", window, new BaseFunction() {
                @Override
                public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                    WebChromeClient chrome = getWebChromeClient();
                    // The prompt result's listener does nothing; the value is read straight from
                    // the result after onJsPrompt returns.
                    JsPromptResult result = new JsPromptResult(done -> { });
                    String message = Context.toString(args.length > 0 ? args[0] : "");
                    String initial = args.length > 1 ? Context.toString(args[1]) : "";
                    // The prompt returns the client's string only when a client exists and reports
                    // that it handled the prompt; otherwise it returns null.
                    return chrome != null && chrome.onJsPrompt(real, real.getUrl(), message, initial, result) ? result.getStringResult() : null;
                }
            });
            // Event, the listener methods and dispatchEvent are stubs, so page code that uses them
            // runs without a browser event system.
            cx.evaluateString(window, "function Event(type) { this.type = type; }"
                    + " window.addEventListener = window.removeEventListener = function () {};"
                    + " window.dispatchEvent = function () { return true; };", "window", 1, null);
            window.put("console", window, cx.evaluateString(window, "({})", "console", 1, null));
            // console has only log, which writes to the log with the "page: " prefix.
            ScriptableObject.putProperty((Scriptable) window.get("console", window), "log", answer("page: "));
        }
        return window;
    }

    /** An object the app added with addJavascriptInterface, as the page sees it: its methods by name. */
    private static class JavaInterface extends ScriptableObject {
        private final Object target;

        JavaInterface(Object target) {
            this.target = target;
        }

        @Override
        public String getClassName() {
            return "Object";
        }

        @Override
        public Object get(String name, Scriptable start) {
            // Any property name yields a function; the method is looked up only when it is called.
            return new BaseFunction() {
                @Override
                public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                    for (Method method : target.getClass().getMethods()) {
                        Class<?>[] types = method.getParameterTypes();
                        // The first public method, inherited ones included, with this name and the
                        // same argument count is chosen; argument types are not compared.
                        if (method.getName().equals(name) && types.length == args.length) {
                            Object[] values = new Object[args.length];
                            for (int i = 0; i < args.length; i++) {
                                values[i] = Context.jsToJava(args[i], types[i]);
                            }
                            try {
                                // Made accessible so public methods declared in non-public classes
                                // can still be invoked.
                                method.setAccessible(true);
                                return Context.javaToJS(method.invoke(target, values), scope);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    }
                    // With no match, the page sees a JavaScript error naming the method and
                    // argument count.
                    throw Context.reportRuntimeError("no method " + name + "/" + args.length);
                }
            };
        }
    }
}
