/*
 * Shows the wallet list from the shared store's wallet state and lets the user pull to reload it.
 * While the fragment is started it subscribes to the store and then dispatches LoadData; only
 * wallet states that differ from the previous one reach newState. Each accepted state is pushed
 * into the list adapter and drives the pull-to-refresh control. The adapter is created in
 * onViewCreated, which runs before onStart, so it exists by the time the first state arrives.
 */
package com.ralvovel.functionx.xcard.wallet

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.common.utils.postUI
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.wallet.adapter.WalletAdapter
import com.ralvovel.functionx.xcard.wallet.redux.ProgressState
import com.ralvovel.functionx.xcard.wallet.redux.WalletAction
import com.ralvovel.functionx.xcard.wallet.redux.WalletState
import org.rekotlin.StoreSubscriber

class AssetsFragment : Fragment(R.layout.fragment_assets), StoreSubscriber<WalletState> {

    private lateinit var walletsAdapter: WalletAdapter

    /**
     * Text form of the address from the last accepted state.
     */
    var address: String? = null

    override fun onStart() {
        super.onStart()
        // select narrows the app state to its walletState, and skipRepeats drops updates whose
        // walletState equals the previous one.
        store.subscribe(this) { state ->
            state.skipRepeats { old, new ->
                old.walletState == new.walletState
            }.select { it.walletState }
        }
        // Dispatching only after subscribing means the states produced by this load reach
        // newState.
        store.dispatch(WalletAction.LoadData)
    }
    override fun onStop() {
        super.onStop()
        // Pairs with the subscribe in onStart, so newState is not called while the fragment is
        // stopped.
        store.unsubscribe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rv_multiwallet).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_multiwallet).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        walletsAdapter = WalletAdapter()
        walletsAdapter.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(R.id.rv_multiwallet).adapter = walletsAdapter

        requireView().findViewById<MaterialButton>(R.id.btn_scan_multiwallet).setOnClickListener {

        }
    }

    override fun newState(state: WalletState) {
        // Until wallets arrive or a load is done, the list, the refresh listener and the spinner
        // are all left untouched.
        if (state.wallets.isEmpty() && state.state != ProgressState.Done) return
        Log.i("===AssetsFragment==", state.toString())
        address = state.address.toString()
        store.state.walletState.copy(address = address)
        walletsAdapter.submitList(state.wallets)
        postUI(500) {
            walletsAdapter.notifyDataSetChanged()
        }
        // The listener is replaced on each accepted state, so it checks the latest state; a pull
        // while that state is Loading does not start a second load.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_wallet).setOnRefreshListener {
            if (state.state != ProgressState.Loading) {
                store.dispatch(WalletAction.LoadData)
            }
        }
        // Only a finished load stops the spinner; a Loading state leaves it spinning.
        if (state.state == ProgressState.Done) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_wallet).isRefreshing = false
        }
    }
}
