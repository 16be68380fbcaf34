/*
 * Approves a Binance transaction-confirm request with an empty result when its ok flag is set; no
 * reply is sent for requests that are not ok.
 */
package com.ralvovel.functionx.xcard.walletconnect

import com.trustwallet.walletconnect.WCClient
import com.trustwallet.walletconnect.models.binance.WCBinanceTxConfirmParam

internal class TxConfirmListener(
    private val client: WCClient
) : (Long, WCBinanceTxConfirmParam) -> Unit {

    override fun invoke(id: Long, order: WCBinanceTxConfirmParam) {
        if (order.ok) {
            client.approveRequest(id, "")
        }
    }
}
