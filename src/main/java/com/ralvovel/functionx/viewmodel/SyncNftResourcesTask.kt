package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class SyncNftResourcesTask(private val model: WalletServiceViewModel){
    suspend fun run(){
        // The sync runs on IO, and both paths clear syncNft; a failure still reaches the
        // collector, so local data is loaded.
        model.walletServiceRepository.syncNftResources().flowOn(Dispatchers.IO).catch {
            // Emit once on failure so the collector still loads the local data
            emit(Unit)
            model.isSyncNft = false
        }.collect {
            model.isSyncNft = false
            model.getLocalNftData()
        }
    }
}
