/*
 * Applies a scan's Boolean result to the view model: the item is marked SUCCESS or FAIL, emitted
 * on the scan shared flow and removed from stateMap, and the coin's last old data is set to "[]";
 * success then reloads the coin's balance, while failure reloads the coin's main data.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.enums.BlockState

import kotlinx.coroutines.flow.FlowCollector

class ScanStateCollector (private val coinData: WalletServiceViewModel.ScanCoinData,
                          private val model: WalletServiceViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            coinData.state = BlockState.SUCCESS
            model._scanSharedFlow.tryEmit(coinData)
            model.lastOldDataHashMap.put(
                ServiceChainType.getChainType(coinData.chainType).coin, "[]"
            )
            model.upDataCoinBalance(
                ServiceChainType.getChainType(coinData.chainType).coin, coinData.address
            )
            // stateMap is keyed by address followed by chainType, and is touched only while
            // holding its own lock.
            synchronized(model.stateMap) { model.stateMap.remove(coinData.address + coinData.chainType) }
        } else {
            coinData.state = BlockState.FAIL
            model._scanSharedFlow.tryEmit(coinData)
            synchronized(model.stateMap) { model.stateMap.remove(coinData.address + coinData.chainType) }
            model.lastOldDataHashMap.put(
                ServiceChainType.getChainType(coinData.chainType).coin, "[]"
            )
            model.startUpdataMainData(ServiceChainType.getChainType(coinData.chainType).coin)
        }
    }
}
