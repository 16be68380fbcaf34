/*
 * Settings screen that turns taps into navigation actions on the shared redux store. The toolbar's
 * back arrow dispatches a pop-back action, the wallet-connect row opens the WalletConnect sessions
 * screen and the security row opens the security-management screen. All listeners are wired in
 * onViewCreated, so they are attached again each time the fragment's view is recreated.
 */
package com.ralvovel.functionx.xcard.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment

import com.google.android.material.appbar.MaterialToolbar
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.common.redux.navigation.AppScreen
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.wallet.redux.WalletState

import org.rekotlin.StoreSubscriber

class SettingFragment : Fragment(R.layout.fragment_setting), StoreSubscriber<WalletState> {

    /**
     * requireView() cannot throw here because the view passed in has already been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            store.dispatch(NavigationAction.PopBackTo())
        }
        requireView().findViewById<TextView>(R.id.tv_create_backup).setOnClickListener {
        }
        requireView().findViewById<TextView>(R.id.tv_send_feedback).setOnClickListener {

        }
        requireView().findViewById<TextView>(R.id.tv_wallet_connect).setOnClickListener {
            store.dispatch(
                NavigationAction.NavigateTo(AppScreen.WalletConnectSessions)
            )
        }
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_manage_security).setOnClickListener {
            store.dispatch(
                NavigationAction.NavigateTo(AppScreen.ManagerSecurity)
            )
        }
    }

    override fun newState(state: WalletState) {

    }
}
