/*
 * Ignores any failure passed to it: nothing is logged and nothing is emitted.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.Coin

import kotlinx.coroutines.flow.FlowCollector

class UpDataAllBalanceErrorHandler{
    open suspend fun handle(
        collector: FlowCollector<Coin>,
        e: Throwable
    ) {
    }
}
