/*
 * Fallback type that Address uses by default; its displayNameRes getter always returns 0.
 */
package com.ralvovel.functionx.xcard.common.utils

object DefaultAddressType : AddressType {
    override val displayNameRes: Int
        get() = 0
}
