/*
 * Callback pair for a submitted access code and for a dismissal.
 */
package com.ralvovel.functionx.xcard.card

interface OnAccessCodeListener {
    fun accessCodeSubmit(accessCode: String)
    fun onDismis()
}
