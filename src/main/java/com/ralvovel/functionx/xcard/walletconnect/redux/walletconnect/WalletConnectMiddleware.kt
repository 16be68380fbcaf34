/*
 * Lets every action reach the reducers first, then turns WalletConnectActions into
 * WalletConnectManager calls using the state as it stands after the reducers. Opening a session
 * takes the address and key from the wallet state. Approving a session first reads the card, which
 * supplies the address, full public key and chain id that the session is approved with.
 */
package com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect

import com.ralvovel.functionx.xcard.common.redux.AppState
import com.ralvovel.functionx.xcard.common.redux.global.GlobalAction
import com.ralvovel.functionx.xcard.walletconnect.WalletConnectManager
import org.rekotlin.Middleware

class WalletConnectMiddleware {
    val walletConnectMiddleware: Middleware<AppState> = { dispatch, appState ->
        { next ->
            { action ->
                next(action)
                val state = appState()
                // With a null state from the store, no side effect runs.
                if (action is WalletConnectAction && state != null) {
                    handle(action, state, dispatch)
                }
            }
        }
    }

    private fun handle(action: WalletConnectAction, state: AppState, dispatch: (org.rekotlin.Action) -> Unit) {
        val manager = WalletConnectManager.instance
        when (action) {
            is WalletConnectAction.OpenSession -> {
                val walletState = state.walletState
                // When ScanCard succeeds, this wallet's address and key are replaced by the card's
                // own.
                val wallet = WalletForSession(
                    cardId = "",
                    walletPublicKey = walletState.publicKey ?: "",
                    address = walletState.address ?: "",
                )
                // connect returns false only when the link does not parse as a WCSession, and the
                // store is then told of the failure.
                if (!manager.connect(action.wcUri, wallet)) {
                    dispatch(WalletConnectAction.FailureEstablishingSession)
                }
            }
            is WalletConnectAction.ScanCard -> {
                // The card is read so that the session is approved with the card's own address.
                dispatch(GlobalAction.ScanCard(
                    onSuccess = { card ->
                        val wallet = action.session.wallet.copy(
                            address = card.address,
                            walletPublicKey = card.cardPublicKeyFull,
                            chainId = action.chainId,
                        )
                        manager.approve(action.session.copy(wallet = wallet))
                    },
                    onFailure = { manager.reject(action.session.session) },
                ))
            }
            is WalletConnectAction.DisconnectSession -> manager.disconnect(action.session)
            is WalletConnectAction.SendTransaction -> manager.sendTransaction(action.session)
            is WalletConnectAction.RejectRequest -> manager.rejectRequest(action.session, action.id)
            else -> {}
        }
    }
}
