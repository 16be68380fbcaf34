package com.ralvovel.functionx.xcard.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.common.redux.global.GlobalAction
import com.ralvovel.functionx.xcard.common.redux.navigation.AppScreen
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.databinding.FragmentReadCardDialogBinding
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.wallet.redux.WalletAction

/** Asks for the card: a tap on the card picture reads it and opens its wallet. */
class ReadCardDialogFragment : DialogFragment(R.layout.fragment_read_card_dialog) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentReadCardDialogBinding.bind(view)
        binding.rlClose.setOnClickListener { store.dispatch(NavigationAction.PopBackTo()) }
        binding.rlLayoutInfo.setOnClickListener {
            store.dispatch(GlobalAction.ScanCard(
                onSuccess = { card ->
                    store.dispatch(NavigationAction.NavigateTo(AppScreen.Wallet))
                    store.dispatch(WalletAction.ChangeSelectedAddress(card.address, card.cardPublicKeyFull))
                },
                messageResId = R.string.wallet_connect_scan_card_message,
            ))
        }
    }
}
