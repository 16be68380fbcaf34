/*
 * Merges one asset model through the repository on the IO dispatcher and refreshes main data on
 * each emission. It then refreshes the balance of every address listed under each chain key.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.model.CoinAssetModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

suspend fun WalletServiceViewModel.mergeAssetDataAndUpdate(assetModel: CoinAssetModel) {
    // collect suspends until the merge flow completes, so the balance loop below runs only after
    // the merge finishes.
    walletServiceRepository.mergeAssetData(assetModel)
        .flowOn(Dispatchers.IO)
        .collect {
            startUpdataMainData(null)
        }
    // Map keys are chain type ids; refresh the balance of every address on each chain
    for (key in assetModel.assetMap.keys) {
        val assetOtherModels = assetModel.assetMap[key]
        // key.toInt() throws if a key is not a numeric string.
        val serviceChainType = ServiceChainType.getChainType(key.toInt())
        if (assetOtherModels != null) {
            for (assetOtherModel in assetOtherModels) {
                upDataCoinBalance(serviceChainType.coin, assetOtherModel.address)
            }
        }
    }
}
