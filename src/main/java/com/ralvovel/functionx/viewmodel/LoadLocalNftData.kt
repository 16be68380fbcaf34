/*
 * Reads locally stored NFT data on the IO dispatcher and posts each emitted value to the view
 * model's NFT live data.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

suspend fun WalletServiceViewModel.loadLocalNftData() {
    walletServiceRepository.getLocalNftData()
        .flowOn(Dispatchers.IO)
        .catch { }
        .collect {
            nftLiveData.postValue(it)
        }
}
