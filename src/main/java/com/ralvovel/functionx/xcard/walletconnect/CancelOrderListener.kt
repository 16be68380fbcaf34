/*
 * Receives Binance cancel-order requests, given a request id and the order, and takes no action on
 * them.
 */
package com.ralvovel.functionx.xcard.walletconnect

import com.trustwallet.walletconnect.models.binance.WCBinanceCancelOrder

internal object CancelOrderListener : (Long, WCBinanceCancelOrder) -> Unit {

    override fun invoke(id: Long, order: WCBinanceCancelOrder) {
    }
}
