/*
 * Encrypts JSON request bodies and decrypts responses according to a response header. The request
 * body is serialized to bytes and encrypted with AES when a secret key is configured, or with RSA
 * otherwise, then sent with a matching content-length. On status 200 the response is read in full
 * and decrypted by the scheme its "enc" header names. Requests matched by the configure filter, or
 * with a non-JSON content type, go through untouched.
 */
package com.ralvovel.common.http.interceptor;

import com.ralvovel.common.autoservice.ServiceFactory;
import com.ralvovel.common.http.NetworkConfigure;
import com.ralvovel.common.http.encryption.EncryptUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class EncryptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        NetworkConfigure configure = ServiceFactory.getInstance().getConfigure();
        // When the request has no body the type stays application/json, so such a request skips
        // encryption but its response still goes through decryption.
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = request.body();
        if (body != null) {
            mediaType = body.contentType();
        }
        if (configure.filter(request.url(), this) || !mediaType.toString().contains("application/json")) {
            return chain.proceed(request);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (BufferedSink buffer = Okio.buffer(Okio.sink(out))) {
            if (body != null){
                body.writeTo(buffer);
            }
        }
        String secretKey = configure.getSecretKey();
        if (body != null) {
            byte[] encryptBytes;
            if (secretKey == null) {
                encryptBytes = EncryptUtils.encryptRSA(out.toByteArray());
            } else {
                encryptBytes = EncryptUtils.encryptAES(out.toByteArray(), secretKey);
            }
            if (encryptBytes != null) {
                RequestBody newsRequestBody = RequestBody.create(encryptBytes, mediaType);
                // Content-length is reset to the encrypted size, because the ciphertext length
                // differs from the plain body.
                request = getRequest(String.valueOf(encryptBytes.length), request, newsRequestBody);
            }
        }
        Response res = chain.proceed(request);
        byte[] bytes = getByte(res);
        if (res.code() == 200) {
            byte[] decryptBytes;
            // A value of "1" selects RSA and "2" selects AES with the same configured key. Any
            // other value, a missing header or a decryption exception leaves the bytes as
            // received.
            String enc = res.header("enc");
            if (enc != null) {
                try {
                    if (enc.equals("1")) {
                        decryptBytes = EncryptUtils.decryptRSA(bytes);
                    } else if (enc.equals("2")) {
                        decryptBytes = EncryptUtils.decryptAES(bytes, secretKey);
                    } else {
                        decryptBytes = bytes;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    decryptBytes = bytes;
                }
            } else {
                decryptBytes = bytes;
            }
            if (decryptBytes != null) {
                // The new body is labelled with the request's media type, not the response's
                // original content type.
                ResponseBody responseBody = ResponseBody.create(decryptBytes, mediaType);
                return res.newBuilder().body(responseBody).build();
            } else {
                return res;
            }
        } else {
            return res;
        }
    }

    private Request getRequest(String contentLength, Request request, RequestBody requestBody) {
        return request.newBuilder().header("content-length", contentLength)
                .method(request.method(), requestBody).build();
    }

    /**
     * Buffers the whole response body and reads from a clone of the buffer, so the original body
     * stays unread and res can still be returned unchanged on the non-200 and null-result paths.
     */
    private byte[] getByte(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Integer.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.getBuffer();
        return buffer.clone().readByteArray();
    }

}
