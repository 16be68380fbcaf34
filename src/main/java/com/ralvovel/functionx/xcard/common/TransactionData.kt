package com.ralvovel.functionx.xcard.common

import com.ralvovel.functionx.xcard.Amount

/** A transaction the card signed: what was sent, from where to where, and the hash it got. */
data class TransactionData(
    val amount: Amount,
    val fee: Amount?,
    val sourceAddress: String,
    val destinationAddress: String,
    val txHash: String? = null,
    val extras: EthereumTransactionExtras? = null,
) {
    val hash: String?
        get() = txHash
}
