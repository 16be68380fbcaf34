/*
 * Declares the swap HTTP calls for Retrofit, each returning an RxJava Observable. Token lists,
 * prices and quotes come from the 0x swap endpoints, and token search is a POST of a caller-built
 * JSON body to the other host. The constants give the test-network and main-network base URLs for
 * both hosts.
 */
package com.ralvovel.functionx.acitivity.swap.trade;

import com.ralvovel.functionx.model.ZrxSearchTokenResp;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenPrice;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenQuote;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SwapApiServices {

    /**
     * Kovan test-network hosts are kept alongside the mainnet hosts that follow; callers choose a
     * base URL by network.
     */
    String Z_0x_URL = "https://kovan.api.0x.org";
    String Z_0x_MAIN_URL = "https://api.0x.org";
    String BASE_URL = "https://eth-kovan.alchemyapi.io";
    String BASE_MAIN_URL = "https://eth-mainnet.alchemyapi.io";

    @GET("/swap/v1/tokens")
    Observable<ZrxSwapGetTokenList> ZrxSwapGetTokenList();

    /**
     * Prices a trade from a fixed sell amount; the method at the next price mapping fixes the buy
     * amount instead.
     */
    @GET("/swap/v1/price")
    Observable<ZrxSwapGetSwapTokenToTokenPrice> ZrxSwapFromGetSwapTokenToTokenPrice(
            @Query("sellToken") String sellToken,
            @Query("buyToken") String buyToken,
            @Query("sellAmount") String sellAmount
    );

    /**
     * Unlike the price calls, quotes take buyToken first and also send the slippage and taker
     * address.
     */
    @GET("/swap/v1/quote")
    Observable<ZrxSwapGetSwapTokenToTokenQuote> ZrxSwapFromGetSwapTokenToTokenQuote(
            @Query("buyToken") String buyToken,
            @Query("sellToken") String sellToken,
            @Query("sellAmount") String sellAmount,
            @Query("slippagePercentage") String slippagePercentage,
            @Query("takerAddress") String takerAddress
    );


    /**
     * Same path as the sell-amount price call, but sends buyAmount so the API solves for the sell
     * side.
     */
    @GET("/swap/v1/price")
    Observable<ZrxSwapGetSwapTokenToTokenPrice> ZrxSwapToGetSwapTokenToTokenPrice(
            @Query("sellToken") String sellToken,
            @Query("buyToken") String buyToken,
            @Query("buyAmount") String buyAmount
    );

    @GET("/swap/v1/quote")
    Observable<ZrxSwapGetSwapTokenToTokenQuote> ZrxSwapToGetSwapTokenToTokenQuote(
            @Query("buyToken") String buyToken,
            @Query("sellToken") String sellToken,
            @Query("buyAmount") String buyAmount,
            @Query("slippagePercentage") String slippagePercentage,
            @Query("takerAddress") String takerAddress
    );

    /**
     * The request body is sent exactly as built by the caller.
     */
    @POST("/v2/YOUR_ALCHEMY_API_KEY")
    Observable<ZrxSearchTokenResp> ZrxSwapSearchTokenList(
            @Body RequestBody jsonBody
    );
}
