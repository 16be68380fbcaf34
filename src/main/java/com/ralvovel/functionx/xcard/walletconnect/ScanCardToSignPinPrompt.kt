/*
 * Asks the user for the card's access code and, once it is entered, starts card signing with that
 * code. invoke shows a prompt toast and dispatches an InputAccessCode action. The callback in that
 * action passes every captured transaction and session value, plus the code, to the manager's
 * ScanCardToSign.
 */
package com.ralvovel.functionx.xcard.walletconnect

import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.common.extensions.dispatchOnMain
import com.ralvovel.functionx.xcard.common.redux.global.GlobalAction
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectSession
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WcTransactionType
import com.trustwallet.walletconnect.models.ethereum.WCEthereumTransaction

import java.math.BigDecimal

import org.web3j.crypto.RawTransaction
import org.web3j.protocol.Web3j

/**
 * Used as a plain () -> Unit. It holds the same transaction and session values that the
 * card-signing step needs, so it can forward them once the code arrives.
 */
internal class ScanCardToSignPinPrompt(
        private val manager: WalletConnectManager,
        private val hashedTransaction: ByteArray,
        private val publicKey: String,
        private val chainId: Long,
        private val rawTransaction: RawTransaction,
        private val web3: Web3j,
        private val value: BigDecimal,
        private val fee: BigDecimal,
        private val transaction: WCEthereumTransaction,
        private val gas: BigDecimal,
        private val session: WalletConnectSession,
        private val decimals: Int,
        private val total: BigDecimal,
        private val id: Long,
        private val type: WcTransactionType,
        private val activeData: WalletConnectActiveData
) : () -> Unit{
        /**
         * Only shows the prompt and dispatches the action. Nothing is signed until the input
         * callback runs.
         */
        override fun invoke() {
                ToastUtil.toastMessage("Please enter PIN code!")
                val inputAccessCode = GlobalAction.InputAccessCode(
                        { password: String ->
                                run {
                                        // Each time the callback fires, a new ScanCardToSign call
                                        // starts with the same captured values. Note that the
                                        // argument order differs from this class's constructor
                                        // order.
                                        manager.ScanCardToSign(
                                                hashedTransaction,
                                                publicKey,
                                                chainId,
                                                rawTransaction,
                                                web3,
                                                value,
                                                fee,
                                                transaction,
                                                gas,
                                                session,
                                                decimals,
                                                total,
                                                id,
                                                type,
                                                activeData,
                                                password.toByteArray()
                                        )
                                }
                        }) {}
                // Dispatched through dispatchOnMain, so the code input is started on the main
                // thread.
                store.dispatchOnMain(inputAccessCode)
        }
}
