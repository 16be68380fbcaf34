// Stand-in for the WalletConnect v1 client library (com.trustwallet.walletconnect), which is not served here.
package com.trustwallet.walletconnect.models

data class WCPeerMeta(
    val name: String,
    val url: String,
    val description: String? = null,
    val icons: List<String> = listOf("")
)
