/*
 * Holds a card's identifiers, address, public keys, an optional puk and a mutable signature.
 * Equality and hashing are written by hand because data-class equality compares arrays by
 * reference.
 */
package com.ralvovel.functionx.xcard.card

data class Card(
    val cardId: String,
    val batchId: String,
    val address: String,
    val cardPublicKey: String,
    val cardPublicKeyFull: String,
    val puk: String? = null,
    var signature: ByteArray? = null
) {
    // Compares the signature by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Card

        if (cardId != other.cardId) return false
        if (batchId != other.batchId) return false
        if (address != other.address) return false
        if (cardPublicKey != other.cardPublicKey) return false
        if (cardPublicKeyFull != other.cardPublicKeyFull) return false
        if (puk != other.puk) return false
        // Two null signatures count as equal, while a null signature and a non-null one do not.
        if (signature != null) {
            if (other.signature == null) return false
            if (!signature.contentEquals(other.signature)) return false
        } else if (other.signature != null) return false

        return true
    }

    /**
     * Mirrors equals by using contentHashCode for the signature, so equal cards hash alike; the
     * factor 31 folds the fields in declaration order, and a null puk or signature contributes 0.
     */
    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + batchId.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + cardPublicKey.hashCode()
        result = 31 * result + cardPublicKeyFull.hashCode()
        result = 31 * result + (puk?.hashCode() ?: 0)
        result = 31 * result + (signature?.contentHashCode() ?: 0)
        return result
    }
}
