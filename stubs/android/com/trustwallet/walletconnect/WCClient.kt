// Stand-in for the WalletConnect v1 client library (com.trustwallet.walletconnect), which is not served here:
// the wallet side of a v1 session over an okhttp websocket to the session's bridge. Every JSON-RPC
// message is encrypted with the session key (AES-256-CBC, HMAC-SHA256 over data then iv).
package com.trustwallet.walletconnect

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.trustwallet.walletconnect.models.WCPeerMeta
import com.trustwallet.walletconnect.models.binance.WCBinanceCancelOrder
import com.trustwallet.walletconnect.models.binance.WCBinanceTradeOrder
import com.trustwallet.walletconnect.models.binance.WCBinanceTransferOrder
import com.trustwallet.walletconnect.models.binance.WCBinanceTxConfirmParam
import com.trustwallet.walletconnect.models.ethereum.WCEthereumSignMessage
import com.trustwallet.walletconnect.models.ethereum.WCEthereumTransaction
import com.trustwallet.walletconnect.models.session.WCSession
import com.trustwallet.walletconnect.models.session.WCSessionUpdate
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

open class WCClient(
    builder: GsonBuilder = GsonBuilder(),
    private val httpClient: OkHttpClient
) : WebSocketListener() {
    private val gson: Gson = builder.serializeNulls().create()
    private var socket: WebSocket? = null
    private var handshakeId: Long = -1

    var session: WCSession? = null
        private set
    var peerMeta: WCPeerMeta? = null
        private set
    var peerId: String? = null
        private set
    var remotePeerId: String? = null
        private set
    var chainId: String? = null
        private set
    var isConnected: Boolean = false
        private set

    var onFailure: (Throwable) -> Unit = { _ -> }
    var onDisconnect: (code: Int, reason: String) -> Unit = { _, _ -> }
    var onSessionRequest: (id: Long, peer: WCPeerMeta) -> Unit = { _, _ -> }
    var onSessionUpdate: (id: Long, update: WCSessionUpdate) -> Unit = { _, _ -> }
    var onEthSign: (id: Long, message: WCEthereumSignMessage) -> Unit = { _, _ -> }
    var onEthSignTransaction: (id: Long, transaction: WCEthereumTransaction) -> Unit = { _, _ -> }
    var onEthSendTransaction: (id: Long, transaction: WCEthereumTransaction) -> Unit = { _, _ -> }
    var onCustomRequest: (id: Long, payload: String) -> Unit = { _, _ -> }
    var onBnbTrade: (id: Long, order: WCBinanceTradeOrder) -> Unit = { _, _ -> }
    var onBnbCancel: (id: Long, order: WCBinanceCancelOrder) -> Unit = { _, _ -> }
    var onBnbTransfer: (id: Long, order: WCBinanceTransferOrder) -> Unit = { _, _ -> }
    var onBnbTxConfirm: (id: Long, order: WCBinanceTxConfirmParam) -> Unit = { _, _ -> }
    var onGetAccounts: (id: Long) -> Unit = { _ -> }
    var onWCOpen: (peerId: String) -> Unit = { _ -> }

    fun connect(session: WCSession, peerMeta: WCPeerMeta, peerId: String = UUID.randomUUID().toString(), remotePeerId: String? = null) {
        if (this.session != null && this.session?.topic != session.topic) killSession()
        this.session = session
        this.peerMeta = peerMeta
        this.peerId = peerId
        this.remotePeerId = remotePeerId
        val url = session.bridge.replaceFirst(Regex("^https://"), "wss://").replaceFirst(Regex("^http://"), "ws://")
        socket = httpClient.newWebSocket(Request.Builder().url(url).build(), this)
    }

    fun approveSession(accounts: List<String>, chainId: Int): Boolean {
        check(handshakeId > 0) { "handshakeId must be greater than 0 on session approve" }
        this.chainId = chainId.toString()
        val result = mapOf(
            "approved" to true, "chainId" to chainId, "accounts" to accounts,
            "peerId" to peerId, "peerMeta" to peerMeta
        )
        return send(response(handshakeId, result))
    }

    fun updateSession(accounts: List<String>? = null, chainId: Int? = null, approved: Boolean = true): Boolean {
        return send(request("wc_sessionUpdate", WCSessionUpdate(approved, chainId ?: this.chainId?.toIntOrNull(), accounts)))
    }

    fun rejectSession(message: String = "Session rejected"): Boolean {
        check(handshakeId > 0) { "handshakeId must be greater than 0 on session reject" }
        return send(error(handshakeId, -32000, message))
    }

    fun killSession(): Boolean {
        updateSession(approved = false)
        return disconnect()
    }

    fun <T> approveRequest(id: Long, result: T): Boolean = send(response(id, result))

    fun rejectRequest(id: Long, message: String = "Reject by the user"): Boolean = send(error(id, -32000, message))

    fun disconnect(): Boolean = socket?.close(1000, null) ?: false

    override fun onOpen(webSocket: WebSocket, response: Response) {
        isConnected = true
        val session = session ?: return
        subscribe(webSocket, session.topic)
        peerId?.let { subscribe(webSocket, it) }
        onWCOpen(peerId ?: "")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        try {
            val frame = JsonParser.parseString(text).asJsonObject
            if (frame.get("type")?.asString != "pub") return
            val plain = decrypt(frame.get("payload").asString, session!!.key)
            handle(JsonParser.parseString(plain).asJsonObject)
        } catch (e: Exception) {
            onFailure(e)
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        isConnected = false
        onFailure(t)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        isConnected = false
        onDisconnect(code, reason)
        if (webSocket == socket) {
            socket = null
            session = null
            remotePeerId = null
            handshakeId = -1
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, reason)
    }

    private fun handle(message: JsonObject) {
        val id = message.get("id")?.asLong ?: return
        val method = message.get("method")?.asString ?: return
        val params: JsonArray = message.getAsJsonArray("params") ?: JsonArray()
        when (method) {
            "wc_sessionRequest" -> {
                val param = params[0].asJsonObject
                handshakeId = id
                remotePeerId = param.get("peerId")?.asString
                chainId = param.get("chainId")?.takeIf { !it.isJsonNull }?.asString
                onSessionRequest(id, gson.fromJson(param.get("peerMeta"), WCPeerMeta::class.java))
            }
            "wc_sessionUpdate" -> {
                val update = gson.fromJson(params[0], WCSessionUpdate::class.java)
                onSessionUpdate(id, update)
                if (!update.approved) disconnect()
            }
            "eth_sign" -> onEthSign(id, WCEthereumSignMessage(params.map { it.asString }, WCEthereumSignMessage.WCSignType.MESSAGE))
            "personal_sign" -> onEthSign(id, WCEthereumSignMessage(params.map { it.asString }, WCEthereumSignMessage.WCSignType.PERSONAL_MESSAGE))
            "eth_signTypedData" -> onEthSign(id, WCEthereumSignMessage(params.map { if (it.isJsonPrimitive) it.asString else it.toString() }, WCEthereumSignMessage.WCSignType.TYPED_MESSAGE))
            "eth_signTransaction" -> onEthSignTransaction(id, gson.fromJson(params[0], WCEthereumTransaction::class.java))
            "eth_sendTransaction" -> onEthSendTransaction(id, gson.fromJson(params[0], WCEthereumTransaction::class.java))
            "bnb_sign" -> {
                val order = params[0].asJsonObject
                val type = order.getAsJsonArray("msgs")?.get(0)?.asJsonObject
                when {
                    type?.has("refid") == true -> onBnbCancel(id, gson.fromJson(order, WCBinanceCancelOrder::class.java))
                    type?.has("price") == true -> onBnbTrade(id, gson.fromJson(order, WCBinanceTradeOrder::class.java))
                    else -> onBnbTransfer(id, gson.fromJson(order, WCBinanceTransferOrder::class.java))
                }
            }
            "bnb_tx_confirmation" -> onBnbTxConfirm(id, gson.fromJson(params[0], WCBinanceTxConfirmParam::class.java))
            "get_accounts" -> onGetAccounts(id)
            else -> onCustomRequest(id, message.toString())
        }
    }

    private fun request(method: String, param: Any): String = gson.toJson(
        mapOf("id" to System.currentTimeMillis() * 1000, "jsonrpc" to "2.0", "method" to method, "params" to listOf(param))
    )

    private fun response(id: Long, result: Any?): String = gson.toJson(mapOf("id" to id, "jsonrpc" to "2.0", "result" to result))

    private fun error(id: Long, code: Int, message: String): String =
        gson.toJson(mapOf("id" to id, "jsonrpc" to "2.0", "error" to mapOf("code" to code, "message" to message)))

    private fun send(text: String): Boolean {
        val session = session ?: return false
        val topic = remotePeerId ?: session.topic
        val frame = mapOf("topic" to topic, "type" to "pub", "payload" to encrypt(text, session.key), "silent" to true)
        return socket?.send(gson.toJson(frame)) ?: false
    }

    private fun subscribe(webSocket: WebSocket, topic: String) {
        webSocket.send(gson.toJson(mapOf("topic" to topic, "type" to "sub", "payload" to "", "silent" to true)))
    }

    private fun encrypt(text: String, hexKey: String): String {
        val key = hexKey.hexToBytes()
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        val data = cipher.doFinal(text.toByteArray())
        return gson.toJson(mapOf("data" to data.toHex(), "hmac" to hmac(key, data, iv).toHex(), "iv" to iv.toHex()))
    }

    private fun decrypt(payload: String, hexKey: String): String {
        val key = hexKey.hexToBytes()
        val json = JsonParser.parseString(payload).asJsonObject
        val data = json.get("data").asString.hexToBytes()
        val iv = json.get("iv").asString.hexToBytes()
        if (!MessageDigest.isEqual(hmac(key, data, iv), json.get("hmac").asString.hexToBytes())) {
            throw SecurityException("WalletConnect payload HMAC mismatch")
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return String(cipher.doFinal(data))
    }

    private fun hmac(key: ByteArray, data: ByteArray, iv: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(key, "HmacSHA256")); update(data); update(iv); doFinal() }

    private fun String.hexToBytes(): ByteArray = removePrefix("0x").chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
}
