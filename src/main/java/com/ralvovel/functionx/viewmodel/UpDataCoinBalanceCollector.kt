/*
 * Each Unit emitted starts a main-data refresh for the one coin given at construction.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.Coin

import kotlinx.coroutines.flow.FlowCollector

class UpDataCoinBalanceCollector (private val model:WalletServiceViewModel,private val coin:Coin): FlowCollector<Unit>{
    override suspend fun emit(value: Unit) {
        model.startUpdataMainData(coin)
    }
}
