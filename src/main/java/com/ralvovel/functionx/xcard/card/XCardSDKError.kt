/*
 * Defines a closed set of card errors, where each subclass fixes one numeric code that also
 * becomes the exception message. The custom message defaults to the code's text. Three subclasses
 * take a message in their constructor and override it, which changes what toString prints.
 */
package com.ralvovel.functionx.xcard.card

sealed class XCardSDKError private constructor(
    final override val code: Int,
) : Exception(code.toString()), XCardError {

    override var customMessage: String = code.toString()

    override val messageResId: Int? = null

    override fun toString(): String {
        // When the message still equals the code text, this prints the code and class name, for
        // example "10001: TagLost". Otherwise it prints only the custom message.
        return if (code.toString() == customMessage) "$code: ${this::class.java.simpleName}" else customMessage
    }

    class SelectApplication(customMessage: String): XCardSDKError(10000) {
        override var customMessage: String = customMessage
    }
    class TagLost : XCardSDKError(10001)
    class GenerateKeypairError : XCardSDKError(10002)
    class GetKeyInfoError : XCardSDKError(10003)
    class GenerateSignatureError : XCardSDKError(10003)
    class GenerateSignatureIndexError : XCardSDKError(10004)
    class NfcCardError(customMessage: String): XCardSDKError(10005) {
        override var customMessage: String = customMessage
    }

    class WrongPin : XCardSDKError(40013)
    class VerifyPin(customMessage: String) : XCardSDKError(40014) {
        override var customMessage: String = customMessage
    }
    class PinAlreadySet : XCardSDKError(40015)
    class ChangePin : XCardSDKError(40016)
    class UnLockPin: XCardSDKError(40017)
    class SetPin : XCardSDKError(40018)
    class ChangePinWrong : XCardSDKError(40019)
    class ChangePinLocked : XCardSDKError(40020)
    class ChangeNewPin: XCardSDKError(40021)
    class VerifyPinCancel: XCardSDKError(40022)
}
