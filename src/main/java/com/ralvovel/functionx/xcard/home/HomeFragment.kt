/*
 * Runs the home screen. The toolbar's navigation button finishes the host activity, and the scan
 * button dispatches a global card-scan action to the shared store. That action carries two
 * callbacks. On success it navigates to the wallet screen and then selects the scanned card's
 * address and full public key. On failure it shows a retry toast only for a tag-lost error. The
 * fragment also implements the store subscriber interface for home state.
 */
package com.ralvovel.functionx.xcard.home

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.card.NfcSessionDialog
import com.ralvovel.functionx.xcard.card.XCardSDKError
import com.ralvovel.functionx.xcard.common.redux.global.GlobalAction
import com.ralvovel.functionx.xcard.common.redux.navigation.AppScreen
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.home.redux.HomeState
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.wallet.redux.WalletAction
import org.rekotlin.StoreSubscriber

internal class HomeFragment : Fragment(R.layout.fragment_home), StoreSubscriber<HomeState> {
    private var ethAddress: String? = null
    private var nfcDialog: NfcSessionDialog? = null
    override fun newState(state: HomeState) {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()
        ethAddress = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Finishing the activity closes the whole host screen rather than stepping back within it.
        requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener { requireActivity().finish() }

        requireView().findViewById<Button>(R.id.btn_scan_card).setOnClickListener {
            // The success callback dispatches in order: it requests the wallet screen first, then
            // sets the selected address from the same scan response.
            store.dispatch(
                GlobalAction.ScanCard(
                    data = null,
                    onSuccess = { scanCardResponse ->
                        store.dispatch(NavigationAction.NavigateTo(AppScreen.Wallet))
                        store.dispatch(
                            WalletAction.ChangeSelectedAddress(
                                address = scanCardResponse.address,
                                addressPublicKey = scanCardResponse.cardPublicKeyFull
                            )
                        )
                    },
                    onFailure = { xCardError ->
                        if (xCardError == XCardSDKError.TagLost()) {
                            // Only an error equal to TagLost() reaches this message; every other
                            // failure ends without feedback.
                            ToastUtil.toastMessage("Failed to read card, Please try again")
                        }
                    },
                    messageResId = R.string.wallet_connect_scan_card_message
                )
            )
        }
    }
}
