/*
 * Builds one Retrofit client for the NFT index API, whose single GET returns one page of an
 * address's NFTs on a chain, parsed by Gson into MoralisNFTResponse. The service is built lazily
 * as a singleton, so every getInstance() caller shares the same OkHttp client and Retrofit proxy.
 */
package com.ralvovel.functionx.xcard.viewmodel

import com.ralvovel.common.http.ServerSetting
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The NFT index API: the NFTs an address holds on a chain. */
class MoralisNFTService private constructor() {

    /**
     * Retrofit needs the base URL to end in "/" so that the relative path "{address}/nft" resolves
     * beneath it.
     */
    val moralisClient: MoralisClient = Retrofit.Builder()
        .baseUrl(ServerSetting.map(BASE_URL))
        .client(OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply {
            // BASIC logs the request line and the response code, but not headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MoralisClient::class.java)

    interface MoralisClient {
        @GET("{address}/nft")
        fun nft_info(
            @Path("address") address: String?,
            @Query("chain") chain: String,
            @Query("format") format: String,
        ): Call<MoralisNFTResponse>
    }

    companion object {
        const val BASE_URL = "https://deep-index.moralis.example/api/v2/"

        /**
         * by lazy is synchronized by default, so concurrent first calls still build only one
         * service.
         */
        private val service: MoralisNFTService by lazy { MoralisNFTService() }

        @JvmStatic
        fun getInstance(): MoralisNFTService = service
    }
}
