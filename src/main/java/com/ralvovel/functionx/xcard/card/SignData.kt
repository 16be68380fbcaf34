/*
 * Holds two nullable byte arrays, an optional hashed transaction, a key index that defaults to 1
 * and an optional pin. Equality and hashing compare the arrays by content, so two instances
 * holding the same bytes are equal.
 */
package com.ralvovel.functionx.xcard.card

data class SignData(
    val data: ByteArray?,
    val data2: ByteArray?,
    val hashedTransaction: ByteArray? = null,
    val keyIndex: Int = 1,
    val pin: ByteArray? = null
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignData

        // Each nullable array matches only when both sides are null or both hold the same bytes.
        // For example, data = [1] against other.data = null returns false.
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false
        if (data2 != null) {
            if (other.data2 == null) return false
            if (!data2.contentEquals(other.data2)) return false
        } else if (other.data2 != null) return false
        if (hashedTransaction != null) {
            if (other.hashedTransaction == null) return false
            if (!hashedTransaction.contentEquals(other.hashedTransaction)) return false
        } else if (other.hashedTransaction != null) return false
        if (keyIndex != other.keyIndex) return false
        if (pin != null) {
            if (other.pin == null) return false
            if (!pin.contentEquals(other.pin)) return false
        } else if (other.pin != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Mirrors equals so equal instances share a hash. Each null array adds 0, and keyIndex
        // enters as its raw value.
        var result = data?.contentHashCode() ?: 0
        result = 31 * result + (data2?.contentHashCode() ?: 0)
        result = 31 * result + (hashedTransaction?.contentHashCode() ?: 0)
        result = 31 * result + keyIndex
        result = 31 * result + (pin?.contentHashCode() ?: 0)
        return result
    }
}
