/*
 * Wraps XwalletKtClient, turning plain arguments into RequestParameters bodies and suspending
 * until the response arrives. Each call asks HttpFactory for the Retrofit service again, and one
 * shared instance is exposed through the lazily created companion property.
 */
package com.ralvovel.functionx.http.fx

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.ralvovel.common.http.DataResponse
import com.ralvovel.common.http.HttpFactory
import com.ralvovel.common.http.RequestParameters
import com.ralvovel.functionx.model.CoinAssetModel
import com.ralvovel.functionx.model.DexStorckModel

class XwalletKtService {

    fun getXwalletClient(): XwalletKtClient {
        return HttpFactory.getInstance().getRetrofitService(
            XwalletKtClient::class.java
        )
    }

    suspend fun assetInfo(address: String?, chainType: String?): DataResponse<CoinAssetModel> {
        val params = RequestParameters()
        val chainToAddressMapArray = JSONArray()
        // The body has the shape {"chainToAddressMap": {chainType: [address]}}, so one request
        // covers one chain and one address.
        chainToAddressMapArray.add(address)
        val chainToAddressMap = JSONObject()
        chainToAddressMap.put(chainType, chainToAddressMapArray)
        params.put("chainToAddressMap", chainToAddressMap)
        return getXwalletClient().assetInfo(params)
    }

    suspend fun assetCoinSync(
        address: String?,
        chainId: String?,
        contractAddress: String?,
        unit: String?,
        status: Int
    ): DataResponse<Any> {
        val params = RequestParameters()
        params.put("address", address)
        params.put("chainId", chainId)
        params.put("contractAddress", contractAddress)
        // status is sent as a number, while the other fields are nullable strings passed through
        // unchanged.
        params.put("status", status)
        params.put("unit", unit)
        return getXwalletClient().assetCoinSync(params)
    }

    suspend fun dexStockInfo(address: String?, chainType: Int): DataResponse<List<DexStorckModel>> {
        val params = RequestParameters()
        params.put("address", address)
        params.put("chainType", chainType)
        return getXwalletClient().dexStockInfo(params)
    }

    companion object {
        /**
         * Synchronized lazy initialization creates the instance once, on first access, even when
         * several threads reach it at the same time.
         */
        val xwalletService: XwalletKtService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            XwalletKtService()
        }
    }
}
