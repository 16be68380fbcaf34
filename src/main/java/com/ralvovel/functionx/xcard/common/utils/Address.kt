/*
 * Pairs an address string with its type, which defaults to DefaultAddressType; the class is open
 * for subclassing.
 */
package com.ralvovel.functionx.xcard.common.utils

open class Address(val value: String, val type: AddressType = DefaultAddressType)
