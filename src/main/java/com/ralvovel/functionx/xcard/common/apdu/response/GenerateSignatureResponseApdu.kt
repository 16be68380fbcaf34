package com.ralvovel.functionx.xcard.common.apdu.response

import com.ralvovel.functionx.xcard.common.utils.ByteUtils

/**
 * Answer to GENERATE SIGNATURE: global signature counter (4 bytes), key signature counter
 * (4 bytes), then the DER-encoded ECDSA signature.
 */
class GenerateSignatureResponseApdu(respApdu: ByteArray?) : ResponseApdu(respApdu) {
    val globalSigCounter: Int
        get() = ByteUtils.bytesToInt(data.copyOfRange(0, 4))
    val sigCounter: Int
        get() = ByteUtils.bytesToInt(data.copyOfRange(4, 8))
    val signature: ByteArray
        get() = data.copyOfRange(8, data.size)
}
