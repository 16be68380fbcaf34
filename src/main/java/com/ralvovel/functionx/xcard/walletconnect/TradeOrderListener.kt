/*
 * Receives Binance trade-order requests, given a request id and the order, and takes no action on
 * them.
 */
package com.ralvovel.functionx.xcard.walletconnect

import com.trustwallet.walletconnect.models.binance.WCBinanceTradeOrder

internal object TradeOrderListener : (Long, WCBinanceTradeOrder) -> Unit {

    override fun invoke(id: Long, order: WCBinanceTradeOrder) {
    }
}
