/*
 * Approves a finished transaction request using its hash, then stores the session's active data
 * with the pending transaction cleared; any exception is printed and swallowed.
 */
package com.ralvovel.functionx.xcard.walletconnect

import android.util.Log
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WcTransactionData
import com.trustwallet.walletconnect.models.session.WCSession

internal suspend inline fun WalletConnectManager.completeTransaction(
    data: WcTransactionData,
    session: WCSession,
    activeData: WalletConnectActiveData
) {
    Log.i("========completeTransaction=========",data.transaction.toString())
    try {
        // If the hash is null, the !! throws, and the catch then skips the sessions update, so the
        // transaction stays stored.
        acceptRequest(session,data.id,data.transaction.hash!!)
        sessions.put(session,activeData.copy(transaction = null))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
