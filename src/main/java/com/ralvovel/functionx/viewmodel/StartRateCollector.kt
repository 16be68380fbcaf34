/*
 * Flow collector that refreshes the view model's main data on every emission, ignoring the Unit
 * value.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class StartRateCollector(private val viewModel: WalletServiceViewModel) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        viewModel.startUpdataMainData(null)
    }

}
