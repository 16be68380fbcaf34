// Stand-in for the WalletConnect v1 client library (com.trustwallet.walletconnect), which is not served here:
// the Binance chain requests (bnb_sign, bnb_tx_confirmation) a dapp can send.
package com.trustwallet.walletconnect.models.binance

/**
 * Subclasses here keep each msg as an untyped JSON-field map; the library types trade, cancel and
 * transfer messages.
 */
open class WCBinanceOrder<T>(
    val account_number: String,
    val chain_id: String,
    val data: String?,
    val memo: String?,
    val sequence: String,
    val source: String,
    val msgs: List<T>
)

class WCBinanceTradeOrder(
    account_number: String, chain_id: String, data: String?, memo: String?, sequence: String, source: String,
    msgs: List<Map<String, Any?>>
) : WCBinanceOrder<Map<String, Any?>>(account_number, chain_id, data, memo, sequence, source, msgs)

class WCBinanceCancelOrder(
    account_number: String, chain_id: String, data: String?, memo: String?, sequence: String, source: String,
    msgs: List<Map<String, Any?>>
) : WCBinanceOrder<Map<String, Any?>>(account_number, chain_id, data, memo, sequence, source, msgs)

class WCBinanceTransferOrder(
    account_number: String, chain_id: String, data: String?, memo: String?, sequence: String, source: String,
    msgs: List<Map<String, Any?>>
) : WCBinanceOrder<Map<String, Any?>>(account_number, chain_id, data, memo, sequence, source, msgs)

data class WCBinanceTxConfirmParam(
    val ok: Boolean,
    val errorMsg: String?
)
