package com.ralvovel.functionx.xcard.walletconnect

import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectSession
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletForSession
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WcTransactionData
import com.trustwallet.walletconnect.WCClient
import com.trustwallet.walletconnect.models.WCPeerMeta
import com.trustwallet.walletconnect.models.session.WCSession

/**
 * One open session: its client, the card wallet it signs with, the dapp once it has introduced
 * itself, and the transaction waiting for the user's confirmation.
 */
data class WalletConnectActiveData(
    val session: WCSession,
    val client: WCClient,
    val wallet: WalletForSession,
    val peerId: String? = null,
    val remotePeerId: String? = null,
    val peer: WCPeerMeta? = null,
    val transaction: WcTransactionData? = null,
) {
    /** Null until the dapp's session request has named the dapp. */
    fun toWalletConnectSession(): WalletConnectSession? =
        peer?.let { WalletConnectSession(peerId, remotePeerId, wallet, session, it) }
}
