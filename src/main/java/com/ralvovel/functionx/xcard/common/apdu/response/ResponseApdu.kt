package com.ralvovel.functionx.xcard.common.apdu.response

/**
 * A card's answer to one command: data bytes followed by the two status bytes SW1 SW2.
 * Subclasses read their fields from the start of the whole answer.
 */
open class ResponseApdu(respApdu: ByteArray?) {
    val bytes: ByteArray = respApdu ?: ByteArray(0)

    /** SW1SW2 as one number, for example 0x9000; -1 when the answer is shorter than two bytes. */
    val sW1SW2: Int
        get() = if (bytes.size < 2) -1
        else ((bytes[bytes.size - 2].toInt() and 0xFF) shl 8) or (bytes[bytes.size - 1].toInt() and 0xFF)

    /** The answer without its status bytes. */
    val data: ByteArray
        get() = if (bytes.size < 2) ByteArray(0) else bytes.copyOfRange(0, bytes.size - 2)

    val isSuccess: Boolean
        get() = sW1SW2 == SW_SUCCESS

    companion object {
        const val SW_SUCCESS = 0x9000
        const val SW_SECURITY_STATUS_NOT_SATISFIED = 0x6982
        const val SW_AUTHENTICATION_METHOD_BLOCKED = 0x6983
        const val SW_CONDITIONS_NOT_SATISFIED = 0x6985
        const val SW_WRONG_DATA = 0x6A80
        const val SW_NOT_ENOUGH_MEMORY = 0x6A84
        const val SW_REFERENCED_DATA_NOT_FOUND = 0x6A88
        const val SW_PIN_WRONG_PREFIX = 0x63C0
    }
}
