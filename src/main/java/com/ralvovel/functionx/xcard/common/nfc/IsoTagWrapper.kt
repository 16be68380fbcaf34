package com.ralvovel.functionx.xcard.common.nfc

import android.nfc.tech.IsoDep
import java.io.IOException

/**
 * Talks to an ISO-DEP card, connecting on the first command.
 */
class IsoTagWrapper private constructor(val isoDep: IsoDep) : NfcTranceiver {

    @Throws(IOException::class)
    override fun transceive(data: ByteArray): ByteArray {
        if (!isoDep.isConnected) {
            isoDep.connect()
        }
        return isoDep.transceive(data)
    }

    companion object {
        @JvmStatic
        fun of(isoDep: IsoDep): IsoTagWrapper = IsoTagWrapper(isoDep)
    }
}
