/*
 * Holds a transaction's call data with an optional gas limit and nonce. equals and hashCode are
 * written by hand because a data class compares a ByteArray by reference. With them, extras with
 * equal bytes, gas limit and nonce compare equal and hash alike.
 */
package com.ralvovel.functionx.xcard.common

import java.math.BigInteger

/** The EVM parts of a transaction: call data, gas limit and nonce. */
data class EthereumTransactionExtras(
    val data: ByteArray,
    val gasLimit: BigInteger? = null,
    val nonce: BigInteger? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EthereumTransactionExtras) return false
        return data.contentEquals(other.data) && gasLimit == other.gasLimit && nonce == other.nonce
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + (gasLimit?.hashCode() ?: 0)
        result = 31 * result + (nonce?.hashCode() ?: 0)
        return result
    }
}
