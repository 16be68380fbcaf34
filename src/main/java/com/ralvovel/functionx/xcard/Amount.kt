package com.ralvovel.functionx.xcard

import com.ralvovel.functionx.xcard.common.Blockchain
import java.math.BigDecimal

/** A value in the native currency of a chain, or in a token when currencySymbol says so. */
data class Amount(
    val value: BigDecimal?,
    val blockchain: Blockchain,
    val currencySymbol: String = blockchain.currency,
    val decimals: Int = 18,
)
