/*
 * Receives Binance transfer-order requests, given a request id and the order, and takes no action
 * on them.
 */
package com.ralvovel.functionx.xcard.walletconnect

import com.trustwallet.walletconnect.models.binance.WCBinanceTransferOrder

internal object TransferOrderListener : (Long, WCBinanceTransferOrder) -> Unit {

    override fun invoke(id: Long, order: WCBinanceTransferOrder) {
    }
}
