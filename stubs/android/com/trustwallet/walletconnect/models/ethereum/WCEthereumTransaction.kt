// Stand-in for the WalletConnect v1 client library (com.trustwallet.walletconnect), which is not served here.
package com.trustwallet.walletconnect.models.ethereum

data class WCEthereumTransaction(
    val from: String,
    val to: String?,
    val nonce: String?,
    val gasPrice: String?,
    val gas: String?,
    val gasLimit: String?,
    val value: String?,
    val data: String
)
