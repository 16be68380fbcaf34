package com.ralvovel.functionx.xcard.common.nfc

import java.io.IOException

/**
 * Sends one command APDU to a card and returns its whole answer, status bytes included.
 */
interface NfcTranceiver {
    @Throws(IOException::class)
    fun transceive(data: ByteArray): ByteArray
}
