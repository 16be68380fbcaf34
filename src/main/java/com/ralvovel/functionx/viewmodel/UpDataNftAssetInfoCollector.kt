/*
 * On each emission, starts an NFT resource sync, then clears the view model's isLoadStart flag.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class UpDataNftAssetInfoCollector (private val model:WalletServiceViewModel): FlowCollector<Unit>{
    override suspend fun emit(value: Unit) {
        model.syncNftResources()
        model.isLoadStart = false
    }
}
