package com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect

import com.trustwallet.walletconnect.models.session.WCSession
import org.rekotlin.Action

sealed class WalletConnectAction : Action {
    /** A scanned or pasted "wc:" link: opens the session on its bridge. */
    data class OpenSession(val wcUri: String) : WalletConnectAction()

    /** The dapp asked for the session: the card is read to approve it with its address. */
    data class ScanCard(val session: WalletConnectSession, val chainId: Int?) : WalletConnectAction()
    data class SessionEstablished(val session: WalletConnectSession) : WalletConnectAction()
    object FailureEstablishingSession : WalletConnectAction()

    data class DisconnectSession(val session: WCSession) : WalletConnectAction()
    data class RemoveSession(val session: WCSession) : WalletConnectAction()

    /** The user confirmed the signed transaction: its hash goes back to the dapp. */
    data class SendTransaction(val session: WCSession) : WalletConnectAction()
    data class RejectRequest(val session: WCSession, val id: Long) : WalletConnectAction()
}
