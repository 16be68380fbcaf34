/*
 * Signs JSON request bodies before they are sent. The body is parsed into a map and the configured
 * userId is added. SortParameterUtils then turns the map into sign bytes, which are AES-encrypted
 * with the sign secret, Base64-encoded and stored under "sign". The re-serialized JSON replaces
 * the body. Requests that have no body, match the configure filter or are not JSON pass through
 * unchanged.
 */
package com.ralvovel.common.http.interceptor;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.ralvovel.common.autoservice.ServiceFactory;
import com.ralvovel.common.http.NetworkConfigure;
import com.ralvovel.common.http.encryption.EncryptUtils;
import com.ralvovel.common.utils.SortParameterUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = request.body();
        if (body != null) {
            mediaType = body.contentType();
        }
        NetworkConfigure configure = ServiceFactory.getInstance().getConfigure();
        if (body == null || configure.filter(request.url(), this) || !mediaType.toString().contains("application/json")) {
            return chain.proceed(request);
        }
        String requestJson = getRequest(request);
        HashMap<String, Object> requestMap = JSON.parseObject(requestJson, HashMap.class);
        if (configure != null) {
            // userId is added before the hash is computed, so the signature covers it; "sign" is
            // added afterwards, so the signature does not cover itself.
            requestMap.put("userId", configure.getUserId());
        }
        byte[] hash = SortParameterUtils.getSignParams(requestMap);

        String secret = configure.getSignSecret();
        // NO_WRAP produces a single-line Base64 string with no line breaks, so it fits as one JSON
        // string value.
        String signEncrypt = android.util.Base64.encodeToString(EncryptUtils.encryptAES(hash, secret),
                android.util.Base64.NO_WRAP);
        if (signEncrypt != null) {
            requestMap.put("sign", signEncrypt);
        }
        String newRequestJson = JSON.toJSONString(requestMap);
        RequestBody requestBody = RequestBody.create(newRequestJson, mediaType);
        Request build = request.newBuilder().method(request.method(), requestBody).build();
        return chain.proceed(build);
    }

    /**
     * Reads the full body as UTF-8. intercept returns earlier for null bodies, so the
     * AssertionError branch is not reached from there.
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

}
