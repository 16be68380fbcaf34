/*
 * Retrofit interface, annotated with ModuleBaseUrl, for the wallet asset backend. Each suspend
 * function posts a RequestParameters body to a fixed path and returns a typed DataResponse.
 * XwalletKtService builds the bodies and obtains the implementation.
 */
package com.ralvovel.functionx.http.fx

import com.ralvovel.common.http.DataResponse
import com.ralvovel.common.http.ModuleBaseUrl
import com.ralvovel.common.http.RequestParameters
import com.ralvovel.functionx.model.CoinAssetModel
import com.ralvovel.functionx.model.DexStorckModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * fx网络接口
 */
@ModuleBaseUrl(Url = "https://dec-api-testnet.example/")
interface XwalletKtClient {

    @POST("/commonXwalletApi/api/v1/asset/info")
    suspend fun assetInfo(@Body parameters: RequestParameters): DataResponse<CoinAssetModel>

    @POST("/commonXwalletApi/api/v1/asset/hidden/address/sync")
    suspend fun assetCoinSync(@Body parameters: RequestParameters): DataResponse<Any>

    @POST("/commonXwalletApi/api/v1/dex/stock")
    suspend fun dexStockInfo(@Body parameters: RequestParameters): DataResponse<List<DexStorckModel>>
}
