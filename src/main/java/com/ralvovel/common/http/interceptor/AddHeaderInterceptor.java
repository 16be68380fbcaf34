/*
 * Adds a fixed set of headers to each outgoing request. The values come from a HeaderRequestParams
 * map, plus the configured encNum when present, and each pair is set on a copy of the request
 * before it continues down the chain.
 */
package com.ralvovel.common.http.interceptor;

import com.ralvovel.common.autoservice.ServiceFactory;
import com.ralvovel.common.http.HeaderRequestParams;
import com.ralvovel.common.http.NetworkConfigure;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        HeaderRequestParams headerRequestParams = new HeaderRequestParams();
        LinkedHashMap<String, String> params = headerRequestParams.getParams();
        NetworkConfigure configure = ServiceFactory.getInstance().getConfigure();
        String encNum = configure.getEncNum();
        // A null encNum is left out of the map, because Headers.of rejects null values.
        if (encNum != null) {
            params.put("encNum", encNum);
        }
        Headers headers = Headers.of(params);
        return addHeader(chain, headers);
    }

    private Response addHeader(Interceptor.Chain chain, Headers headers) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (int i = 0; i < headers.size(); i++) {
            // header() replaces any existing value with the same name rather than appending, so
            // these values override any set earlier on the request.
            builder.header(headers.name(i), headers.value(i));
        }
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
