/*
 * Copies a card response into fixed-size arrays by byte position: the first 15 bytes go to
 * globalData and the next 6 to csnData, which getCSN returns as hex.
 */
package com.ralvovel.functionx.xcard.common.apdu.response

import com.ralvovel.functionx.xcard.common.utils.ByteUtils

class GetCSNDataResponseApdu(respApdu: ByteArray?) : ResponseApdu(respApdu) {
    var globalData: ByteArray = ByteArray(15)
    var csnData: ByteArray = ByteArray(6)

    init {
        // Response layout: global data followed by the CSN bytes
        for (i in respApdu!!.indices) {
            // Bytes from index 21 on are dropped, and a response shorter than 21 bytes leaves the
            // unfilled csnData slots at zero.
            if (i < globalData.size) {
                globalData[i] = respApdu[i]
            } else if (i < globalData.size + csnData.size) {
                csnData[i - globalData.size] = respApdu[i]
            }
        }
    }

    fun getCSN(): String {
        return ByteUtils.bytesToHex(csnData)
    }
}
