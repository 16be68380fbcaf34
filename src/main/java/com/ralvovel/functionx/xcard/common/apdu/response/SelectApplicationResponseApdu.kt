/*
 * Copies a card response into three fixed-size arrays by byte position: a 1-byte PIN, a 10-byte
 * cardID and a 7-byte verionString. Each getter returns its array as hex.
 */
package com.ralvovel.functionx.xcard.common.apdu.response

import com.ralvovel.functionx.xcard.common.utils.ByteUtils

class SelectApplicationResponseApdu(respApdu: ByteArray) : ResponseApdu(respApdu) {
    protected var PIN: ByteArray = ByteArray(1)
    protected var cardID: ByteArray = ByteArray(10)
    protected var verionString: ByteArray = ByteArray(7)

    init {
        // Response layout: PIN, then card ID, then version bytes
        for (i in respApdu.indices) {
            if (i < PIN.size) {
                PIN[i] = respApdu[i]
            } else if (i < PIN.size + cardID.size) {
                cardID[i - PIN.size] = respApdu[i]
            } else if (i < PIN.size + cardID.size + verionString.size) {
                // Index 0 goes to PIN, indices 1 to 10 to cardID and 11 to 17 to verionString.
                // Later bytes are ignored, and missing bytes stay zero.
                verionString[i - PIN.size - cardID.size] = respApdu[i]
            }
        }
    }

    fun getPIN(): String {
        return ByteUtils.bytesToHex(PIN)
    }

    fun getCardID(): String {
        return ByteUtils.bytesToHex(cardID)
    }

    fun getVersion(): String {
        return ByteUtils.bytesToHex(verionString)
    }
}
