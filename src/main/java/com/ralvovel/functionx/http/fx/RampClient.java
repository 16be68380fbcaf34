/*
 * Fetches Ramp's asset list as a raw string from the host the module annotation names.
 */
package com.ralvovel.functionx.http.fx;

import com.ralvovel.common.http.ModuleBaseUrl;

import io.reactivex.Observable;

import retrofit2.http.GET;

@ModuleBaseUrl(Url = "https://api-instant.ramp.network")
public interface RampClient {
    @GET("/api/host-api/assets")
    Observable<String> rampTokenAssets();



}
