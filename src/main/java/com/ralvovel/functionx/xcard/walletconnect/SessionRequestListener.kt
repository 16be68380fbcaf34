/*
 * Handles a dApp's session request. It records the client's remote peer id and the peer metadata
 * on the stored data for the client's current session, writes that data back, and dispatches a
 * card scan for the session on the main thread. Nothing happens if the session or its stored data
 * is missing.
 */
package com.ralvovel.functionx.xcard.walletconnect

import com.ralvovel.functionx.xcard.common.extensions.dispatchOnMain
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectAction
import com.trustwallet.walletconnect.WCClient
import com.trustwallet.walletconnect.models.WCPeerMeta
import timber.log.Timber

internal class SessionRequestListener(
    private val client: WCClient,
    private val manager: WalletConnectManager
) : (Long, WCPeerMeta) -> Unit {

    override fun invoke(id: Long, peer: WCPeerMeta) {
        Timber.d("OnSessionRequest: $peer")

        val session = client.session
        val data = manager.sessions[session]?.copy(remotePeerId = client.remotePeerId, peer = peer)
        if (data != null && session != null) {
            manager.sessions[session] = data
            val walletConnectSession = data.toWalletConnectSession()
            if (walletConnectSession != null) {
                // A chain id that is absent or not a valid integer is passed as null.
                store.dispatchOnMain(WalletConnectAction.ScanCard(walletConnectSession, client.chainId?.toIntOrNull()))
            }
        }
    }
}
