// Stand-in for the NFC wallet card (a device, absent here): a plain card that answers the commands
// NfcUtils sends over ISO-DEP. It really creates secp256k1 key pairs and signs with them, keeps a
// PIN with a retry counter and makes a PUK. tag() gives an android.nfc.Tag whose IsoDep talks to it.
package com.ralvovel.functionx.xcard.standin

import android.nfc.INfcTag
import android.nfc.NdefMessage
import android.nfc.Tag
import android.nfc.TransceiveResult
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.os.IBinder
import java.security.SecureRandom
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.signers.ECDSASigner
import org.bouncycastle.crypto.signers.HMacDSAKCalculator
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.bouncycastle.crypto.ec.CustomNamedCurves
import org.bouncycastle.crypto.params.ECDomainParameters

class StandInCard(private val random: SecureRandom = SecureRandom()) : INfcTag {

    private val cardId = ByteArray(10).also { random.nextBytes(it) }
    private val csn = ByteArray(6).also { random.nextBytes(it) }
    private val keys = mutableListOf<ECKeyPair>()
    private var globalSignatureCounter = 0
    private val keySignatureCounters = mutableListOf<Int>()
    var pin: ByteArray? = null
        private set
    var puk: ByteArray? = null
        private set
    var pinTriesLeft = MAX_PIN_TRIES
        private set
    private var pinVerified = false

    /** Every APDU this card answered, for checking what a session sent. */
    val commands = mutableListOf<ByteArray>()

    /** The public key at a 1-based index, 65 bytes starting with 04. */
    fun publicKey(index: Int): ByteArray = uncompressed(keys[index - 1])

    fun tag(): Tag = Tag(
        cardId.copyOfRange(0, 7), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), SERVICE_HANDLE, 1L, this
    )

    @Synchronized
    fun process(apdu: ByteArray): ByteArray {
        commands.add(apdu)
        if (apdu.size < 4) return sw(0x6700)
        val cla = apdu[0].toInt() and 0xFF
        val ins = apdu[1].toInt() and 0xFF
        val p1 = apdu[2].toInt() and 0xFF
        val body = if (apdu.size > 5) apdu.copyOfRange(5, 5 + (apdu[4].toInt() and 0xFF)) else ByteArray(0)
        return when {
            cla == 0x00 && ins == 0xA4 -> select(body)
            cla == 0x80 && ins == 0xCA -> ByteArray(15) + csn + sw(0x9000)
            cla == 0x00 && ins == 0x02 -> generateKey()
            cla == 0x00 && ins == 0x16 -> keyInfo(p1)
            cla == 0x00 && ins == 0x18 -> sign(p1, body)
            cla == 0x00 && ins == 0x44 -> verifyPin(body)
            cla == 0x00 && ins == 0x40 -> setPin(body)
            cla == 0x00 && ins == 0x42 -> changePin(body)
            else -> sw(0x6D00)
        }
    }

    private fun select(aid: ByteArray): ByteArray {
        if (!aid.contentEquals(AID)) return sw(0x6A82)
        pinVerified = false
        val pinActive = byteArrayOf(if (pin != null) 1 else 0)
        return pinActive + cardId + "1.0.0-si".toByteArray().copyOf(7) + sw(0x9000)
    }

    private fun generateKey(): ByteArray {
        if (keys.size >= 255) return sw(0x6A84)
        keys.add(Keys.createEcKeyPair(random))
        keySignatureCounters.add(0)
        return byteArrayOf(keys.size.toByte()) + sw(0x9000)
    }

    private fun keyInfo(index: Int): ByteArray {
        if (index < 1 || index > keys.size) return sw(0x6A88)
        return int4(globalSignatureCounter) + int4(keySignatureCounters[index - 1]) + publicKey(index) + sw(0x9000)
    }

    private fun sign(index: Int, hash: ByteArray): ByteArray {
        if (index < 1 || index > keys.size) return sw(0x6A88)
        if (hash.size != 32) return sw(0x6A80)
        if (pin != null && !pinVerified) return sw(0x6982)
        val signer = ECDSASigner(HMacDSAKCalculator(SHA256Digest()))
        signer.init(true, ECPrivateKeyParameters(keys[index - 1].privateKey, CURVE))
        val (r, s) = signer.generateSignature(hash)
        val der = DERSequence(ASN1EncodableVector().apply { add(ASN1Integer(r)); add(ASN1Integer(s)) }).encoded
        globalSignatureCounter++
        keySignatureCounters[index - 1]++
        return int4(globalSignatureCounter) + int4(keySignatureCounters[index - 1]) + der + sw(0x9000)
    }

    private fun verifyPin(candidate: ByteArray): ByteArray {
        val current = pin ?: return sw(0x6985)
        if (pinTriesLeft == 0) return sw(0x6983)
        if (!candidate.contentEquals(current)) {
            pinTriesLeft--
            return if (pinTriesLeft == 0) sw(0x6983) else sw(0x63C0 or pinTriesLeft)
        }
        pinTriesLeft = MAX_PIN_TRIES
        pinVerified = true
        return sw(0x9000)
    }

    private fun setPin(newPin: ByteArray): ByteArray {
        if (pin != null) return sw(0x6985)
        if (newPin.size !in 4..63) return sw(0x6A80)
        pin = newPin
        return newPuk() + sw(0x9000)
    }

    private fun changePin(body: ByteArray): ByteArray {
        val current = pin ?: return sw(0x6985)
        if (pinTriesLeft == 0) return sw(0x6983)
        val oldLength = body[0].toInt() and 0xFF
        val old = body.copyOfRange(1, 1 + oldLength)
        val newLength = body[1 + oldLength].toInt() and 0xFF
        val next = body.copyOfRange(2 + oldLength, 2 + oldLength + newLength)
        if (!old.contentEquals(current)) {
            pinTriesLeft--
            return if (pinTriesLeft == 0) sw(0x6983) else sw(0x63C0 or pinTriesLeft)
        }
        if (next.size !in 4..63) return sw(0x6A80)
        pin = next
        pinTriesLeft = MAX_PIN_TRIES
        return newPuk() + sw(0x9000)
    }

    private fun newPuk(): ByteArray = ByteArray(8).also { random.nextBytes(it); puk = it }

    // INfcTag: the tag service an IsoDep on tag() calls.
    override fun connect(nativeHandle: Int, technology: Int): Int = 0
    override fun reconnect(nativeHandle: Int): Int = 0
    override fun getTechList(nativeHandle: Int): IntArray = intArrayOf(TagTechnology.ISO_DEP)
    override fun isNdef(nativeHandle: Int): Boolean = false
    override fun isPresent(nativeHandle: Int): Boolean = true
    /**
     * Every command succeeds here, with no length check against getMaxTransceiveLength and no lost
     * tag, whereas the device's NFC service can report either.
     */
    override fun transceive(nativeHandle: Int, data: ByteArray, raw: Boolean): TransceiveResult =
        TransceiveResult(TransceiveResult.RESULT_SUCCESS, process(data))
    override fun ndefRead(nativeHandle: Int): NdefMessage? = null
    override fun ndefWrite(nativeHandle: Int, msg: NdefMessage?): Int = -1
    override fun ndefMakeReadOnly(nativeHandle: Int): Int = -1
    override fun ndefIsWritable(nativeHandle: Int): Boolean = false
    override fun formatNdef(nativeHandle: Int, key: ByteArray?): Int = -1
    override fun rediscover(nativehandle: Int): Tag? = null
    /**
     * The timeout is dropped and getTimeout always reports 1000 ms, whereas on a device
     * IsoDep.getTimeout returns what setTimeout set.
     */
    override fun setTimeout(technology: Int, timeout: Int): Int = 0
    override fun getTimeout(technology: Int): Int = 1000
    override fun resetTimeouts() {}
    override fun canMakeReadOnly(ndefType: Int): Boolean = false
    override fun getMaxTransceiveLength(technology: Int): Int = 261
    override fun getExtendedLengthApdusSupported(): Boolean = false
    override fun isTagUpToDate(cookie: Long): Boolean = true
    override fun asBinder(): IBinder? = null

    companion object {
        const val MAX_PIN_TRIES = 3
        private val CURVE = CustomNamedCurves.getByName("secp256k1").let { ECDomainParameters(it.curve, it.g, it.n, it.h) }
        private const val SERVICE_HANDLE = 1
        private val AID = "D2760000041502000100000001".chunked(2).map { it.toInt(16).toByte() }.toByteArray()

        private fun sw(value: Int) = byteArrayOf((value shr 8).toByte(), value.toByte())
        private fun int4(value: Int) = byteArrayOf((value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte())
        private fun uncompressed(key: ECKeyPair): ByteArray =
            byteArrayOf(0x04) + org.web3j.utils.Numeric.toBytesPadded(key.publicKey, 64)
        private operator fun <T> Array<T>.component1() = this[0]
        private operator fun <T> Array<T>.component2() = this[1]
    }
}
