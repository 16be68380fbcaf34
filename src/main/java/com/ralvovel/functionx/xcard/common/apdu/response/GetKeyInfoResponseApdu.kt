package com.ralvovel.functionx.xcard.common.apdu.response

import com.ralvovel.functionx.xcard.common.utils.ByteUtils

/**
 * Answer to GET KEY INFO: global signature counter (4 bytes), key signature counter (4 bytes),
 * then the uncompressed secp256k1 public key (65 bytes, starting with 04).
 */
class GetKeyInfoResponseApdu(respApdu: ByteArray?) : ResponseApdu(respApdu) {
    val globalSigCounter: Int
        get() = ByteUtils.bytesToInt(data.copyOfRange(0, 4))
    val sigCounter: Int
        get() = ByteUtils.bytesToInt(data.copyOfRange(4, 8))
    val publicKey: ByteArray
        get() = data.copyOfRange(8, data.size)

    fun getPublicKeyInHex(): String = ByteUtils.bytesToHex(publicKey)

    /** The 64-byte X and Y without the leading 04. */
    fun getPublicKeyInHexWithoutPrefix(): String = ByteUtils.bytesToHex(publicKey.copyOfRange(1, publicKey.size))
}
