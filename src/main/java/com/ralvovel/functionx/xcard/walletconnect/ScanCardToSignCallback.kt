/*
 * Signs a WalletConnect Ethereum transaction with the signature read from a scanned card, sends it
 * to a node, and records the result for the session. The callback gets every transaction detail
 * and the session state through its constructor, so invoke needs only the Card. The hash, raw
 * transaction and chain id must match, because the signature is checked against them and then
 * encoded with them. On success the session gets a WcTransactionData and a transaction dialog is
 * dispatched; otherwise the session's transaction is cleared and a toast shows the error.
 */
package com.ralvovel.functionx.xcard.walletconnect

import android.util.Log

import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.functionx.xcard.Amount
import com.ralvovel.functionx.xcard.scope
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.card.Card
import com.ralvovel.functionx.xcard.common.Blockchain
import com.ralvovel.functionx.xcard.common.EthereumTransactionExtras
import com.ralvovel.functionx.xcard.common.TransactionData
import com.ralvovel.functionx.xcard.common.extensions.dispatchOnMain
import com.ralvovel.functionx.xcard.common.redux.global.GlobalAction
import com.ralvovel.functionx.xcard.common.utils.EthereumUtils
import com.ralvovel.functionx.xcard.common.utils.postUI
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectDialog
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectSession
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WcTransactionData
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WcTransactionType
import com.tangem.tap.common.extensions.hexToBigDecimal
import com.tangem.tap.common.extensions.toFormattedString
import com.tangem.tap.features.details.ui.walletconnect.dialogs.TransactionRequestDialogData
import com.trustwallet.walletconnect.models.ethereum.WCEthereumTransaction

import java.math.BigDecimal

import kotlinx.coroutines.launch

import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.crypto.TransactionEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.rlp.RlpEncoder
import org.web3j.rlp.RlpList
import org.web3j.rlp.RlpType
import org.web3j.utils.Bytes
import org.web3j.utils.Numeric

/**
 * Used as a plain (Card) -> Unit function. The amounts, fee, gas, total and decimals are only used
 * for the data and dialog built after sending, not for the signed bytes, which come from
 * rawTransaction alone.
 */
internal class ScanCardToSignCallback(
    private val publicKey: String,
    private val hashedTransaction: ByteArray,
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
    private val manager: WalletConnectManager,
    private val activeData: WalletConnectActiveData
    ) : (Card) -> Unit  {
        /**
         * Returns at once: signing, the blocking send() and the session updates all run in a
         * coroutine started in the shared scope.
         */
        override fun invoke(scanResponse: Card) {
            scope.launch {
                try {
                    // Build an EIP-155 signature from the card's raw signature and broadcast the signed transaction
                    val signature = scanResponse.signature
                    // RLP integers may not carry leading zero bytes, so r and s are trimmed before
                    // they are used for v or encoded.
                    val r = Bytes.trimLeadingZeroes(EthereumUtils.extractR(signature))
                    val s = Bytes.trimLeadingZeroes(EthereumUtils.extractS(signature))
                    // The s returned here, not the raw one, goes into both the v lookup and the
                    // signature, so all three values agree.
                    val sCanonicalised = EthereumUtils.getCanonicalisedS(r, s)
                    val v = EthereumUtils.getV(publicKey, hashedTransaction, r, sCanonicalised)
                    // The web3j EIP-155 helper adds chainId * 2 + 8 to v. For example, a v of 27
                    // with chainId 1 becomes 37.
                    val signatureData = TransactionEncoder.createEip155SignatureData(
                            Sign.SignatureData(v, r, sCanonicalised), chainId
                    )
                    // Encodes the unsigned fields of rawTransaction followed by v, r and s as an
                    // RLP list. The hex of that list is the raw signed transaction.
                    val values: List<RlpType> = TransactionEncoder.asRlpValues(rawTransaction, signatureData)
                    val rlpList = RlpList(values)
                    val encodedTransaction = RlpEncoder.encode(rlpList)
                    val hexValue: String = Numeric.toHexString(encodedTransaction)
                    // send() blocks until the node replies, which is why this runs inside the
                    // coroutine.
                    val ethSend: EthSendTransaction =
                            web3.ethSendRawTransaction(hexValue).send()
                    // A null hash means the node returned an error response instead of accepting
                    // the transaction.
                    if (ethSend.transactionHash != null) {
                        Log.i("======ethSendTransaction=======>", ethSend.transactionHash)
                        // Both amounts are tagged with Blockchain.EthereumTestnet whatever chainId
                        // was signed with.
                        val amount = Amount(
                                value = value,
                                blockchain = Blockchain.EthereumTestnet,
                        )
                        val feeAmount = Amount(
                                value = fee,
                                blockchain = Blockchain.EthereumTestnet,
                        )
                        val transactionData = TransactionData(
                                amount = amount,
                                fee = feeAmount,
                                sourceAddress = transaction.from,
                                destinationAddress = requireNotNull(transaction.to),
                                txHash = ethSend.transactionHash,
                                extras = EthereumTransactionExtras(
                                        Numeric.hexStringToByteArray(transaction.data.orEmpty().removePrefix("0x")),
                                        gas.toBigInteger(),
                                        transaction.nonce?.hexToBigDecimal()?.toBigInteger()
                                )
                        )
                        // Formats value, fee and total with the same decimals count. The record is
                        // marked allowed and has no data hex.
                        val transactionRequestDialogData = TransactionRequestDialogData(
                                cardId = session.wallet.cardId,
                                dAppName = session.peerMeta.name,
                                dAppUrl = session.peerMeta.url,
                                transactionAmount = value.toFormattedString(decimals),
                                transactionFee = fee.toFormattedString(decimals),
                                transactionTotal = total.toFormattedString(decimals),
                                transactionDataHex = "",
                                isAllowed = true,
                                session = session.session,
                                id = id,
                                type = type
                        )
                        val wcTransactionData = WcTransactionData(
                                type,
                                transactionData,
                                session,
                                id,
                                transactionRequestDialogData
                        )
                        // Replaces the map entry with a copy of the activeData captured at
                        // construction. Any change made to that session entry since this callback
                        // was built is overwritten.
                        manager.sessions[session.session] = activeData.copy(transaction = wcTransactionData)
                        // The dialog shows the stored wcTransactionData's own dialogData, so the
                        // stored entry and the dialog show the same record.
                        store.dispatchOnMain(
                                GlobalAction.ShowDialog(
                                        WalletConnectDialog.RequestTransaction(
                                                wcTransactionData.dialogData
                                        )
                                )
                        )
                    } else {
                        // Dropping the pending transaction keeps a failed send from staying
                        // attached to the session.
                        manager.sessions[session.session] =
                            activeData.copy(transaction = null)
                        // The toast is posted through postUI rather than shown directly from the
                        // coroutine.
                        postUI {
                            ToastUtil.toastMessage(ethSend.error.message)
                        }
                    }
                } catch (e: Exception) {
                    // Every failure ends here, including signing, network and the `to` check.
                    // Any pending transaction is cleared from the session and the error text is
                    // shown on the UI thread.
                    e.printStackTrace()
                    manager.sessions[session.session] =
                        activeData.copy(transaction = null)
                    postUI {
                        ToastUtil.toastMessage(e.message ?: e.toString())
                    }
                }

            }
        }

}
