package com.ralvovel.functionx.xcard.common.nfc

import com.ralvovel.functionx.xcard.common.apdu.response.GenerateSignatureResponseApdu
import com.ralvovel.functionx.xcard.common.apdu.response.GetCSNDataResponseApdu
import com.ralvovel.functionx.xcard.common.apdu.response.GetKeyInfoResponseApdu
import com.ralvovel.functionx.xcard.common.apdu.response.ResponseApdu
import com.ralvovel.functionx.xcard.common.apdu.response.SelectApplicationResponseApdu
import com.ralvovel.functionx.xcard.common.exception.ChangeNewPinException
import com.ralvovel.functionx.xcard.common.exception.ChangePinException
import com.ralvovel.functionx.xcard.common.exception.ChangePinLockedException
import com.ralvovel.functionx.xcard.common.exception.ChangePinWrongException
import com.ralvovel.functionx.xcard.common.exception.GenerateKeypairException
import com.ralvovel.functionx.xcard.common.exception.GenerateSignatureException
import com.ralvovel.functionx.xcard.common.exception.GenerateSignatureIndexException
import com.ralvovel.functionx.xcard.common.exception.GetKeyInfoException
import com.ralvovel.functionx.xcard.common.exception.NfcCardException
import com.ralvovel.functionx.xcard.common.exception.PinAlreadySetException
import com.ralvovel.functionx.xcard.common.exception.SelectApplicationException
import com.ralvovel.functionx.xcard.common.exception.SetPinException
import com.ralvovel.functionx.xcard.common.exception.UnlockPinException
import com.ralvovel.functionx.xcard.common.exception.VerifyPinException
import com.ralvovel.functionx.xcard.common.exception.VerifyPinWrongException
import com.ralvovel.functionx.xcard.common.utils.ByteUtils
import java.io.IOException

/**
 * The card's command set. Every operation selects the wallet application first, sends its command
 * through the tranceiver and turns an error status word into the matching exception.
 */
class NfcUtils {

    @Throws(IOException::class, NfcCardException::class)
    fun selectApplication(card: NfcTranceiver): SelectApplicationResponseApdu {
        val response = card.transceive(command(INS_SELECT, 0x04, 0x00, AID))
        val sw = ResponseApdu(response).sW1SW2
        if (sw != ResponseApdu.SW_SUCCESS) {
            throw SelectApplicationException(sw, "Select application failed: ${swHex(sw)}")
        }
        return SelectApplicationResponseApdu(response)
    }

    /** The chip's serial number; null when the card has none to give. */
    @Throws(IOException::class, NfcCardException::class)
    fun getCSNData(card: NfcTranceiver): GetCSNDataResponseApdu? {
        selectApplication(card)
        val response = card.transceive(byteArrayOf(CLA_PROPRIETARY, INS_GET_DATA, 0x9F.toByte(), 0x7F, 0x00))
        if (ResponseApdu(response).sW1SW2 != ResponseApdu.SW_SUCCESS) return null
        return GetCSNDataResponseApdu(response)
    }

    @Throws(IOException::class, NfcCardException::class)
    fun getKeyInfo(card: NfcTranceiver, keyIndex: Int): GetKeyInfoResponseApdu {
        val response = card.transceive(byteArrayOf(0x00, INS_GET_KEY_INFO, keyIndex.toByte(), 0x00, 0x00))
        val apdu = GetKeyInfoResponseApdu(response)
        if (!apdu.isSuccess) {
            throw GetKeyInfoException(apdu.sW1SW2, "Get key info for index $keyIndex failed: ${swHex(apdu.sW1SW2)}")
        }
        return apdu
    }

    /** Creates a new key pair and returns the index the card gave it. */
    @Throws(IOException::class, NfcCardException::class)
    fun generateKeyPair(card: NfcTranceiver): Int {
        val response = card.transceive(byteArrayOf(0x00, INS_GENERATE_KEY, CURVE_SECP256K1, 0x00, 0x00))
        val apdu = ResponseApdu(response)
        if (!apdu.isSuccess || apdu.data.isEmpty()) {
            throw GenerateKeypairException(apdu.sW1SW2, "Generate key pair failed: ${swHex(apdu.sW1SW2)}")
        }
        return apdu.data[0].toInt() and 0xFF
    }

    /**
     * Reads the public key at keyIndex. When the card has no key there, it creates key pairs until
     * one exists at that index.
     */
    @Throws(IOException::class, NfcCardException::class)
    fun readPublicKeyOrCreateIfNotExists(card: NfcTranceiver, keyIndex: Int): GetKeyInfoResponseApdu? {
        selectApplication(card)
        try {
            return getKeyInfo(card, keyIndex)
        } catch (e: GetKeyInfoException) {
            if (e.sW1SW2 != ResponseApdu.SW_REFERENCED_DATA_NOT_FOUND) throw e
        }
        var newIndex = generateKeyPair(card)
        while (newIndex < keyIndex) {
            newIndex = generateKeyPair(card)
        }
        return getKeyInfo(card, keyIndex)
    }

    /**
     * Signs a 32-byte hash with the key at keyIndex. A non-empty pin is verified first; a card
     * with a PIN refuses to sign without it.
     */
    @Throws(IOException::class, NfcCardException::class)
    fun generateSignature(card: NfcTranceiver, keyIndex: Int, dataToSign: ByteArray, pin: ByteArray?): GenerateSignatureResponseApdu? {
        selectApplication(card)
        if (pin != null && pin.isNotEmpty()) {
            verifyPin(card, pin)
        }
        val response = card.transceive(
            command(INS_GENERATE_SIGNATURE, keyIndex, 0x00, dataToSign, le = true)
        )
        val apdu = GenerateSignatureResponseApdu(response)
        when (apdu.sW1SW2) {
            ResponseApdu.SW_SUCCESS -> return apdu
            ResponseApdu.SW_SECURITY_STATUS_NOT_SATISFIED ->
                throw VerifyPinWrongException(apdu.sW1SW2, "PIN required")
            ResponseApdu.SW_REFERENCED_DATA_NOT_FOUND ->
                throw GenerateSignatureIndexException(apdu.sW1SW2, "No key at index $keyIndex")
            else -> throw GenerateSignatureException(apdu.sW1SW2, "Generate signature failed: ${swHex(apdu.sW1SW2)}")
        }
    }

    @Throws(IOException::class, NfcCardException::class)
    fun verifyPin(card: NfcTranceiver, pin: ByteArray) {
        val sw = ResponseApdu(card.transceive(command(INS_VERIFY_PIN, 0x00, 0x00, pin))).sW1SW2
        when {
            sw == ResponseApdu.SW_SUCCESS -> return
            sw and 0xFFF0 == ResponseApdu.SW_PIN_WRONG_PREFIX ->
                throw VerifyPinException(sw, "PIN is not valid, ${sw and 0x0F} tries left")
            sw == ResponseApdu.SW_AUTHENTICATION_METHOD_BLOCKED ->
                throw UnlockPinException(sw, "PIN is locked, unlock it with the PUK")
            else -> throw VerifyPinException(sw, "Verify PIN failed: ${swHex(sw)}")
        }
    }

    /** Sets the first PIN of a card and returns the PUK the card made for it. */
    @Throws(IOException::class, NfcCardException::class)
    fun initializePinAndReturnPuk(card: NfcTranceiver, pin: ByteArray?): ByteArray {
        selectApplication(card)
        val newPin = pin ?: ByteArray(0)
        val apdu = ResponseApdu(card.transceive(command(INS_SET_PIN, 0x00, 0x00, newPin, le = true)))
        when (apdu.sW1SW2) {
            ResponseApdu.SW_SUCCESS -> return apdu.data
            ResponseApdu.SW_CONDITIONS_NOT_SATISFIED -> throw PinAlreadySetException(apdu.sW1SW2, "PIN has already been set")
            else -> throw SetPinException(apdu.sW1SW2, "Set PIN failed: ${swHex(apdu.sW1SW2)}")
        }
    }

    /** Replaces the current PIN and returns the new PUK. */
    @Throws(IOException::class, NfcCardException::class)
    fun changePin(card: NfcTranceiver, oldPin: ByteArray?, newPin: ByteArray?): ByteArray {
        selectApplication(card)
        val current = oldPin ?: ByteArray(0)
        val next = newPin ?: ByteArray(0)
        val body = byteArrayOf(current.size.toByte()) + current + byteArrayOf(next.size.toByte()) + next
        val apdu = ResponseApdu(card.transceive(command(INS_CHANGE_PIN, 0x00, 0x00, body, le = true)))
        val sw = apdu.sW1SW2
        when {
            sw == ResponseApdu.SW_SUCCESS -> return apdu.data
            sw and 0xFFF0 == ResponseApdu.SW_PIN_WRONG_PREFIX ->
                throw ChangePinWrongException(sw, "Old PIN is not valid, ${sw and 0x0F} tries left")
            sw == ResponseApdu.SW_AUTHENTICATION_METHOD_BLOCKED -> throw ChangePinLockedException(sw, "PIN is locked")
            sw == ResponseApdu.SW_WRONG_DATA -> throw ChangeNewPinException(sw, "New PIN is not valid")
            else -> throw ChangePinException(sw, "Change PIN failed: ${swHex(sw)}")
        }
    }

    companion object {
        /** The wallet application's identifier. */
        val AID: ByteArray = ByteUtils.fromHexString("D2760000041502000100000001")

        const val INS_SELECT: Byte = 0xA4.toByte()
        const val INS_GET_DATA: Byte = 0xCA.toByte()
        const val INS_GENERATE_KEY: Byte = 0x02
        const val INS_GET_KEY_INFO: Byte = 0x16
        const val INS_GENERATE_SIGNATURE: Byte = 0x18
        const val INS_SET_PIN: Byte = 0x40
        const val INS_CHANGE_PIN: Byte = 0x42
        const val INS_VERIFY_PIN: Byte = 0x44
        const val CLA_PROPRIETARY: Byte = 0x80.toByte()
        const val CURVE_SECP256K1: Byte = 0x00

        /** CLA 00, then INS P1 P2 Lc data, and Le 00 when an answer with data is expected. */
        private fun command(ins: Byte, p1: Int, p2: Int, data: ByteArray, le: Boolean = false): ByteArray =
            byteArrayOf(0x00, ins, p1.toByte(), p2.toByte(), data.size.toByte()) + data +
                (if (le) byteArrayOf(0x00) else ByteArray(0))

        private fun swHex(sw: Int) = String.format("%04X", sw)
    }
}
