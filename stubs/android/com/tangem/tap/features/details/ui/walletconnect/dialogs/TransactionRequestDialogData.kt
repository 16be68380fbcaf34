// Stand-in for com.tangem.tap's WalletConnect transaction dialog model (not served here): what the
// transaction request dialog shows.
package com.tangem.tap.features.details.ui.walletconnect.dialogs

import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WcTransactionType
import com.trustwallet.walletconnect.models.session.WCSession

data class TransactionRequestDialogData(
    val cardId: String,
    val dAppName: String,
    val dAppUrl: String,
    val transactionAmount: String,
    val transactionFee: String,
    val transactionTotal: String,
    val transactionDataHex: String,
    val isAllowed: Boolean,
    val session: WCSession,
    val id: Long,
    val type: WcTransactionType,
)
