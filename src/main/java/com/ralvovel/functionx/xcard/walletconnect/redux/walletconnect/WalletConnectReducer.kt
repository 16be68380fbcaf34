/*
 * Reduces the app state's wallet-connect slice. An action that is not a WalletConnectAction
 * returns the slice unchanged. Opening a session sets loading, and establishing or failing to
 * establish one clears it. Removal drops the sessions whose WCSession equals the given one.
 */
package com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect

import com.ralvovel.functionx.xcard.common.redux.AppState
import org.rekotlin.Action

class WalletConnectReducer {
    companion object {
        fun reduce(action: Action, state: AppState): WalletConnectState = internalReduce(action, state)
    }
}

private fun internalReduce(action: Action, appState: AppState): WalletConnectState {
    val state = appState.walletConnectState
    if (action !is WalletConnectAction) return state
    // A SessionEstablished for a WCSession already held replaces that entry, so the list keeps one
    // copy of it, moved to the end.
    return when (action) {
        is WalletConnectAction.OpenSession -> state.copy(loading = true)
        is WalletConnectAction.SessionEstablished -> state.copy(
            loading = false,
            sessions = state.sessions.filterNot { it.session == action.session.session } + action.session,
        )
        is WalletConnectAction.FailureEstablishingSession -> state.copy(loading = false)
        is WalletConnectAction.RemoveSession -> state.copy(
            sessions = state.sessions.filterNot { it.session == action.session },
        )
        else -> state
    }
}
