/*
 * Runs the repository's merge of all asset data on the IO dispatcher and hands each emitted result
 * to mergeAssetData.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

suspend fun WalletServiceViewModel.mergeAllAssets() {
    walletServiceRepository.mergeAllAssetData()
        .flowOn(Dispatchers.IO)
        .collect {
            mergeAssetData(it)
        }
}
