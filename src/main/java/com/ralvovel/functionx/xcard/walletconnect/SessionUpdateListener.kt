/*
 * Logs each session update from the dApp. When an update is no longer approved, it asks the
 * manager to close the client's current session; approved updates are only logged.
 */
package com.ralvovel.functionx.xcard.walletconnect

import com.trustwallet.walletconnect.WCClient
import com.trustwallet.walletconnect.models.session.WCSessionUpdate
import timber.log.Timber

internal class SessionUpdateListener(
    private val client: WCClient,
    private val manager: WalletConnectManager
) : (Long, WCSessionUpdate) -> Unit {

    override fun invoke(id: Long, update: WCSessionUpdate) {
        Timber.d("onSessionUpdate: $update")

        val session = client.session
        if (session != null && !update.approved) {
            manager.onSessionClosed(session)
        }
    }
}
