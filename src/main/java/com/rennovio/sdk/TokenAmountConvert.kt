package com.rennovio.sdk

import java.math.BigDecimal

object TokenAmountConvert {
    /** toWei converts from decimal token amount to wei base */
    fun toWei(number: String, decimals: Int): String {
        val bigNumber = BigDecimal(number)
        val weiFactor = BigDecimal.TEN.pow(decimals)
        // Excess fractional digits are truncated, not rounded: "1.5" with 18 decimals gives
        // "1500000000000000000".
        return bigNumber.multiply(weiFactor).toBigInteger().toString()
    }

    /** fromWei converts from wei base back to a decimal token amount */
    fun fromWei(number: String, decimals: Int): String {
        val bigNumber = BigDecimal(number)
        val weiFactor = BigDecimal.TEN.pow(decimals)
        // Dividing by a power of ten always terminates, so exact division needs no rounding.
        return bigNumber.divide(weiFactor).toPlainString()
    }
}
