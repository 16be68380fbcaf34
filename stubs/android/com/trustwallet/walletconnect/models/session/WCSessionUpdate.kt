// Stand-in for the WalletConnect v1 client library (com.trustwallet.walletconnect), which is not served here.
package com.trustwallet.walletconnect.models.session

data class WCSessionUpdate(
    val approved: Boolean,
    val chainId: Int?,
    val accounts: List<String>?
)
