/*
 * Lets the user replace a PIN. The confirm button reads the old and new PINs from two text fields
 * as UTF-8 bytes and checks their lengths. It then dispatches a GlobalAction.ScanCard to the
 * global store, carrying both PINs as SignData plus a success callback and an error callback. On
 * success, a dialog shows both PINs and the PUK from the response and can copy the PUK. On
 * failure, a toast shows the error's customMessage. The toolbar's back arrow dispatches a pop
 * navigation action.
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
import com.ralvovel.functionx.xcard.common.redux.global.GlobalAction
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.common.utils.copyToClipboard
import com.ralvovel.functionx.xcard.common.utils.postUI
import com.ralvovel.functionx.xcard.wallet.redux.WalletState
import java.nio.charset.StandardCharsets
import org.rekotlin.StoreSubscriber

class ChangePinFragment : Fragment(R.layout.fragment_change_pin),
    StoreSubscriber<WalletState> {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back navigation is sent to the store as a NavigationAction rather than handled by this
        // fragment.
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            store.dispatch(NavigationAction.PopBackTo())
        }
        requireView().findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
            // Lengths are measured in UTF-8 bytes, not characters: "1234" is 4 bytes and passes,
            // and two three-byte characters make 6 bytes and also pass.
            val oldPinByte = requireView().findViewById<EditText>(R.id.oldPin).text.toString()
                .toByteArray(StandardCharsets.UTF_8)
            val newPinByte = requireView().findViewById<EditText>(R.id.newPin).text.toString()
                .toByteArray(StandardCharsets.UTF_8)
            // The empty check runs before the range check, so a blank old PIN gets its own
            // message. The new PIN has no such check, so a blank new PIN falls through to the
            // range message.
            if (oldPinByte.isEmpty()) {
                requireView().findViewById<EditText>(R.id.oldPin).error =
                    "Please Input Old PIN!"
                return@setOnClickListener;
            }
            // Accepted sizes are 4 to 63 bytes inclusive. For example, "abc" is 3 bytes, so it is
            // rejected and nothing is dispatched.
            if (oldPinByte.size < 4 || oldPinByte.size > 63) {
                requireView().findViewById<EditText>(R.id.oldPin).error =
                    "PIN must be a byte array between 4 and 63 bytes length!"
                return@setOnClickListener;
            }
            if (newPinByte.size < 4 || newPinByte.size > 63) {
                requireView().findViewById<EditText>(R.id.newPin).error =
                    "PIN must be a byte array between 4 and 63 bytes length!"
                return@setOnClickListener;
            }

            // The success and error lambdas travel inside the action, so whatever handles ScanCard
            // decides when, and on which thread, they run.
            store.dispatch(
                GlobalAction.ScanCard(
                    SignData(oldPinByte, newPinByte),
                    { response ->
                        AlertDialog.Builder(context)
                            .setTitle(R.string.chang_pin)
                            .setMessage(
                                String.format(
                                    getString(R.string.change_pin_message),
                                    requireView().findViewById<EditText>(R.id.oldPin).text,
                                    requireView().findViewById<EditText>(R.id.newPin).text,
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
                                // This button is the only way to close the dialog because it is
                                // not cancelable. It copies the PUK, then clears both fields so
                                // the PINs do not stay on screen.
                                ToastUtil.toastMessage(getString(R.string.puk_copied))
                                requireView().findViewById<EditText>(R.id.oldPin)
                                    .setText("")
                                requireView().findViewById<EditText>(R.id.newPin).setText("")
                            }
                            .setCancelable(false)
                            .show()
                    },
                    {
                        // The error toast is wrapped in postUI, while the success callback builds
                        // its dialog directly. The dialog's message re-reads both fields when it
                        // runs instead of using the byte arrays checked above.
                        postUI { ToastUtil.toastMessage(it.customMessage) }
                    },
                    R.string.wallet_connect_scan_card_message
                )
            )
        }

    }

    /**
     * WalletState updates leave this screen unchanged. It reacts to its button callbacks and not
     * to store state.
     */
    override fun newState(state: WalletState) {

    }


}
