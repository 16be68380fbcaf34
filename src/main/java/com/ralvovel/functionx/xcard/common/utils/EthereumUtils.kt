package com.ralvovel.functionx.xcard.common.utils

import android.nfc.tech.IsoDep
import com.ralvovel.common.http.ServerSetting
import com.ralvovel.functionx.xcard.common.apdu.response.GenerateSignatureResponseApdu
import com.ralvovel.functionx.xcard.common.nfc.IsoTagWrapper
import com.ralvovel.functionx.xcard.common.nfc.NfcUtils
import java.math.BigInteger
import org.web3j.crypto.ECDSASignature
import org.web3j.crypto.Hash
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.crypto.TransactionEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.protocol.http.HttpService
import org.web3j.rlp.RlpEncoder
import org.web3j.rlp.RlpList
import org.web3j.utils.Bytes
import org.web3j.utils.Numeric

/**
 * Turns the card's DER signatures into Ethereum signatures (r, low s, v) and sends transactions
 * signed by the card.
 */
object EthereumUtils {

    private val CURVE_ORDER: BigInteger = Sign.CURVE_PARAMS.n
    private val HALF_CURVE_ORDER: BigInteger = CURVE_ORDER.shiftRight(1)

    /** r of a DER signature: 30 len 02 lenR R 02 lenS S. */
    @JvmStatic
    fun extractR(signature: ByteArray?): ByteArray {
        val sig = requireNotNull(signature) { "no signature" }
        val lenR = sig[3].toInt() and 0xFF
        return sig.copyOfRange(4, 4 + lenR)
    }

    /** s of a DER signature. */
    @JvmStatic
    fun extractS(signature: ByteArray?): ByteArray {
        val sig = requireNotNull(signature) { "no signature" }
        val lenR = sig[3].toInt() and 0xFF
        val startS = 4 + lenR + 2
        val lenS = sig[startS - 1].toInt() and 0xFF
        return sig.copyOfRange(startS, startS + lenS)
    }

    /** s above half the curve order is replaced by order - s, the only form Ethereum accepts. */
    @JvmStatic
    fun getCanonicalisedS(r: ByteArray, s: ByteArray): ByteArray {
        val ecdsaSignature = ECDSASignature(BigInteger(1, r), BigInteger(1, s))
        val sValue = if (ecdsaSignature.s > HALF_CURVE_ORDER) CURVE_ORDER.subtract(ecdsaSignature.s) else ecdsaSignature.s
        return Bytes.trimLeadingZeroes(Numeric.toBytesPadded(sValue, 32))
    }

    /**
     * 27 + the recovery id whose recovered key is publicKey (64 bytes X and Y in hex, no 04 prefix).
     */
    @JvmStatic
    fun getV(publicKey: String?, hashedTransaction: ByteArray, r: ByteArray, s: ByteArray): Byte {
        val expected = BigInteger(requireNotNull(publicKey).removePrefix("0x"), 16)
        val signature = ECDSASignature(BigInteger(1, r), BigInteger(1, s))
        for (recId in 0..3) {
            val recovered = Sign.recoverFromSignature(recId, signature, hashedTransaction)
            if (recovered != null && recovered == expected) {
                return (27 + recId).toByte()
            }
        }
        throw IllegalStateException("The signature does not belong to the public key")
    }

    /**
     * Builds a legacy EIP-155 transaction, lets the card sign its hash with the key at keyIndex and
     * sends it to the node at rpc. Returns the node's answer and the card's signature.
     */
    @JvmStatic
    fun sendTransaction(
        gasPrice: BigInteger,
        gasLimit: BigInteger,
        from: String?,
        to: String,
        value: BigInteger,
        isoDep: IsoDep,
        publicKey: String?,
        data: String,
        rpc: String?,
        chainId: Long,
        keyIndex: Int,
        pin: ByteArray?,
    ): Pair<EthSendTransaction, GenerateSignatureResponseApdu?> {
        val web3 = Web3j.build(HttpService(ServerSetting.map(rpc)))
        val nonce = web3.ethGetTransactionCount(from, DefaultBlockParameterName.PENDING).send().transactionCount
        val rawTransaction = RawTransaction.createTransaction(nonce, gasPrice, gasLimit, to, value, data)
        val hashedTransaction = Hash.sha3(TransactionEncoder.encode(rawTransaction, chainId))
        val response = NfcUtils().generateSignature(IsoTagWrapper.of(isoDep), keyIndex, hashedTransaction, pin)
        val signature = response!!.signature
        val r = Bytes.trimLeadingZeroes(extractR(signature))
        val s = getCanonicalisedS(r, Bytes.trimLeadingZeroes(extractS(signature)))
        val v = getV(publicKey, hashedTransaction, r, s)
        val signatureData = TransactionEncoder.createEip155SignatureData(Sign.SignatureData(v, r, s), chainId)
        val encoded = RlpEncoder.encode(RlpList(TransactionEncoder.asRlpValues(rawTransaction, signatureData)))
        val ethSendTransaction = web3.ethSendRawTransaction(Numeric.toHexString(encoded)).send()
        return Pair(ethSendTransaction, response)
    }
}
