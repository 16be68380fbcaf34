/*
 * On failure, emits one Unit to the collector, so it runs as on success.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class UpDataNftAssetInfoErrorHandler {

    open suspend fun handle(
        collector: FlowCollector<Unit>,
        e: Throwable
    ) {
        collector.emit(Unit)
    }
}
