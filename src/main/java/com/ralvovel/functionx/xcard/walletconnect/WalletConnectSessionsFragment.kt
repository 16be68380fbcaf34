/*
 * Shows the WalletConnect sessions from the store's state and keeps them current while the
 * fragment is started. The store subscription lasts from onStart to onStop, while the binding
 * lasts from onViewCreated to onDestroyView. Because of that, newState can arrive when there is no
 * view, and it then does nothing.
 */
package com.ralvovel.functionx.xcard.walletconnect

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.common.redux.navigation.AppScreen
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.databinding.FragmentWalletConnectSessionsBinding
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.walletconnect.adapter.WalletConnectSessionsAdapter
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectState
import org.rekotlin.StoreSubscriber

/** The card wallet's dapp sessions; the button scans a new session's QR code. */
class WalletConnectSessionsFragment : Fragment(R.layout.fragment_wallet_connect_sessions),
    StoreSubscriber<WalletConnectState> {

    private var binding: FragmentWalletConnectSessionsBinding? = null
    private val sessionsAdapter = WalletConnectSessionsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentWalletConnectSessionsBinding.bind(view)
        this.binding = binding
        binding.toolbar.setNavigationOnClickListener { store.dispatch(NavigationAction.PopBackTo()) }
        binding.rvWalletConnectSessions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWalletConnectSessions.adapter = sessionsAdapter
        binding.fabOpenSession.setOnClickListener {
            store.dispatch(NavigationAction.NavigateTo(AppScreen.QrScan))
        }
    }

    override fun onStart() {
        super.onStart()
        // skipRepeats drops updates whose walletConnectState equals the previous one, so only real
        // changes reach newState.
        store.subscribe(this) { state ->
            state.skipRepeats { old, new -> old.walletConnectState == new.walletConnectState }
                .select { it.walletConnectState }
        }
    }

    override fun onStop() {
        super.onStop()
        store.unsubscribe(this)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed view's binding.
        binding = null
        super.onDestroyView()
    }

    override fun newState(state: WalletConnectState) {
        val binding = binding ?: return
        // submitList diffs the new list against the previous one through the adapter's
        // DiffCallback.
        sessionsAdapter.submitList(state.sessions)
        binding.pbWalletConnect.visibility = if (state.loading) View.VISIBLE else View.GONE
        // Both empty-state texts share one visibility and show only when there are no sessions.
        val empty = if (state.sessions.isEmpty()) View.VISIBLE else View.GONE
        binding.tvNoSessions.visibility = empty
        binding.tvNoSessionsTitle.visibility = empty
    }
}
