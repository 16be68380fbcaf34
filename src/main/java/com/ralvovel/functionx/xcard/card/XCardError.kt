/*
 * Declares an error contract: a numeric code, mutable message text and an optional message
 * resource id.
 */
package com.ralvovel.functionx.xcard.card

interface XCardError {
    val code: Int
    var customMessage: String
    val messageResId: Int?
}
