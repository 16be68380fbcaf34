/*
 * Posts a raw string body to the base URL's root and emits the reply as a string.
 */
package com.ralvovel.functionx.http.fx;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HookedWalletClient {

    @POST("/")
    Observable<String> hookedWalletRequest(@Body String body);

}
