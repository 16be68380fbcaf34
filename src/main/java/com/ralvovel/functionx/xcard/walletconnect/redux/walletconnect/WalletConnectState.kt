package com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect

import com.ralvovel.functionx.xcard.common.TransactionData
import com.ralvovel.functionx.xcard.common.redux.StateDialog
import com.tangem.tap.features.details.ui.walletconnect.dialogs.TransactionRequestDialogData
import com.trustwallet.walletconnect.models.WCPeerMeta
import com.trustwallet.walletconnect.models.session.WCSession
import org.rekotlin.StateType

/** The dapp sessions the card's wallet has approved, and whether one is being opened. */
data class WalletConnectState(
    val loading: Boolean = false,
    val sessions: List<WalletConnectSession> = emptyList(),
) : StateType

/** The card wallet a session signs with. */
data class WalletForSession(
    val cardId: String,
    val walletPublicKey: String,
    val address: String,
    val chainId: Int? = null,
)

data class WalletConnectSession(
    val peerId: String?,
    val remotePeerId: String?,
    val wallet: WalletForSession,
    val session: WCSession,
    val peerMeta: WCPeerMeta,
)

enum class WcTransactionType { EthSignTransaction, EthSendTransaction }

/** A dapp's transaction request that the card has signed, with what the dialog shows of it. */
data class WcTransactionData(
    val type: WcTransactionType,
    val transaction: TransactionData,
    val session: WalletConnectSession,
    val id: Long,
    val dialogData: TransactionRequestDialogData,
)

sealed class WalletConnectDialog : StateDialog {
    data class RequestTransaction(val dialogData: TransactionRequestDialogData) : WalletConnectDialog()
}
