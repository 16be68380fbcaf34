/*
 * Detects a server response asking for a reCAPTCHA check and retries the request with the
 * resulting token. After the first call, a JSON response whose "code" is 22001 starts a WebView
 * activity found by class name. The request thread then polls mRecaptchaCode until an EventBus
 * event on the main thread delivers the token. A token of "-1" turns the response into one with
 * code 20210420 and a captcha message. Any other token is added to the request JSON as
 * "recaptchaResponse" and the request is sent again. Exceptions return the original response.
 */
package com.ralvovel.common.http.interceptor;

import android.content.Intent;

import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSON;
import com.ralvovel.common.autoservice.ServiceFactory;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.http.NetworkConfigure;
import com.ralvovel.common.model.GoogleRecaptchaModel;
import com.ralvovel.opensource.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoogleAuthInterceptor implements Interceptor {

    // Written on the main thread, polled by the waiting request thread
    private volatile String mRecaptchaCode = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response res = chain.proceed(request);
        try {
            MediaType mediaType = MediaType.parse("application/json");
            RequestBody body = request.body();
            if (body != null) {
                mediaType = body.contentType();
            }
            // The media type is read from the request body, not the response; with no request
            // body, application/json is assumed.
            if (!mediaType.toString().contains("application/json")) {
                return res;
            }
            String bodyData = getResponse(res);
            HashMap<String, Object> responseMap = JSON.parseObject(bodyData, HashMap.class);
            if (responseMap.containsKey("code")) {
                Object code = responseMap.get("code");
                if (code instanceof Number) {
                    if (((Number) code).intValue() == 22001) {
                        // Locking on the interceptor serializes challenged requests, so only one
                        // at a time opens the activity and waits for a token.
                        synchronized (this) {
                            startActivity();
                            String requestJson = getRequest(request);
                            Map<String, Object> requestMap = JSON.parseObject(requestJson, Map.class);
                            String recaptchaResponse = getRecaptchaCode();
                            if (recaptchaResponse.equals("-1")) {
                                // The token is cleared and the subscriber unregistered before
                                // returning, so the next challenge starts from an empty value and
                                // registers again.
                                mRecaptchaCode = "";
                                EventBus.getDefault().unregister(this);
                                responseMap.put("msg", BaseApplication.getContext().getString(R.string.captcha));
                                responseMap.put("code", 20210420);
                                String responseJson = JSON.toJSONString(responseMap);
                                ResponseBody responseBody = ResponseBody.create(responseJson, mediaType);
                                return res.newBuilder().body(responseBody).build();
                            }
                            requestMap.put("recaptchaResponse", recaptchaResponse);
                            String newRequestJson = JSON.toJSONString(requestMap);
                            mRecaptchaCode = "";
                            EventBus.getDefault().unregister(this);
                            RequestBody requestBody = RequestBody.create(newRequestJson, mediaType);
                            Request build = request.newBuilder()
                                    .method(request.method(), requestBody)
                                    .build();
                            // The retried call's response is returned directly, so it is not
                            // checked for the challenge code again.
                            return chain.proceed(build);
                        }
                    }
                }
            }
            ResponseBody responseBody = ResponseBody.create(bodyData, mediaType);
            return res.newBuilder().body(responseBody).build();
        } catch (Exception e) {
            e.printStackTrace();
            return res;
        }
    }

    public void startActivity() {
        Intent intent = new Intent();
        // If the class cannot be loaded the intent gets no target class, but it is still started.
        Class<?> aClass = forName("com.ralvovel.functionx.acitivity.GoogleAuthWebViewActivity");
        if (aClass != null) {
            intent.setClass(BaseApplication.getContext(), aClass);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NetworkConfigure configure = ServiceFactory.getInstance().getConfigure();
        intent.putExtra("key_url", configure.getGoogleAuthUrl());
        BaseApplication.getContext().startActivity(intent);
    }

    public Class<?> forName(String path) {
        try {
            return Class.forName(path);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Registers for EventBus events on first use, then spins without sleeping or a timeout until
     * mRecaptchaCode is non-empty. Because the event is delivered on the main thread, this must
     * run on a different thread or it never returns.
     */
    public String getRecaptchaCode() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        while (true) {
            if (!TextUtils.isEmpty(mRecaptchaCode)) {
                return mRecaptchaCode;
            }
        }
    }

    public void setRecaptchaCode(String code) {
        mRecaptchaCode = code;
    }

    /**
     * Reads the whole request body as UTF-8 text. A missing body throws AssertionError, which is
     * an Error, not an Exception, so intercept's catch block does not handle it.
     */
    public String getRequest(Request request) throws IOException {
        RequestBody body = request.body();
        Buffer buffer = new Buffer();
        if (body != null) {
            body.writeTo(buffer);
        } else {
            throw new AssertionError();
        }
        return buffer.readUtf8();
    }

    private String getResponse(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Integer.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.getBuffer();
        return buffer.clone().readUtf8();
    }

    /**
     * Runs on the main thread and hands the token to the polling thread through the volatile
     * field; the cast expects the model's code to be a String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authRecaptcha(GoogleRecaptchaModel googleRecaptchaModel) {
        String recaptchaCode = (String) googleRecaptchaModel.getRecaptchaCode();
        setRecaptchaCode(recaptchaCode);
    }
}
