/*
 * Keeps one entry per WCSession in sessions. Each entry is an immutable WalletConnectActiveData
 * that is replaced by a copy whenever its wallet, peer id or pending transaction changes. connect
 * wires a WalletConnect client's callbacks and opens the session; approve, reject and disconnect
 * answer the dapp and report to the store through dispatchOnMain. For an Ethereum send or sign
 * request, any missing fields are filled from the node of the session's chain, and the transaction
 * is encoded and hashed. The hash then goes to a card scan, together with everything needed to
 * finish the transaction or retry after a PIN error.
 */
package com.ralvovel.functionx.xcard.walletconnect

import com.google.gson.GsonBuilder
import com.ralvovel.common.http.ServerSetting
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.ethereum.EthereumService
import com.ralvovel.functionx.xcard.card.SignData
import com.ralvovel.functionx.xcard.card.XCardSDKError
import com.ralvovel.functionx.xcard.common.extensions.dispatchOnMain
import com.ralvovel.functionx.xcard.common.redux.global.GlobalAction
import com.ralvovel.functionx.xcard.scope
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectAction
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectSession
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletForSession
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WcTransactionType
import com.tangem.tap.common.extensions.hexToBigDecimal
import com.trustwallet.walletconnect.WCClient
import com.trustwallet.walletconnect.models.WCPeerMeta
import com.trustwallet.walletconnect.models.ethereum.WCEthereumTransaction
import com.trustwallet.walletconnect.models.session.WCSession
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.web3j.crypto.Hash
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert
import timber.log.Timber

/**
 * The card wallet's WalletConnect v1 sessions: opens them from a "wc:" link, approves them with the
 * card's address, and has every transaction a dapp asks for signed by the card.
 */
class WalletConnectManager {

    /**
     * A concurrent map, because it is read and written from client callbacks, from coroutines on
     * scope and from store handlers.
     */
    val sessions: MutableMap<WCSession, WalletConnectActiveData> = ConcurrentHashMap()

    /**
     * One OkHttp client, built on first use, is shared by every session's WCClient.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptorProvider()).build()
    }

    /** False when the link is not a WalletConnect session. */
    fun connect(wcUri: String, wallet: WalletForSession): Boolean {
        // A link that WCSession.from cannot parse ends here, before any client is made.
        val session = WCSession.from(wcUri) ?: return false
        val client = WCClient(GsonBuilder(), httpClient)
        client.onSessionRequest = SessionRequestListener(client, this)
        client.onSessionUpdate = SessionUpdateListener(client, this)
        client.onDisconnect = SessionDisconnectListener(client, this)
        // Both Ethereum request kinds share one handler and differ only in the WcTransactionType
        // passed on.
        client.onEthSendTransaction = { id, transaction ->
            onTransactionRequest(client, id, transaction, WcTransactionType.EthSendTransaction)
        }
        client.onEthSignTransaction = { id, transaction ->
            onTransactionRequest(client, id, transaction, WcTransactionType.EthSignTransaction)
        }
        client.onBnbTrade = TradeOrderListener
        client.onBnbCancel = CancelOrderListener
        client.onBnbTransfer = TransferOrderListener
        client.onBnbTxConfirm = TxConfirmListener(client)
        client.onCustomRequest = CustomRequestListener
        client.onFailure = { Timber.e(it) }
        // The entry is stored before connect, so requests arriving on the new client can already
        // find their session.
        sessions[session] = WalletConnectActiveData(session, client, wallet)
        client.connect(session, PEER_META)
        // peerId is read after connect and kept in a copy of the entry.
        sessions[session] = sessions[session]!!.copy(peerId = client.peerId)
        return true
    }

    fun approve(session: WalletConnectSession) {
        val data = sessions[session.session] ?: return
        // The approved wallet replaces the one from connect, so later transaction requests sign
        // with its public key.
        sessions[session.session] = data.copy(wallet = session.wallet)
        // A wallet with no chain id is approved on DEFAULT_CHAIN_ID.
        val approved = data.client.approveSession(listOf(session.wallet.address), session.wallet.chainId ?: DEFAULT_CHAIN_ID)
        store.dispatchOnMain(
            if (approved) WalletConnectAction.SessionEstablished(session)
            else WalletConnectAction.FailureEstablishingSession
        )
    }

    fun reject(session: WCSession) {
        // The entry is removed first, and the store hears of the failure even when no entry
        // existed.
        sessions.remove(session)?.client?.rejectSession()
        store.dispatchOnMain(WalletConnectAction.FailureEstablishingSession)
    }

    fun disconnect(session: WCSession) {
        // killSession is sent only for a known session, but the entry is always removed and
        // RemoveSession always dispatched.
        sessions[session]?.client?.killSession()
        onSessionClosed(session)
    }

    fun onSessionClosed(session: WCSession) {
        sessions.remove(session)
        store.dispatchOnMain(WalletConnectAction.RemoveSession(session))
    }

    fun acceptRequest(session: WCSession, id: Long, result: String) {
        sessions[session]?.client?.approveRequest(id, result)
    }

    fun rejectRequest(session: WCSession, id: Long) {
        val data = sessions[session] ?: return
        data.client.rejectRequest(id)
        // Clearing the pending transaction leaves a later sendTransaction nothing to finish.
        sessions[session] = data.copy(transaction = null)
    }

    /** Hands the hash of the confirmed transaction back to the dapp. */
    fun sendTransaction(session: WCSession) {
        val activeData = sessions[session] ?: return
        val data = activeData.transaction ?: return
        // completeTransaction runs in a coroutine on scope and gets the entry as it was read here.
        scope.launch { completeTransaction(data, session, activeData) }
    }

    /** Prices the dapp's transaction on its chain's node and has the card sign its hash. */
    private fun onTransactionRequest(client: WCClient, id: Long, transaction: WCEthereumTransaction, type: WcTransactionType) {
        val session = client.session ?: return
        val activeData = sessions[session] ?: return
        // A request that arrives before the dapp's session request has set peer is ignored.
        val walletConnectSession = activeData.toWalletConnectSession() ?: return
        scope.launch {
            try {
                // The client's chain id wins; a missing or non-numeric value falls back to
                // DEFAULT_CHAIN_ID.
                val chainId = client.chainId?.toLongOrNull() ?: DEFAULT_CHAIN_ID.toLong()
                val web3 = Web3j.build(HttpService(ServerSetting.map(nodeUrl(chainId))))
                // The nonce is read as hex or, if missing, from the node's pending count for the
                // sender, so queued transactions are counted. A missing gasPrice is taken from the
                // node's current price.
                val nonce = transaction.nonce?.hexToBigDecimal()?.toBigInteger()
                    ?: web3.ethGetTransactionCount(transaction.from, DefaultBlockParameterName.PENDING).send().transactionCount
                val gasPrice = transaction.gasPrice?.hexToBigDecimal()?.toBigInteger() ?: web3.ethGasPrice().send().gasPrice
                val value = transaction.value?.hexToBigDecimal()?.toBigInteger() ?: BigInteger.ZERO
                // gas is preferred over gasLimit. With neither, the node estimates gas for the
                // same sender, recipient, value and data.
                val gas = (transaction.gas ?: transaction.gasLimit)?.hexToBigDecimal()?.toBigInteger()
                    ?: web3.ethEstimateGas(
                        Transaction(transaction.from, null, null, null, transaction.to, value, transaction.data)
                    ).send().amountUsed
                val rawTransaction = RawTransaction.createTransaction(nonce, gasPrice, gas, transaction.to, value, transaction.data.orEmpty())
                // The unsigned transaction is encoded with the chain id (EIP-155) and hashed with
                // Keccak-256, and that digest is what the card signs.
                val hashedTransaction = Hash.sha3(TransactionEncoder.encode(rawTransaction, chainId))
                val valueInEther = Convert.fromWei(BigDecimal(value), Convert.Unit.ETHER)
                // The fee is the most the gas can cost. For example, a gasPrice of 20,000,000,000
                // wei times gas of 21,000 is 420,000,000,000,000 wei, or 0.00042 ether.
                val fee = Convert.fromWei(BigDecimal(gasPrice.multiply(gas)), Convert.Unit.ETHER)
                // The first attempt passes a null PIN, and the public key loses its first two
                // characters, such as a 04 prefix.
                ScanCardToSign(
                    hashedTransaction, activeData.wallet.walletPublicKey.substring(2), chainId, rawTransaction, web3,
                    valueInEther, fee, transaction, BigDecimal(gas), walletConnectSession, DECIMALS,
                    valueInEther + fee, id, type, activeData, null
                )
            } catch (e: Exception) {
                Timber.e(e)
                // Any failure while filling in or encoding the transaction rejects the dapp's
                // request with the exception message.
                client.rejectRequest(id, e.message ?: "Transaction failed")
            }
        }
    }

    /** Asks the card to sign; a card with a PIN answers through the PIN prompt and signs again. */
    fun ScanCardToSign(
        hashedTransaction: ByteArray,
        publicKey: String,
        chainId: Long,
        rawTransaction: RawTransaction,
        web3: Web3j,
        value: BigDecimal,
        fee: BigDecimal,
        transaction: WCEthereumTransaction,
        gas: BigDecimal,
        session: WalletConnectSession,
        decimals: Int,
        total: BigDecimal,
        id: Long,
        type: WcTransactionType,
        activeData: WalletConnectActiveData,
        pin: ByteArray?,
    ) {
        // Every value is handed to the sign callback and to the WrongPin and VerifyPin handlers,
        // so each can finish or retry without reading the session again. Any other error goes to
        // ScanCardToSignErrorToast.
        store.dispatchOnMain(
            GlobalAction.ScanCard(
                SignData(null, null, hashedTransaction, 1, pin),
                ScanCardToSignCallback(
                    publicKey, hashedTransaction, chainId, rawTransaction, web3, value, fee, transaction, gas,
                    session, decimals, total, id, type, this, activeData
                ),
                { error ->
                    when (error) {
                        is XCardSDKError.WrongPin -> ScanCardToSignPinPrompt(
                            this, hashedTransaction, publicKey, chainId, rawTransaction, web3, value, fee,
                            transaction, gas, session, decimals, total, id, type, activeData
                        ).invoke()
                        is XCardSDKError.VerifyPin -> ScanCardToSignPinFailed(
                            this, hashedTransaction, publicKey, chainId, rawTransaction, web3, value, fee,
                            transaction, gas, session, decimals, total, id, type, activeData
                        ).invoke()
                        else -> ScanCardToSignErrorToast(error).invoke()
                    }
                },
            )
        )
    }

    /**
     * The chain ids listed here use that coin's node, and every other id uses the Ethereum node.
     */
    private fun nodeUrl(chainId: Long): String = when (chainId) {
        56L, 97L -> Coin.BINANCE_SMART_CHAIN.nodeUrl
        137L, 80001L -> Coin.POLYGON.nodeUrl
        43114L, 43113L -> Coin.AVAX_C.nodeUrl
        else -> Coin.ETHEREUM.nodeUrl
    }

    companion object {
        /** For a dapp that names no chain: the Ethereum network selected in the app's network setting. */
        val DEFAULT_CHAIN_ID: Int get() = EthereumService.getInstance(Coin.ETHEREUM).chainId.toInt()
        /**
         * Matches ether's 18 decimal places; value and fee are already converted to ether.
         */
        private const val DECIMALS = 18
        private val PEER_META = WCPeerMeta(name = "XCard", url = "https://xcard.functionx.example")

        /**
         * One manager per process, created on first use, so every caller shares the same sessions
         * map.
         */
        val instance: WalletConnectManager by lazy { WalletConnectManager() }
    }
}
