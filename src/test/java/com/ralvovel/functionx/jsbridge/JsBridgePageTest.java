/*
 * Plays a web page's side of the JsBridge inside the app's web activities, with no real JavaScript
 * involved. call() hands the prompt text the injected script would send to the WebChromeClient,
 * runs the paused main looper, and returns the last JavaScript the app evaluated, which is the
 * callback. reply() unwraps the JSON answer from that callback. One test walks the setup, store
 * and system modules; the other checks that a captcha answer given on the captcha page unblocks a
 * request waiting in GoogleAuthInterceptor.
 */
package com.ralvovel.functionx.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.common.http.interceptor.GoogleAuthInterceptor;
import com.ralvovel.functionx.acitivity.GoogleAuthWebViewActivity;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.constant.Constant;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** A web page calling the wallet through the JsBridge modules, the way its prompt() calls arrive. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class JsBridgePageTest {

    /** What the injected bridge script sends for module.method(args..., callback). */
    private static String call(WebView page, String module, String method, String argsJson) {
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        chrome.onJsPrompt(page, "about:blank", "JsBridge:{\"module\":\"" + module + "\",\"method\":\"" + method
                + "\",\"args\":" + argsJson + "}", "", null);
        // In PAUSED mode, posted work runs only when the looper is idled, so the module's answer
        // exists only after this step.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    /** The JSON the module answered with (the callback's single string argument). */
    private static JSONObject reply(String js) {
        // Takes the text between the first '(' and the last ')' as a JSON string literal, then
        // parses its contents. For example, fn("{\"code\":200}") yields {"code":200}.
        return JSON.parseObject((String) JSON.parse(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))));
    }

    private static WebView open(Class<? extends android.app.Activity> page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("key_url", "about:blank");
        android.app.Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        // The cast assumes that both activities opened here extend BaseWebViewActivity.
        return ((com.ralvovel.functionx.base.BaseWebViewActivity) activity).getWebView();
    }

    @Test
    public void pageStoresValuesCopiesAndIsToldTheApi() {
        WebView page = open(WebViewActivity.class);

        // setup is sent with an empty module name.
        JSONObject setup = reply(call(page, "", "setup", "[{\"debug\":false},{\"__callback\":1}]"));
        assertEquals(200, setup.getIntValue("code"));
        assertTrue(setup.toJSONString(), setup.getJSONObject("data").getJSONObject("jsApiList").getJSONArray("store").contains("getValues"));

        call(page, "store", "setValues", "[{\"token\":\"abc\"},{\"__callback\":2}]");
        assertEquals("abc", Constant.cacheMap.get("token"));
        // The keys are sent as a JSON array inside a string. A key never stored, "none", comes
        // back as an empty string.
        JSONObject values = reply(call(page, "store", "getValues", "[{\"keys\":\"[\\\"token\\\",\\\"none\\\"]\"},{\"__callback\":3}]")).getJSONObject("data");
        assertEquals("abc", values.getString("token"));
        assertEquals("", values.getString("none"));

        call(page, "system", "copy", "[{\"content\":\"0xabc\"},{\"__callback\":4}]");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0xabc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A copy with no content must answer with code 300000 instead of writing to the clipboard.
        assertEquals(300000, reply(call(page, "system", "copy", "[{},{\"__callback\":5}]")).getIntValue("code"));
    }

    @Test
    public void recaptchaAnswerReachesTheWaitingRequest() throws Exception {
        GoogleAuthInterceptor interceptor = new GoogleAuthInterceptor();
        // getRecaptchaCode blocks, so it runs on another thread.
        CompletableFuture<String> waiting = CompletableFuture.supplyAsync(interceptor::getRecaptchaCode);
        // The loop waits until the interceptor is registered on EventBus, so the page's answer is
        // not sent before anyone listens for it.
        while (!EventBus.getDefault().isRegistered(interceptor)) {
            Thread.sleep(10);
        }
        WebView page = open(GoogleAuthWebViewActivity.class);
        call(page, "auth", "recaptcha", "[\"token-123\",{\"__callback\":1}]");
        // The 5-second limit turns a lost answer into a failure instead of a hang.
        assertEquals("token-123", waiting.get(5, TimeUnit.SECONDS));
    }
}
