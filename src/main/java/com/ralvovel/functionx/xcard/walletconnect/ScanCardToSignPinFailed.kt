/*
 * Handles a rejected card PIN during WalletConnect signing by telling the user, asking for the
 * access code again, and restarting card signing. Every constructor value is kept so that the
 * retry call to the manager's ScanCardToSign gets the same transaction, amounts, session, request
 * id and active data as the first attempt. The only new input is the entered code. The prompt is
 * dispatched to the global store on the main thread.
 */
package com.ralvovel.functionx.xcard.walletconnect

import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.functionx.xcard.common.extensions.dispatchOnMain
import com.ralvovel.functionx.xcard.common.redux.global.GlobalAction
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectSession
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WcTransactionType
import com.trustwallet.walletconnect.models.ethereum.WCEthereumTransaction
import java.math.BigDecimal
import org.web3j.crypto.RawTransaction
import org.web3j.protocol.Web3j

internal class ScanCardToSignPinFailed(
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
) : () -> Unit {

    override fun invoke() {
        ToastUtil.toastMessage("Authentication failed, PIN is not valid!")
        // The first lambda takes the entered code, turns it into bytes with the default charset
        // (UTF-8 on Android), and retries. The second lambda runs on cancel and does nothing, so
        // no retry happens.
        store.dispatchOnMain(
            GlobalAction.InputAccessCode(
                { accessCode ->
                    manager.ScanCardToSign(
                        hashedTransaction, publicKey, chainId, rawTransaction, web3,
                        value, fee,
                        transaction,
                        gas,
                        session,
                        decimals,
                        total,
                        id,
                        type,
                        activeData,
                        accessCode.toByteArray()
                    )
                },
                {
                }
            )
        )
    }
}
