/*
 * Shows the security menu. The toolbar back arrow pops the navigation stack, and the two text rows
 * dispatch NavigateTo actions for AppScreen.SetPin and AppScreen.ChangePin. The actual screen
 * change is left to whatever handles NavigationAction in the store.
 */
package com.ralvovel.functionx.xcard.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.common.redux.navigation.AppScreen
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.wallet.redux.WalletState
import org.rekotlin.StoreSubscriber

class ManageSecurityFragment : Fragment(R.layout.fragment_manage_security),
    StoreSubscriber<WalletState> {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            store.dispatch(NavigationAction.PopBackTo())
        }
        // Each row only dispatches an action; no PIN state is read or checked here before
        // navigating.
        requireView().findViewById<TextView>(R.id.tv_set_pin).setOnClickListener {
            store.dispatch(NavigationAction.NavigateTo(AppScreen.SetPin))
        }
        requireView().findViewById<TextView>(R.id.tv_change_pin).setOnClickListener {
            store.dispatch(NavigationAction.NavigateTo(AppScreen.ChangePin))
        }
    }

    /**
     * WalletState updates are ignored by this menu.
     */
    override fun newState(state: WalletState) {

    }


}
