/*
 * For each coin the flow emits, starts a main-data refresh on the view model.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.Coin

import kotlinx.coroutines.flow.FlowCollector

class UpDataAllBalanceCollector (private val model:WalletServiceViewModel): FlowCollector<Coin> {
    override suspend fun emit(value: Coin) {
        model.startUpdataMainData(value)
    }
}
