/*
 * Sends the card commands in NfcUtils to a StandInCard through an ISO-DEP tag under Robolectric.
 * The tests check how the answers are parsed: the select response split into fields, a key created
 * only once, DER signatures turned into Ethereum r, s and v, and PIN errors mapped to exceptions.
 * JUnit makes a new instance for each test, so every test starts with a fresh card, tag and
 * NfcUtils. The card's state, such as PIN tries left, is read straight from it to check what the
 * app's commands did.
 */
package com.ralvovel.functionx.xcard

import android.nfc.tech.IsoDep
import com.ralvovel.functionx.xcard.common.apdu.response.SelectApplicationResponseApdu
import com.ralvovel.functionx.xcard.common.exception.ChangePinLockedException
import com.ralvovel.functionx.xcard.common.exception.ChangePinWrongException
import com.ralvovel.functionx.xcard.common.exception.PinAlreadySetException
import com.ralvovel.functionx.xcard.common.exception.UnlockPinException
import com.ralvovel.functionx.xcard.common.exception.VerifyPinException
import com.ralvovel.functionx.xcard.common.exception.VerifyPinWrongException
import com.ralvovel.functionx.xcard.common.nfc.IsoTagWrapper
import com.ralvovel.functionx.xcard.common.nfc.NfcUtils
import com.ralvovel.functionx.xcard.common.utils.ByteUtils
import com.ralvovel.functionx.xcard.common.utils.EthereumUtils
import com.ralvovel.functionx.xcard.standin.StandInCard
import java.math.BigInteger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ralvovel.common.base.BaseApplication
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Bytes
import org.web3j.utils.Numeric

/** The card commands NfcUtils sends over ISO-DEP, and what the app makes of the answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [StandInCardIsoDep::class])
class CardCommandsTest {
    /**
     * The card's state, such as its keys, PIN and tries left, lives in this object and is read
     * directly by the assertions.
     */
    private val card = StandInCard()
    private val tag = IsoTagWrapper.of(IsoDep.get(card.tag()))
    private val nfc = NfcUtils()

    @Test
    fun selectAnswerIsSplitIntoPinFlagCardIdAndVersion() {
        // The response splits by byte count: 1 byte for the PIN flag, 10 for the card ID, 7 for
        // the version, and a trailing 2-byte status word 9000 for success.
        val apdu = SelectApplicationResponseApdu(
            ByteUtils.fromHexString("01" + "00112233445566778899" + "31323334353637" + "9000")
        )
        assertEquals("01", apdu.getPIN())
        assertEquals("00112233445566778899", apdu.getCardID())
        assertEquals("31323334353637", apdu.getVersion())
        assertEquals(0x9000, apdu.sW1SW2)
        // A fresh card has no PIN set, so its flag is "00".
        assertEquals("00", nfc.selectApplication(tag).getPIN())
        assertEquals(12, nfc.getCSNData(tag)!!.getCSN().length)
    }

    @Test
    fun keyIsCreatedOnceAndItsSignatureRecoversTheCardAddress() {
        // The second call must return the key made by the first, not create a new one in slot 1.
        val key = nfc.readPublicKeyOrCreateIfNotExists(tag, 1)!!
        assertEquals(key.getPublicKeyInHex(), nfc.readPublicKeyOrCreateIfNotExists(tag, 1)!!.getPublicKeyInHex())
        assertArrayEquals(card.publicKey(1), key.publicKey)
        val publicKey = key.getPublicKeyInHexWithoutPrefix()
        // Four different hashes make it likely that at least one raw signature has a high s or
        // leading zero bytes in r or s.
        repeat(4) { i ->
            val hash = Hash.sha3("transaction $i".toByteArray())
            val der = nfc.generateSignature(tag, 1, hash, null)!!.signature
            val r = Bytes.trimLeadingZeroes(EthereumUtils.extractR(der))
            // When s is above n/2, canonicalising replaces it with n − s; the signature stays
            // valid for the same key.
            val s = EthereumUtils.getCanonicalisedS(r, Bytes.trimLeadingZeroes(EthereumUtils.extractS(der)))
            // Only the low half of s is accepted by Ethereum.
            assertTrue(BigInteger(1, s) <= Sign.CURVE_PARAMS.n.shiftRight(1))
            // v is found by trying recovery against the known public key, since the card returns
            // only r and s.
            val v = EthereumUtils.getV(publicKey, hash, r, s)
            // r and s lose their leading zero bytes above (as RLP wants them); recovery takes 32 bytes.
            val recovered = Sign.signedMessageHashToKey(hash, Sign.SignatureData(v, pad32(r), pad32(s)))
            assertEquals(Keys.getAddress(publicKey), Keys.getAddress(recovered))
        }
    }

    @Test
    fun pinGuardsSigningAndCountsWrongTries() {
        nfc.readPublicKeyOrCreateIfNotExists(tag, 1)
        val puk = nfc.initializePinAndReturnPuk(tag, "1234".toByteArray())
        assertEquals(8, puk.size)
        // A second initialization must be refused, and the PIN stays "1234".
        expect<PinAlreadySetException> { nfc.initializePinAndReturnPuk(tag, "5678".toByteArray()) }
        val hash = Hash.sha3("x".toByteArray())
        // An empty PIN gives a different exception from a wrong one.
        expect<VerifyPinWrongException> { nfc.generateSignature(tag, 1, hash, ByteArray(0)) }
        expect<VerifyPinException> { nfc.generateSignature(tag, 1, hash, "0000".toByteArray()) }
        // One wrong PIN uses one of the three tries, leaving 2.
        assertEquals(2, card.pinTriesLeft)
        nfc.generateSignature(tag, 1, hash, "1234".toByteArray())
        // A correct PIN resets the count to 3.
        assertEquals(3, card.pinTriesLeft)

        // Changing the PIN also returns 8 bytes; the PIN is now "4321", so "1234" is wrong from
        // here on.
        assertEquals(8, nfc.changePin(tag, "1234".toByteArray(), "4321".toByteArray()).size)
        expect<ChangePinWrongException> { nfc.changePin(tag, "1234".toByteArray(), "9999".toByteArray()) }
        expect<ChangePinWrongException> { nfc.changePin(tag, "1234".toByteArray(), "9999".toByteArray()) }
        // The third wrong old PIN in a row, with 3 tries, locks the PIN.
        expect<ChangePinLockedException> { nfc.changePin(tag, "1234".toByteArray(), "9999".toByteArray()) }
        // Once locked, even the right PIN cannot sign until the PIN is unlocked.
        expect<UnlockPinException> { nfc.generateSignature(tag, 1, hash, "4321".toByteArray()) }
    }

    /**
     * Left-pads r or s to the 32 bytes that SignatureData needs.
     */
    private fun pad32(bytes: ByteArray) = Numeric.toBytesPadded(BigInteger(1, bytes), 32)

    /**
     * fail() throws an AssertionError, which is an Error and not an Exception, so the catch below
     * does not swallow it when the block throws nothing.
     */
    private inline fun <reified T : Exception> expect(block: () -> Unit) {
        try {
            block()
            fail("expected ${T::class.java.simpleName}")
        } catch (e: Exception) {
            // An exception of another type is thrown again, so the test fails with the real cause.
            if (e !is T) throw e
        }
    }
}
