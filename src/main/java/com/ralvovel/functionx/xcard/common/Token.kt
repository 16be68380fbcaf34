/*
 * Token contract on one chain, with name, symbol and decimal places.
 */
package com.ralvovel.functionx.xcard.common

data class Token(
    val name: String,
    val symbol: String,
    val contractAddress: String,
    val decimals: Int,
    val blockchain: Blockchain,
)
