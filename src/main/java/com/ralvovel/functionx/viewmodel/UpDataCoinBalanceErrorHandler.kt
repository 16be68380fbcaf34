/*
 * Emits one Unit to the collector on failure, so the success path still runs.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class UpDataCoinBalanceErrorHandler {
    open suspend fun handle(
        collector: FlowCollector<Unit>,
        e: Throwable
    ) {
        collector.emit(Unit)
    }
}
