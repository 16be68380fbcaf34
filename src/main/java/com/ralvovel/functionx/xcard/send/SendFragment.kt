/*
 * Runs a send screen that takes a recipient and an amount, then signs and broadcasts a transfer by
 * tapping an NFC card. While the fragment is started, the wallet store feeds the sender address,
 * the public key and the currency symbol into fields through newState. Tapping send opens an NFC
 * dialog whose tag listener picks a Tron, a RALVOVEL or an Ethereum-style path from that symbol.
 * Each path reads the text fields, has the card sign a hash, broadcasts, toasts the result and
 * pops back. PIN exceptions instead close the dialog and restart the scan with an access code the
 * user enters.
 */
package com.ralvovel.functionx.xcard.send

import android.content.Intent
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.protobuf.ByteString
import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.enums.MsgType
import com.ralvovel.core.ethereum.EthereumService
import com.ralvovel.core.factory.TransationData
import com.ralvovel.core.factory.TransationFactory
import com.ralvovel.core.factory.TransationResult
import com.ralvovel.core.fxcore.FunctionXTransationData
import com.ralvovel.core.fxcore.FxCoreTransation
import com.ralvovel.core.model.AmountModel
import com.ralvovel.core.model.TronFee
import com.ralvovel.core.tron.TronTransation
import com.ralvovel.core.tron.TronTransationData
import com.ralvovel.core.tron.TronTranserType
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.card.NfcSessionDialog
import com.ralvovel.functionx.xcard.common.exception.VerifyPinException
import com.ralvovel.functionx.xcard.common.exception.VerifyPinWrongException
import com.ralvovel.functionx.xcard.common.extensions.dispatchOnMain
import com.ralvovel.functionx.xcard.common.nfc.IsoTagWrapper
import com.ralvovel.functionx.xcard.common.nfc.NfcTranceiver
import com.ralvovel.functionx.xcard.common.nfc.NfcUtils
import com.ralvovel.functionx.xcard.common.redux.global.GlobalAction
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.common.utils.ByteUtils
import com.ralvovel.functionx.xcard.common.utils.EthereumUtils
import com.ralvovel.functionx.xcard.common.utils.playScanCardSound
import com.ralvovel.functionx.xcard.common.utils.postUI
import com.ralvovel.functionx.xcard.common.utils.toCompressedPublicKey
import com.ralvovel.functionx.xcard.home.ScanQrCodeActivity
import com.ralvovel.functionx.xcard.nfcManager
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.wallet.redux.WalletState

import cosmos.base.abci.v1beta1.Abci
import cosmos.base.v1beta1.CoinOuterClass
import cosmos.tx.v1beta1.ServiceOuterClass
import cosmos.tx.v1beta1.TxOuterClass

import io.functionx.Client
import io.functionx.acc.AccKey
import io.functionx.config.Config

import java.math.BigDecimal
import java.math.BigInteger
import java.util.HashMap

import org.bitcoinj.core.Sha256Hash
import org.rekotlin.StoreSubscriber
import org.tron.common.crypto.ECKey
import org.tron.common.crypto.Hash
import org.tron.common.utils.AddressHelper
import org.tron.protos.Protocol
import org.tron.protos.contract.Common
import org.web3j.utils.Convert

/**
 * The store subscription lasts only from onStart to onStop, so the fields below hold the values
 * from the latest wallet state delivered in that window.
 */
class SendFragment : Fragment(R.layout.fragment_send), StoreSubscriber<WalletState> {
    /**
     * Sender address from the wallet state, passed as the from address on the Ethereum-style path;
     * null until the first newState.
     */
    private var fromAddress: String? = null
    /**
     * Public key with its first two characters removed, set in newState; the Tron and
     * Ethereum-style signing steps pass this form on.
     */
    private var pubKeyString: String? = null
    /**
     * Public key as delivered by the store; the Tron sender address and the RALVOVEL compressed
     * key both derive from it, and both paths assert it is non-null.
     */
    private var pubKeyFullString: String? = null
    /**
     * Symbol of the selected wallet's currency. It is read when a tag is discovered, not when send
     * is tapped, so a state change in between changes the path taken.
     */
    private var currencySymbol: String? = null
    /**
     * Reassigned on every scanCardToSend call; the tag listener and every send path close or
     * update whichever dialog was assigned last.
     */
    private lateinit var nfcDialog: NfcSessionDialog

    override fun onStart() {
        super.onStart()
        // skipRepeats compares walletState by equality, so newState fires only when that slice
        // changes, not on every store update.
        store.subscribe(this) {
            it.skipRepeats { oldState, newState ->
                oldState.walletState == newState.walletState
            }.select { state ->
                state.walletState
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the subscribe in onStart; after this no further newState call reaches the
        // fragment.
        store.unsubscribe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener {
                store.dispatch(NavigationAction.PopBackTo())
            }
        }
        requireView().findViewById<MaterialButton>(R.id.btnSend)
            .apply {
                setOnClickListener {
                    // Both fields are checked only for emptiness. A non-numeric amount passes here
                    // and fails later inside the chosen send path, which toasts the exception
                    // message.
                    if (requireView().findViewById<TextInputEditText>(R.id.etAddressOrPayId).text.toString().isEmpty()) {
                        requireView().findViewById<TextInputEditText>(R.id.etAddressOrPayId).error =
                            "Please Input Address!"
                        return@setOnClickListener
                    }
                    if (requireView().findViewById<TextInputEditText>(R.id.etAmountToSend).text.toString().isEmpty()) {
                        requireView().findViewById<TextInputEditText>(R.id.etAmountToSend).error =
                            "Please Input Amount!"
                        return@setOnClickListener
                    }
                    // Starts the card flow with an empty PIN.
                    scanCardToSend("")
                }
            }

        requireView().findViewById<Chip>(R.id.chipNormal).apply {
            isCheckable = true
            isChecked = true
        }
        requireView().findViewById<ImageView>(R.id.imvQrCode).apply {
            setOnClickListener {
                // The scanned text returns through onActivityResult under this same request code.
                this@SendFragment.startActivityForResult(
                    Intent(requireContext(), ScanQrCodeActivity::class.java),
                    ScanQrCodeActivity.SCAN_QR_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Resets the reading flag, then registers a tag listener that picks the send path from the
     * currency symbol at scan time: "TRX" goes to Tron, "RALVOVEL" goes to the FX path, and
     * everything else takes the EVM path. The send button passes an empty PIN. After a PIN error
     * the entered access code is passed back in here.
     */
    fun scanCardToSend(pin: String) {
        // Cleared before a new dialog opens; the generic error branches of the send methods clear
        // it again after a failed send.
        nfcManager.isReading = false
        nfcDialog = NfcSessionDialog(requireContext()).apply {
            // The send methods called from this listener talk to the card and the node directly,
            // and push UI changes through postUI.
            nfcManager.addTagDiscoveredListener {
                nfcDialog.showProgress()
                context.playScanCardSound()
                // Matching is exact and case-sensitive. Any other symbol, including null before
                // the first state arrives, takes the Ethereum-style path.
                when (currencySymbol) {
                    "TRX" -> {
                        val isoDep = IsoDep.get(it)
                        sendTronTransactionAndShowFeedback(
                            isoDep,
                            pin
                        )
                    }
                    "RALVOVEL" -> {
                        val isoDep = IsoDep.get(it)
                        sendRALVOVELTransactionAndShowFeedback(
                            isoDep,
                            pin
                        )
                    }
                    else -> {
                        val isoDep = IsoDep.get(it)
                        sendTransactionAndShowFeedback(
                            isoDep,
                            pin
                        )
                    }
                }
            }
        }
        nfcDialog.show()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored, and an absent or empty scan result leaves
        // the address field unchanged.
        if (requestCode != ScanQrCodeActivity.SCAN_QR_REQUEST_CODE) return
        var qrString = data?.getStringExtra(ScanQrCodeActivity.SCAN_RESULT).orEmpty()
        if (qrString.isEmpty()) return
        // Runs 200 ms later on the QR icon's view. Every "ethereum:" is removed, then the text is
        // cut at the first "?" and then at the first "@", so "ethereum:0xAb12@1?value=5" becomes
        // "0xAb12@1" and then "0xAb12".
        requireView().findViewById<ImageView>(R.id.imvQrCode).postDelayed({
            qrString = qrString.replace("ethereum:", "")
            if (qrString.indexOf("?") != -1){
                qrString = qrString.substring(0, qrString.indexOf("?"))
            }
            if (qrString.indexOf("@") != -1){
                qrString = qrString.substring(0, qrString.indexOf("@"))
            }
            requireView().findViewById<TextInputEditText>(R.id.etAddressOrPayId).setText(qrString)
        }, 200)
    }

    override fun newState(state: WalletState) {
        // Each field is overwritten on every delivered wallet state, so a tag read afterwards uses
        // the newest address, key and symbol.
        fromAddress = state.address
        pubKeyFullString = state.publicKey
        // Drops the first two characters of the public key. pubKeyString is used for EVM and Tron
        // signing, while the full form is used for the Tron address and the RALVOVEL key. A null
        // key or a null selected wallet throws here.
        pubKeyString = state.publicKey!!.substring(2)
        currencySymbol = state.selectedWallet!!.currencyData.currencySymbol
        // The currency label is set through postUI and re-reads selectedWallet from the same state
        // object.
        postUI {
            requireView().findViewById<TextView>(R.id.tvAmountCurrency).apply {
                text = state.selectedWallet!!.currencyData.currencySymbol
            }
        }
    }

    private fun sendTransactionAndShowFeedback(isoDep: IsoDep, pin: String) {
        // Returns before any card or network work when the address field is not found in the view;
        // the NFC dialog is left open in that case.
        if (requireView().findViewById<TextInputEditText>(R.id.etAddressOrPayId) == null) {
            return
        }
        val toAddress =
            requireView().findViewById<TextInputEditText>(R.id.etAddressOrPayId).text.toString()
        val amount =
            requireView().findViewById<TextInputEditText>(R.id.etAmountToSend).text.toString()
        try {
        // Convert.toWei scales ether units by 10^18, so "1.5" becomes 1500000000000000000. An
        // unparsable amount throws here and lands in the generic catch branch.
        val amountWei = Convert.toWei(
            if (amount == "") "0" else amount,
            Convert.Unit.ETHER
        )
        // Defaults for every symbol below. Only AVAX replaces the gas price, and the gas limit
        // stays the same for all.
        var gasPrice = BigDecimal(15000000000L)
        val gasLimit = BigDecimal(25000)
        // For a symbol not listed in the when, chainId stays 0 and rpc stays null, and both are
        // passed on unchanged.
        var chainId = 0L
        var rpc: String? = null
        when (currencySymbol) {
            "BNB" -> {
                chainId = EthereumService.getInstance(Coin.BINANCE_SMART_CHAIN).chainId
                rpc = Coin.BINANCE_SMART_CHAIN.nodeUrl
                postUI { ToastUtil.toastMessage("Sending BSC transaction..") }
            }
            "ETH" -> {
                chainId = EthereumService.getInstance(Coin.ETHEREUM).chainId
                rpc = Coin.ETHEREUM.nodeUrl
                postUI { ToastUtil.toastMessage("Sending ETH transaction..") }
            }
            "AVAX" -> {
                chainId = EthereumService.getInstance(Coin.AVAX_C).chainId
                rpc = Coin.AVAX_C.nodeUrl
                gasPrice = BigDecimal(25000000000L)
                postUI { ToastUtil.toastMessage("Sending AVAX transaction..") }
            }
            "MATIC" -> {
                chainId = EthereumService.getInstance(Coin.POLYGON).chainId
                rpc = Coin.POLYGON.nodeUrl
                postUI { ToastUtil.toastMessage("Sending MATIC transaction..") }
            }
            "RALVOVEL" -> {
                rpc = Coin.FX_RALVOVEL.nodeUrl
                postUI { ToastUtil.toastMessage("Sending RALVOVEL transaction..") }
            }
        }
            // Passes the trimmed public key, key index 1 and the PIN as UTF-8 bytes so the card
            // can sign. The first element of the returned pair carries either an error or the
            // transaction hash.
            val transactionResponse = EthereumUtils.sendTransaction(
                gasPrice.toBigInteger(),
                gasLimit.toBigInteger(),
                fromAddress,
                toAddress,
                amountWei.toBigInteger(),
                isoDep,
                pubKeyString,
                "",
                rpc,
                chainId, 1, pin.toByteArray(Charsets.UTF_8)
            )
            val txHash =
                String.format("Send transaction finished with Hash: %s", transactionResponse.first.transactionHash)
            Log.d("Send Transaction", txHash)
            // A node error is only toasted. The dialog still closes and the screen still pops back
            // below, as on success.
            if (transactionResponse.first.error != null) {
                postUI { ToastUtil.toastMessage((transactionResponse.first.error.message)) }
            } else {
                postUI {
                    // Only the success branch hides the progress bar.
                    requireView().findViewById<ProgressBar>(R.id.mprogress).visibility = View.GONE
                    ToastUtil.toastMessage("Send Success.  hash:" +transactionResponse.first.transactionHash)
                }
            }
            nfcDialog.scanSuccess()
            nfcDialog.dismiss()
            store.dispatch(NavigationAction.PopBackTo())
        }catch (e : Exception){
            // Both PIN exceptions close the dialog and request an access code. Its success
            // callback restarts scanCardToSend with that code, and its cancel callback does
            // nothing, so the screen stays open. Any other exception toasts its message, clears
            // isReading and pops back.
            nfcDialog.scanSuccess()
            nfcDialog.dismiss()
            if (e is VerifyPinWrongException) {
                postUI {
                    ToastUtil.toastMessage("Please enter PIN code!")
                    store.dispatchOnMain(GlobalAction.InputAccessCode({ mAccessCode ->
                        scanCardToSend(mAccessCode)
                    }, {

                    }))
                }
            } else if (e is VerifyPinException) {
                postUI {
                    ToastUtil.toastMessage("Authentication failed, PIN is not valid!")
                    store.dispatchOnMain(GlobalAction.InputAccessCode({ mAccessCode ->
                        scanCardToSend(mAccessCode)
                    }, {

                    }))
                }
            } else {
                postUI {
                    ToastUtil.toastMessage(e.message)
                    nfcManager.isReading = false
                    store.dispatch(NavigationAction.PopBackTo())
                }
            }
        }
    }

    private fun sendTronTransactionAndShowFeedback(isoDep: IsoDep, pin: String) {
        if (requireView().findViewById<TextInputEditText>(R.id.etAddressOrPayId) == null) {
            return
        }
        postUI {
            ToastUtil.toastMessage("Sending TRON transaction..")
        }
        val toAddress =
            requireView().findViewById<TextInputEditText>(R.id.etAddressOrPayId).text.toString()
        val valueStr =
            requireView().findViewById<TextInputEditText>(R.id.etAmountToSend).text.toString()
        // Computed before the try. restoreDigitalBalance catches its own parse errors and returns
        // "0" for bad input.
        val digitalBalance: String = restoreDigitalBalance(Coin.TRON.decimals, valueStr)
        // The Base58 sender address comes from the full public key and is computed outside the
        // try, so an exception here bypasses this method's handlers.
        val address = AddressHelper.publicKeyToBase58Address(pubKeyFullString)
        val tronTransation = TransationFactory.getInstance()
            .createTransationFactory(Coin.TRON) as TronTransation
        try {
            // The Tron amount comes from restoreDigitalBalance with Coin.TRON.decimals, so it is
            // an integer string in the smallest unit. Unparsable input throws here first.
            BigDecimal(valueStr)
            // A TRANSFER from the derived address to the typed address, with a fixed fee limit and
            // the amount in smallest units.
            val transationData = TronTransationData().apply {
                tronTranserType = TronTranserType.TRANSFER
                feeLimit = "10000000"
                amount = digitalBalance
                from = address
                to = toAddress
                resourceCode = Common.ResourceCode.ENERGY
            }
            // A fixed TronFee is attached to the transaction data before the transaction is built
            // from it.
            val fee = TronFee().apply {
                this.fee = 1000000
                this.bandwidth = 1500
            }
            transationData.tronFee = fee
                // The non-null assertion turns a null built transaction into an exception, which
                // the generic branch below handles.
                val transaction: Protocol.Transaction = tronTransation.getTransactionType(
                    transationData
                )!!

                // Signs with the trimmed public key and key index 1; the returned copy carries the
                // card's signatures.
                val finalTransaction =
                    signTransaction(transaction, isoDep, pubKeyString!!, 1, pin.toByteArray(Charsets.UTF_8))
                val transationResult: TransationResult =
                    tronTransation.sendTransationForXPassCard(
                        finalTransaction
                    )
                Log.d(
                    "SendFragment",
                    String.format(
                        "sending TRX transaction finished with Hash: %s",
                        transationResult.hash
                    ) + "===" + transationResult.msg + "====" + transationResult.code
                )
                // Only code -1 counts as failure. Any other code, null included, is reported as
                // success with the hash.
                if (transationResult.code != null && transationResult.code == -1) {
                    postUI {
                        ToastUtil.toastMessage(transationResult.msg)
                    }
                } else {
                    postUI {
                        ToastUtil.toastMessage(
                            getString(R.string.send_success) + " hash:" + transationResult.hash
                        )
                    }
                }
            // The dialog closes and the screen pops back after either outcome.
            nfcDialog.scanSuccess()
            nfcDialog.dismiss()
            store.dispatch(NavigationAction.PopBackTo())
        }catch (e : Exception){
            // Handles errors the same way as the Ethereum-style path: PIN exceptions prompt for an
            // access code and rescan, and anything else toasts, clears isReading and pops back.
            nfcDialog.scanSuccess()
            nfcDialog.dismiss()
            if (e is VerifyPinWrongException) {
                postUI {
                    ToastUtil.toastMessage("Please enter PIN code!")
                    store.dispatchOnMain(GlobalAction.InputAccessCode({ mAccessCode ->
                        scanCardToSend(mAccessCode)
                    }, {

                    }))
                }
            } else if (e is VerifyPinException) {
                postUI {
                    ToastUtil.toastMessage("Authentication failed, PIN is not valid!")
                    store.dispatchOnMain(GlobalAction.InputAccessCode({ mAccessCode ->
                        scanCardToSend(mAccessCode)
                    }, {

                    }))
                }
            } else {
                postUI {
                    ToastUtil.toastMessage(e.message)
                    nfcManager.isReading = false
                    store.dispatch(NavigationAction.PopBackTo())
                }
            }
        }
    }
    /**
     * Converts a decimal amount string into smallest units by multiplying by 10^decimals and
     * printing without an exponent. (6, "1.5") gives 1.5 × 1000000 = "1500000", and (18, "2")
     * gives "2000000000000000000". Input with more fractional digits than decimals keeps a
     * fraction: (6, "0.0000001") gives "0.1". Empty or unparsable input is caught, logged and
     * returns "0".
     */
    fun restoreDigitalBalance(decimals: Int, amount: String): String {
        var finalAmount = "0"
        try {
            var newAmount: String =
                BigDecimal(amount).multiply(BigDecimal.TEN.pow(decimals)).stripTrailingZeros()
                    .toPlainString()
            // After stripTrailingZeros, a plain string containing a dot no longer ends in 0. This
            // branch acts only if zeros remain: it strips them and then any bare trailing dot.
            if (newAmount.contains(".")) {
                if (newAmount.endsWith("0")) {
                    newAmount = newAmount.replace("0+?$".toRegex(), "")
                    newAmount = newAmount.replace("[.]$".toRegex(), "")
                }
            }
            finalAmount = newAmount
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalAmount
    }
    /**
     * Signs a Tron transaction on the card. For each contract it asks the card for a signature
     * over the raw-data hash, splits that signature into r and s, canonicalises s, derives v with
     * the public key, and appends the encoded signature to a builder copy. A null or empty card
     * signature adds nothing for that contract, so the result can carry fewer signatures than
     * contracts.
     */
    private fun signTransaction(
        transaction: Protocol.Transaction, isoTag: IsoDep,
        publicKey: String, keyIndex: Int, accessCode: ByteArray?
    ): Protocol.Transaction {
        // Signatures go onto this builder copy, so the original transaction passed in is left
        // unchanged.
        val transactionBuilderSigned: Protocol.Transaction.Builder = transaction.toBuilder()
        val transactionHash: ByteArray =
            Hash.sha256(transaction.rawData.toByteArray())
        val contracts: List<Protocol.Transaction.Contract> = transaction.rawData.contractList
        var i = 0
        val size = contracts.size
        // The card signs the same raw-data hash once per contract
        while (i < size) {
            i++
            Log.d(
                "SendFragment", String.format(
                    "transaction: %s",
                    ByteUtils.bytesToHex(transactionHash)
                )
            )
            val signedTransaction = NfcUtils().generateSignature(
                IsoTagWrapper.of(
                    isoTag
                ) as NfcTranceiver, keyIndex, transactionHash, accessCode
            )
            if (signedTransaction != null && signedTransaction.signature.isNotEmpty()) {
                Log.d(
                    "SendFragment", String.format(
                        "signed transaction: %s",
                        ByteUtils.bytesToHex(signedTransaction.signature)
                    )
                )

                val signature: ByteArray = signedTransaction.signature
                // r and s are taken from the card's signature bytes with leading zero bytes
                // removed.
                val r =
                    org.web3j.utils.Bytes.trimLeadingZeroes(EthereumUtils.extractR(signature))
                val sValue =
                    org.web3j.utils.Bytes.trimLeadingZeroes(EthereumUtils.extractS(signature))
                // s is replaced by its canonical form before v is computed, so v is found for the
                // same r and s that are stored.
                val s = EthereumUtils.getCanonicalisedS(r, sValue)
                val v =
                    EthereumUtils.getV(publicKey, transactionHash, r, s)
                Log.d("SendFragment", String.format("v: %s", v))
                val ecdsaSignature = ECKey.ECDSASignature.fromComponents(r, s, v)
                // toByteArray packs r, s and v; the bytes are added as one signature entry on the
                // builder copy.
                val bsSign = ByteString.copyFrom(ecdsaSignature.toByteArray())
                transactionBuilderSigned.addSignature(bsSign)
            }
        }
        return transactionBuilderSigned.build()
    }

    private fun sendRALVOVELTransactionAndShowFeedback(isoDep: IsoDep, pin: String) {
        if (requireView().findViewById<TextInputEditText>(R.id.etAddressOrPayId) == null) {
            return
        }
        postUI {
            ToastUtil.toastMessage("Sending RALVOVEL transaction..")
        }
        val toAddress =
            requireView().findViewById<TextInputEditText>(R.id.etAddressOrPayId).text.toString()
        val amount =
            requireView().findViewById<TextInputEditText>(R.id.etAmountToSend).text.toString()
        try {
        // Only parses the amount. An unparsable string throws here into the generic catch branch
        // before any card or network work starts.
        Convert.toWei(
            if (amount == "") "0" else amount,
            Convert.Unit.ETHER
        )
            // The compressed form of the full key ("02" or "03" by the parity of Y, then X). The px
            // address is derived from that same string.
            val compressPubKey: String = ByteUtils.bytesToHex(ByteUtils.fromHexString(pubKeyFullString!!).toCompressedPublicKey())
            val accKey = AccKey(compressPubKey, "")
            val pxAddress: String = AccKey.getAddressByPubKey(compressPubKey, "px")
            val transationData = FunctionXTransationData()
            // The fee and the amount use the same denomination string, and sendTransationByXPASS
            // prefers this feeSymbol over the coin's own symbol.
            transationData.feeSymbol =
                "ibc/169A52CA4862329131348484982CE75B3D6CC78AFB94C3107026C70CB66E7B2E"
            transationData.coin = Coin.FX_RALVOVEL
            transationData.amount = AmountModel(
                restoreDigitalBalance(18, amount),
                "ibc/169A52CA4862329131348484982CE75B3D6CC78AFB94C3107026C70CB66E7B2E"
            )
            transationData.fromAddress = pxAddress
            transationData.toAddress = toAddress
            // sendTransationByXPASS multiplies these two: 106982 × 6000000000000 =
            // 641892000000000000 in the fee denomination, with 106982 also set as the gas limit.
            transationData.gasPrice = "6000000000000"
            transationData.gasLimit = "106982"

            val transationResult: TransationResult =
                sendTransationByXPASS(isoDep, transationData, accKey, pin)
            // Only the logged hash gets a "0x" prefix; the toast shows the hash as returned.
            Log.d(
                "SendFragment", String.format(
                    "sending RALVOVEL transaction finished with Hash: %s",
                    "0x" + transationResult.hash
                ) + "===" + transationResult.msg + "====" + transationResult.code
            )
            // sendTransationByXPASS sets code -1 for any nonzero broadcast code and puts the
            // node's raw log in msg, which is what gets toasted here.
            if (transationResult.code != null && transationResult.code == -1) {
                postUI {
                    ToastUtil.toastMessage(transationResult.msg)
                }
            } else {
                postUI {
                    ToastUtil.toastMessage(
                        getString(R.string.send_success) + " hash:" + transationResult.hash
                    )
                }
            }
            nfcDialog.scanSuccess()
            nfcDialog.dismiss()
            store.dispatch(NavigationAction.PopBackTo())
        }catch (e : Exception){
            // Handles errors the same way as the other two paths: PIN exceptions lead to an
            // access-code prompt and a rescan, and anything else toasts, clears isReading and pops
            // back.
            nfcDialog.scanSuccess()
            nfcDialog.dismiss()
            if (e is VerifyPinWrongException) {
                postUI {
                    ToastUtil.toastMessage("Please enter PIN code!")
                    store.dispatchOnMain(GlobalAction.InputAccessCode({ mAccessCode ->
                        scanCardToSend(mAccessCode)
                    }, {

                    }))
                }
            } else if (e is VerifyPinException) {
                postUI {
                    ToastUtil.toastMessage("Authentication failed, PIN is not valid!")
                    store.dispatchOnMain(GlobalAction.InputAccessCode({ mAccessCode ->
                        scanCardToSend(mAccessCode)
                    }, {

                    }))
                }
            } else {
                postUI {
                    ToastUtil.toastMessage(e.message)
                    nfcManager.isReading = false
                    store.dispatch(NavigationAction.PopBackTo())
                }
            }
        }
    }

    /**
     * Builds, card-signs and broadcasts a transaction through the FunctionX client. The body comes
     * from FxCoreTransation, the fee is gasLimit × gasPrice in the fee symbol, account and auth
     * info come from the cached client, and the card signs the SHA-256 of the sign bytes with key
     * index 1. Exceptions, including PIN errors from the card, propagate to the caller. The
     * response maps to code 0 with the tx hash, or to code -1 with the raw log.
     */
    @Throws(Exception::class)
    fun sendTransationByXPASS(
        isoDep: IsoDep, transationData: TransationData,
        accKey: AccKey, pin: String
    ): TransationResult {
        val transation = FxCoreTransation(Coin.FX_RALVOVEL)
        // Requires FunctionXTransationData; any other TransationData throws ClassCastException
        // here.
        val txData = transationData as FunctionXTransationData
        var fee: String
        // Falls back to the coin's symbol when feeSymbol is null or empty.
        var feeSymobl: String = txData.coin.symbol
        if (!TextUtils.isEmpty(txData.feeSymbol)) {
            feeSymobl = txData.feeSymbol
        }
        val client: Client = buildClient()
        val txBody: TxOuterClass.TxBody.Builder = transation.getTransationBuilder(txData)
        // Both strings must parse as integers; a non-numeric gas value throws
        // NumberFormatException to the caller.
        fee = BigInteger(transationData.getGasLimit()).multiply(BigInteger(transationData.getGasPrice())).toString() // 交易费用
        val feebuild: TxOuterClass.Fee = TxOuterClass.Fee.newBuilder()
            .setGasLimit(
                transationData.getGasLimit().toLong()
            ).addAmount(
                CoinOuterClass.Coin.newBuilder().setAmount(fee)
                    .setDenom(feeSymobl).build()
            ).build()

        // SYNC is the default, kept when fxData is null or its message type is not in the list
        // below.
        var type: ServiceOuterClass.BroadcastMode = ServiceOuterClass.BroadcastMode.BROADCAST_MODE_SYNC
        if (txData.fxData != null) {
            val msgType: MsgType? = txData.fxData.msgType
            when (msgType) {
                MsgType.MSG_CREAT_ORDER, MsgType.MSG_CANCEL_ORDER, MsgType.MSG_ADD_MARGIN, MsgType.MSG_CLOSE_POSITION, MsgType.MSG_SUBMIT_PROPOSAL, MsgType.MSG_VOTE, MsgType.MSG_DEPOSIT -> {
                    // These message types are broadcast in block mode
                    type = ServiceOuterClass.BroadcastMode.BROADCAST_MODE_BLOCK
                }
                else ->
                    type = ServiceOuterClass.BroadcastMode.BROADCAST_MODE_SYNC
            }
        }
        // The chosen mode is passed to both prepareAccountInfo and broadcastByCard. The auth
        // builder is taken after account info is prepared, and the fee is set on it before
        // getSignData reads it.
        client.prepareAccountInfo(accKey, type)
        val authBuilder = client.getAuthInfoBuilder(accKey)
        authBuilder.setFee(feebuild)
        val signdata = client.getSignData(
            txBody,
            authBuilder, accKey
        )

        // The card signs this SHA-256 digest of the sign bytes with key index 1 and the PIN as
        // UTF-8 bytes.
        val txHash: ByteArray = Sha256Hash.hash(signdata)
        val signedTransaction = NfcUtils().generateSignature(
            IsoTagWrapper.of(
                isoDep
            ) as NfcTranceiver, 1, txHash, pin.toByteArray(Charsets.UTF_8)
        )


        // A null result from the card throws at the non-null assertion and reaches the caller's
        // generic branch.
        val result: Abci.TxResponse = client.broadcastByCard(
            txBody,
            accKey,
            authBuilder, type, signedTransaction!!.signature
        )
        val transationResult = TransationResult()
        // Callers test only for -1, so code 0 marks success and carries the hash.
        if (result.code == 0) {
            transationResult.code = 0
            transationResult.hash = result.txhash
        } else {
            transationResult.code = -1
            transationResult.msg = result.rawLog
        }
        return transationResult
    }

    /**
     * Returns a Client for the FX_RALVOVEL node. It is created once per node URL plus hrp and
     * cached in FxCoreTransation.clientMap, which is created here if still null. Later calls with
     * the same configured URL reuse that client, while a changed URL yields a new client under a
     * new key.
     */
    fun buildClient(): Client {
        if (FxCoreTransation.clientMap == null) {
            FxCoreTransation.clientMap = HashMap()
        }
        val nodeConfig =
            FunctionxNodeConfig.getInstance().getNodeConfig(Coin.FX_RALVOVEL)
        var client = FxCoreTransation.clientMap[nodeConfig.url + Coin.FX_RALVOVEL.hrp]
        if (client == null) {
            client = Client(
                Config.ConfigBuilder()
                    .withRpcUrl(nodeConfig.url)
                    .withHrp(Coin.FX_RALVOVEL.hrp).build()
            )
            FxCoreTransation.clientMap.put(nodeConfig.url + Coin.FX_RALVOVEL.hrp, client)
        }
        return client
    }
}
