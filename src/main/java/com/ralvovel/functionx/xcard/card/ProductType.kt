/*
 * Declares three product kinds: Note, Twins and Wallet.
 */
package com.ralvovel.functionx.xcard.card

/**
 * Product Type
 */
enum class ProductType {
    Note, Twins, Wallet
}
