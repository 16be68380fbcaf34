/*
 * Runs NFC card sessions for an Android caller. scanProduct shows a NfcSessionDialog, waits for a
 * tag, opens it as IsoDep and hands it to NfcUtils for one operation, chosen by the SignData
 * fields. The operation is one of: sign a hashed transaction, set a first PIN, change a PIN, or,
 * with no SignData, read public key slot 1 and turn it into a checksummed Ethereum address with
 * web3j. Every outcome reaches the caller as a CompletionResult<Card>, and card exceptions are
 * mapped onto XCardSDKError types. The shared nfcManager reading flag is set while a card is being
 * used and cleared on each exit path.
 */
package com.ralvovel.functionx.xcard.card

import android.content.Context
import android.nfc.tech.IsoDep
import android.util.Log

import com.ralvovel.functionx.xcard.nfcManager
import com.ralvovel.functionx.xcard.common.exception.ChangeNewPinException
import com.ralvovel.functionx.xcard.common.exception.ChangePinException
import com.ralvovel.functionx.xcard.common.exception.ChangePinLockedException
import com.ralvovel.functionx.xcard.common.exception.ChangePinWrongException
import com.ralvovel.functionx.xcard.common.exception.GenerateKeypairException
import com.ralvovel.functionx.xcard.common.exception.GenerateSignatureException
import com.ralvovel.functionx.xcard.common.exception.GenerateSignatureIndexException
import com.ralvovel.functionx.xcard.common.exception.GetKeyInfoException
import com.ralvovel.functionx.xcard.common.exception.NfcCardException
import com.ralvovel.functionx.xcard.common.exception.PinAlreadySetException
import com.ralvovel.functionx.xcard.common.exception.SelectApplicationException
import com.ralvovel.functionx.xcard.common.exception.SetPinException
import com.ralvovel.functionx.xcard.common.exception.UnlockPinException
import com.ralvovel.functionx.xcard.common.exception.VerifyPinException
import com.ralvovel.functionx.xcard.common.exception.VerifyPinWrongException
import com.ralvovel.functionx.xcard.common.nfc.CompletionResult
import com.ralvovel.functionx.xcard.common.nfc.IsoTagWrapper
import com.ralvovel.functionx.xcard.common.nfc.NfcUtils
import com.ralvovel.functionx.xcard.common.utils.ByteUtils
import com.ralvovel.functionx.xcard.common.utils.playScanCardSound
import com.ralvovel.functionx.xcard.common.utils.postUI

import org.web3j.crypto.Keys

/**
 * Holds only an optional Context; each call builds its own dialogs, and the only state shared
 * between calls is the global nfcManager.
 */
class XCardSdkManager {

    /**
     * Null when built with the no-argument constructor; scanProduct and showInputAccessCode
     * dereference it with !!, so they throw NullPointerException unless the Context constructor
     * was used.
     */
    private var mContext: Context?=null

    /**
     * @param context current Android Context
     */
    constructor(context: Context){
        mContext=context
    }

    constructor()

    /**
     * Waits for an NFC card and either reads it or runs an operation on it.
     * @param data null to read the card's public key and address,
     * otherwise signs the hashed transaction, initializes the PIN or changes the PIN.
     * @param callback receives the resulting Card or an error
     */
    fun scanProduct(data: SignData? ,callback: ((CompletionResult<Card>) -> Unit)){
        // Cleared before the listener is registered, so a new scan starts from the not-reading
        // state.
        nfcManager.setReading(false)
        val nfcSessionDialog=NfcSessionDialog(mContext!!)
        // Any Exception raised while talking to the card is caught below and turned into a Failure
        // for callback instead of propagating to nfcManager.
        nfcManager.addTagDiscoveredListener {
            var isoDep: IsoDep? = null
            try {
                nfcSessionDialog.showProgress()
                isoDep = IsoDep.get(it)
                val card: Card?
                if (isoDep != null) {
                    mContext!!.playScanCardSound()
                    // Set only after a usable IsoDep exists, so the TagLost branch below never
                    // sets it.
                    nfcManager.setReading(true)
                    val nfcUtils = NfcUtils()
                    //===============Get the SerialNumber===========
                    Log.i("====GETcsnData=====","===========")
                    // The CSN is read and logged only; it does not feed into the returned Card.
                    val csnData=nfcUtils.getCSNData(IsoTagWrapper.of(isoDep))
                    if(csnData!=null)
                        Log.i("====csnData=====","CSN="+csnData.getCSN())
                    //===============Get the SerialNumber===========
                    if(data!=null) {
                        Log.i("====scanProduct=====",data.toString())
                        // A hashedTransaction takes priority: when it is present, data.pin is used
                        // for signing and data.data and data.data2 are not examined.
                        if(data.hashedTransaction!=null) {
                            val publicKeyAndSignature = nfcUtils.generateSignature(
                                IsoTagWrapper.of(isoDep),
                                data.keyIndex,
                                data.hashedTransaction,
                                data.pin
                            )
                            // A null result throws NullPointerException here, which the catch
                            // block reports as NfcCardError because it matches no listed type.
                            val signature = publicKeyAndSignature!!.signature
                            // Only the signature field is filled; every other Card field stays an
                            // empty string.
                            card = Card("", "", "", "", "", "", signature)
                            callbackResult(isoDep, nfcSessionDialog, callback, card)
                            return@addTagDiscoveredListener
                        }
                        // data alone means first PIN set-up, and the card's returned PUK is stored
                        // as hex in puk. Any other combination goes to changePin with data as the
                        // old PIN and data2 as the new one, and its returned bytes also land in
                        // puk.
                        if(data.data!=null&&data.data2==null){
                            val oldPinForCard =ByteUtils.bytesToHex(nfcUtils.initializePinAndReturnPuk(IsoTagWrapper.of(isoDep),data.data))
                            card = Card("", "", "", "", "", puk=oldPinForCard)
                            callbackResult(isoDep, nfcSessionDialog, callback, card)
                            return@addTagDiscoveredListener
                        }else{
                            val oldPinForCard =ByteUtils.bytesToHex(nfcUtils.changePin(IsoTagWrapper.of(isoDep),oldPin = data.data,newPin = data.data2))
                            card = Card("", "", "", "", "", puk=oldPinForCard)
                            callbackResult(isoDep, nfcSessionDialog, callback, card)
                            return@addTagDiscoveredListener
                        }
                    }


                    //Read the public key at index 0x01, creating the key pair if it does not exist yet
                    val pubKeyStringFull = nfcUtils.readPublicKeyOrCreateIfNotExists(
                        IsoTagWrapper.of(isoDep),
                        1
                    )?.getPublicKeyInHex()
                    // Slot 1 is read a second time to get the key without its prefix, the form
                    // passed to Keys.getAddress, which hashes it with Keccak-256 and keeps the
                    // last 20 bytes; the full form above is only logged and stored in
                    // cardPublicKeyFull.
                    val pubKeyString = nfcUtils.readPublicKeyOrCreateIfNotExists(
                        IsoTagWrapper.of(isoDep),
                        1
                    )?.getPublicKeyInHexWithoutPrefix()
                    //derive the address from the public key
                    val address = Keys.getAddress(pubKeyString)
                    //convert the address into checksum format
                    val ethAddress = Keys.toChecksumAddress(address)
                    Log.i("=====ethAddress===",ethAddress+"=="+pubKeyStringFull)
                    card= Card("", "", address=ethAddress, cardPublicKey = pubKeyString.toString(), cardPublicKeyFull = pubKeyStringFull.toString())
                    // Success follows the same timing as callbackResult: the success state shows
                    // for 2800 ms, then the dialog closes, and 400 ms later, about 3200 ms after
                    // the scan, the callback runs and the reading flag is cleared.
                    isoDep.close()
                    nfcSessionDialog.scanSuccess()
                    postUI(2800){
                        nfcSessionDialog.dismiss()
                        postUI(400){
                            callback.invoke(CompletionResult.Success(card))
                            nfcManager.setReading(false)
                        }
                    }
                }else{
                    // Reported at once, without the 2800 and 400 ms delays used elsewhere, and
                    // this branch does not dismiss the dialog.
                    callback.invoke(CompletionResult.Failure(XCardSDKError.TagLost()))
                    nfcManager.setReading(false)
                }
            } catch (e: Exception) {
                Log.i("message",e.message.toString())
                // runCatching keeps a failure in close() from escaping the catch block, so the
                // original exception e is still the one reported.
                runCatching { isoDep?.close() }
                // Failures go through the same dialog sequence and delays as success; only the
                // callback payload differs.
                nfcSessionDialog.scanSuccess()
                postUI(2800){
                    nfcSessionDialog.dismiss()
                    postUI(400){
                        // when takes the first branch that matches, so a more specific exception
                        // type must stay above any type it extends. Exception types not listed
                        // here are reported as NfcCardError.
                        when(e){
                            is GenerateKeypairException -> callback.invoke(CompletionResult.Failure(XCardSDKError.GenerateKeypairError()))
                            is GetKeyInfoException -> callback.invoke(CompletionResult.Failure(XCardSDKError.GetKeyInfoError()))
                            is GenerateSignatureException -> callback.invoke(CompletionResult.Failure(XCardSDKError.GenerateSignatureError()))
                            is GenerateSignatureIndexException -> callback.invoke(CompletionResult.Failure(XCardSDKError.GenerateSignatureIndexError()))
                            is VerifyPinWrongException -> callback.invoke(CompletionResult.Failure(XCardSDKError.WrongPin()))
                            is SetPinException -> callback.invoke(CompletionResult.Failure(XCardSDKError.SetPin()))
                            is ChangePinException -> callback.invoke(CompletionResult.Failure(XCardSDKError.ChangePin()))
                            is PinAlreadySetException -> callback.invoke(CompletionResult.Failure(XCardSDKError.PinAlreadySet()))
                            is ChangePinLockedException -> callback.invoke(CompletionResult.Failure(XCardSDKError.ChangePinLocked()))
                            is ChangePinWrongException -> callback.invoke(CompletionResult.Failure(XCardSDKError.ChangePinWrong()))
                            is ChangeNewPinException -> callback.invoke(CompletionResult.Failure(XCardSDKError.ChangeNewPin()))
                            is VerifyPinException -> callback.invoke(CompletionResult.Failure(XCardSDKError.VerifyPin(e.message)))
                            is UnlockPinException -> callback.invoke(CompletionResult.Failure(XCardSDKError.UnLockPin()))
                            is SelectApplicationException -> callback.invoke(CompletionResult.Failure(XCardSDKError.SelectApplication(e.message)))
                            is NfcCardException -> callback.invoke(CompletionResult.Failure(XCardSDKError.NfcCardError(e.message)))
                            else -> callback.invoke(CompletionResult.Failure(XCardSDKError.NfcCardError(e.message.toString())))
                        }
                        nfcManager.setReading(false)
                    }
                }
            }
        }
        // The dialog is shown after the listener is registered. Its dismiss listener also clears
        // the reading flag, so any closing of the dialog, including the delayed dismiss at 2800
        // ms, ends the reading state before the 400 ms callback step clears it again.
        nfcSessionDialog.show()
        nfcSessionDialog.setOnDismissListener {
            nfcManager.setReading(false)
        }
    }

    /**
     * Shared finishing step for the sign and PIN branches: it closes the tag, then runs the same
     * 2800 ms plus 400 ms sequence before delivering card as Success. nfcDialog must be non-null
     * despite its nullable type, because of the !!.
     */
    private fun callbackResult(isoDep: IsoDep, nfcDialog: NfcSessionDialog?, callback: ((CompletionResult<Card>) -> Unit), card: Card){
        isoDep.close()
        nfcDialog!!.scanSuccess()
        postUI(2800){
            nfcDialog!!.dismiss()
            postUI(400){
                callback.invoke(CompletionResult.Success(card))
                nfcManager.setReading(false)
            }
        }
    }

    /**
     * @param callback receives the entered access code, or a VerifyPinCancel failure when the dialog is dismissed
     */
    fun showInputAccessCode(callback: ((CompletionResult<String>) -> Unit)){
        val dialog: AccessCodeDialog =AccessCodeDialog(mContext!!)
        dialog.show()
        // codeEntered is set before dismiss(), so the dismiss listener, which runs on every
        // dismissal, can tell a submitted code from a cancel and reports only one of the two.
        var codeEntered = false
        dialog.setOnAccessCodeListener {
            codeEntered = true
            dialog.dismiss()
            callback.invoke(CompletionResult.Success(it))
        }
        // Any dismissal without a submitted code leaves codeEntered false, which yields a
        // VerifyPinCancel failure.
        dialog.setOnDismissListener {
            if (!codeEntered) {
                callback.invoke(CompletionResult.Failure(XCardSDKError.VerifyPinCancel()))
            }
        }
    }
}
