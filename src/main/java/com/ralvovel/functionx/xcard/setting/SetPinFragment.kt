/*
 * Sets an initial PIN. The confirm button reads one PIN field as UTF-8 bytes, checks its length,
 * and dispatches GlobalAction.ScanCard with SignData holding the PIN and a null second value. On
 * success, a non-cancelable dialog shows the PIN and the returned PUK. Its button copies the PUK,
 * clears the field and finishes the hosting activity. Any error clears the field and shows a
 * toast.
 */
package com.ralvovel.functionx.xcard.setting

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.card.SignData
import com.ralvovel.functionx.xcard.card.XCardSDKError
import com.ralvovel.functionx.xcard.common.redux.global.GlobalAction
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.common.utils.copyToClipboard
import com.ralvovel.functionx.xcard.common.utils.postUI
import com.ralvovel.functionx.xcard.wallet.redux.WalletState
import java.nio.charset.StandardCharsets
import org.rekotlin.StoreSubscriber

class SetPinFragment : Fragment(R.layout.fragment_set_pin),
    StoreSubscriber<WalletState> {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            store.dispatch(NavigationAction.PopBackTo())
        }
        requireView().findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
            // The PIN is converted to UTF-8 bytes, so the 4 to 63 limit counts bytes: "1234" is 4
            // bytes and passes, while "123" is 3 and is rejected.
            val input = requireView().findViewById<EditText>(R.id.pin).text.toString()
            val pinByte = input.toByteArray(StandardCharsets.UTF_8)
            // This runs before the length check, so an empty field gets its own prompt instead of
            // the length message.
            if (pinByte.isEmpty()) {
                requireView().findViewById<EditText>(R.id.pin).error =
                    "Please Input PIN!"
                return@setOnClickListener;
            }
            if (pinByte.size < 4 || pinByte.size > 63) {
                requireView().findViewById<EditText>(R.id.pin).error =
                    "PIN must be a byte array between 4 and 63 bytes length!"
                return@setOnClickListener;
            }
            // Unlike ChangePinFragment, which puts the new PIN in the second SignData slot, this
            // passes null there. The dialog message reads the field again when the success
            // callback runs.
            store.dispatch(
                GlobalAction.ScanCard(
                    SignData(pinByte, null),
                    { response ->
                        AlertDialog.Builder(context)
                            .setTitle(R.string.set_pin)
                            .setMessage(
                                String.format(
                                    getString(R.string.set_pin_message),
                                    requireView().findViewById<EditText>(R.id.pin).text,
                                    response.puk
                                )
                            )
                            .setPositiveButton(
                                R.string.copy_puk_to_clipboard
                            ) { dialog: DialogInterface?, which: Int ->
                                copyToClipboard(
                                    requireActivity(),
                                    response.puk!!
                                )
                                // The toast confirms the copy before the field is cleared and the
                                // screen is left.
                                ToastUtil.toastMessage(getString(R.string.puk_copied))
                                requireView().findViewById<EditText>(R.id.pin).setText("")
                                // This ends the whole hosting activity rather than popping back to
                                // the previous fragment, and it is reachable only through this
                                // button because the dialog cannot be cancelled.
                                requireActivity().finish()
                            }
                            .setCancelable(false)
                            .show()
                    },
                    { error ->
                        requireView().findViewById<EditText>(R.id.pin).setText("")
                        // The field is already cleared for every error before the message is
                        // chosen. PinAlreadySet gets a fixed text, and any other error shows its
                        // customMessage.
                        when (error) {
                            is XCardSDKError.PinAlreadySet -> {
                                // Both toasts go through postUI, unlike the field reset just
                                // above, which runs directly in the callback.
                                postUI { ToastUtil.toastMessage("PIN has already been set") }
                            }

                            else -> {
                                postUI { ToastUtil.toastMessage(error.customMessage) }
                            }
                        }
                    },
                    R.string.wallet_connect_scan_card_message
                )
            )
        }
    }

    /**
     * WalletState updates leave this screen unchanged.
     */
    override fun newState(state: WalletState) {

    }


}
