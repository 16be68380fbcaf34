/*
 * Holds a scan result: the card, its product type, nullable wallet data and an optional second
 * twin public key.
 */
package com.ralvovel.functionx.xcard.card

import com.ralvovel.functionx.xcard.wallet.redux.WalletData

data class ScanResponse(
    val card: Card,
    val productType: ProductType,
    val walletData: WalletData?,
    val secondTwinPublicKey: String? = null
)
