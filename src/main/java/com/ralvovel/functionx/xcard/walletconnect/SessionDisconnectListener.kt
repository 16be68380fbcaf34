/*
 * On a disconnect, passes the client's current session to the manager to close it; the code and
 * reason are ignored, and a null session is skipped.
 */
package com.ralvovel.functionx.xcard.walletconnect

import com.trustwallet.walletconnect.WCClient

internal class SessionDisconnectListener(
    private val client: WCClient,
    private val manager: WalletConnectManager
) : (Int, String) -> Unit {

    override fun invoke(code: Int, reason: String) {
        val session = client.session
        if (session != null) {
            manager.onSessionClosed(session)
        }
    }
}
