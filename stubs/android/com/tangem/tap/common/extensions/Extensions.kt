// Stand-in for the com.tangem.tap helper extensions (not served here): the three the xcard code calls.
package com.tangem.tap.common.extensions

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs block on the main thread and returns its result. */
suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/** "0x1a" (or "1a") read as a hexadecimal whole number. */
fun String.hexToBigDecimal(): BigDecimal = BigDecimal(BigInteger(removePrefix("0x").ifEmpty { "0" }, 16))

/** At most decimals fraction digits, rounded down, no grouping, no trailing zeros. */
fun BigDecimal.toFormattedString(decimals: Int, roundingMode: RoundingMode = RoundingMode.DOWN): String {
    val format = DecimalFormat("0", DecimalFormatSymbols(Locale.US))
    format.maximumFractionDigits = decimals
    format.roundingMode = roundingMode
    return format.format(this)
}
