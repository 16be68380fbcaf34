/*
 * Retrofit declarations for three exchange-rate lookups, each POSTing a RequestParameters body and
 * receiving a DataResponse envelope; FunctionxRateService fills the bodies and gets the
 * implementation from HttpFactory.
 */
package com.ralvovel.functionx.http.fx;

import com.ralvovel.account.model.ExchangeRataModel;
import com.ralvovel.account.model.RankModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.ModuleBaseUrl;
import com.ralvovel.common.http.RequestParameters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Names the base URL for this client; the paths below start with a slash, so Retrofit resolves
 * them from that host's root.
 */
@ModuleBaseUrl(Url = "https://rate-api.wallet.example/")
public interface FunctionxRateClient {


    @POST("/commonXwalletApi/api/v1/rate/searchExchangeRateDateBySymbolId")
    Call<DataResponse<HashMap<String, RateModel>>> getExchangeRateDateBySymbolId(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/rate/searchExchangeUnitDetailsBySymbol")
    Call<DataResponse<Map<String, RankModel>>> getExchangeUnitDetailsBySymbol(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/rate/searchExchangeRate")
    Call<DataResponse<List<ExchangeRataModel>>> getExchangeRate(@Body RequestParameters parameters);
}
