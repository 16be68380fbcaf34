/*
 * Error handler that only prints the failure's stack trace and emits nothing.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class TasksRun2ErrorHandler {
    open suspend fun handle(collector: FlowCollector<Boolean>, e: Throwable) {
        e.printStackTrace()
    }
}
