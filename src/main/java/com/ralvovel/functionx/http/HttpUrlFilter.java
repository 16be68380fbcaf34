/*
 * Decides whether a request URL matches a filter set, first by host and then by exact encoded
 * path. filter picks the path set from the interceptor's runtime type, then tests the URL against
 * the hosts from getFiliterDomainList. That list rereads the FX block URL from the current node
 * config on every call.
 */
package com.ralvovel.functionx.http;

import android.net.Uri;

import com.ralvovel.common.http.interceptor.EncryptionInterceptor;
import com.ralvovel.common.http.interceptor.SignInterceptor;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;

public final class HttpUrlFilter {

    private static List<String> encodedApiXwalletList = Arrays.asList(
            "/commonXwalletApi/api/v1/auth/createSignatureParam",
            "/commonXwalletApi/api/v1/user/addressVerify",
            "/commonXwalletApi/api/v1/user/createNickName"
    );

    private static List<String> encodedApiRateList = Arrays.asList(
            "/commonXwalletApi/api/v1/rate/searchExchangeRateDate",
            "/commonXwalletApi/api/v1/rate/searchExchangeUnitDetails",
            "/commonXwalletApi/api/v1/rate/searchExchangeRate",
            "/cloud/server/api/v1/bridge"
    );

    private static List<String> encodedApiSecurityList = Collections.singletonList(
            "/commonXwalletApi/api/v1/encrypt/generate"
    );

    private static List<String> encodedPlaintextList = Collections.singletonList(
            "/commonXwalletApi/api/v1/common/appVersion/check"
    );


    /**
     * Not used by filter, which builds its own path list on every call.
     */
    private static List<String> encodedPathList = new ArrayList<>();

    /**
     * Holds the Ramp API origin plus the current FX block URL; filter reduces each entry to its
     * host.
     */
    public static List<String> getFiliterDomainList() {
        return Arrays.asList(
                "https://api-instant.ramp.network",
                FunctionxNodeConfig.getInstance().getNodeConfig(Coin.FX_COIN).getBlockUrl()

        );
    }


    public static boolean filter(HttpUrl httpUrl, Object interceptor) {
        // Built per call so the path set reflects only the current interceptor; any other
        // interceptor type gets an empty set and matches by domain alone.
        List<String> encodedPathList = new ArrayList<>();
        if (interceptor instanceof SignInterceptor) {
            encodedPathList.addAll(encodedApiXwalletList);
            encodedPathList.addAll(encodedApiSecurityList);
            encodedPathList.addAll(encodedPlaintextList);
        } else if (interceptor instanceof EncryptionInterceptor) {
            encodedPathList.addAll(encodedPlaintextList);
        }

        String url = httpUrl.toString();
        List<String> filiterUrlList = getFiliterDomainList();
        for (int i = 0; i < filiterUrlList.size(); i++) {
            Uri uri = Uri.parse(filiterUrlList.get(i));
            String host = uri.getHost();
            if (null == host) {
                host = filiterUrlList.get(i);
            }
            // Substring test on the full URL, so a host appearing anywhere, even in the query,
            // returns true before any path check.
            if (url.contains(host)) return true;
        }

        // Exact encoded-path match: a SignInterceptor request to
        // /commonXwalletApi/api/v1/user/addressVerify matches, while an EncryptionInterceptor
        // request to it matches only if its host matched above.
        return encodedPathList.contains(httpUrl.encodedPath());
    }

}
