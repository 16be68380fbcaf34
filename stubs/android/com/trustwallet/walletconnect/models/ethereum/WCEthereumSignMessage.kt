// Stand-in for the WalletConnect v1 client library (com.trustwallet.walletconnect), which is not served here.
package com.trustwallet.walletconnect.models.ethereum

data class WCEthereumSignMessage(
    val raw: List<String>,
    val type: WCSignType
) {
    enum class WCSignType { MESSAGE, PERSONAL_MESSAGE, TYPED_MESSAGE }

    /** The message part of the params: eth_sign and eth_signTypedData put it second, personal_sign first. */
    val data: String
        get() = when (type) {
            WCSignType.MESSAGE, WCSignType.TYPED_MESSAGE -> raw[1]
            WCSignType.PERSONAL_MESSAGE -> raw[0]
        }
}
