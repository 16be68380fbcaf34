/*
 * Contract for address kinds, each giving an Int through displayNameRes.
 */
package com.ralvovel.functionx.xcard.common.utils

interface AddressType {
    val displayNameRes: Int
}
