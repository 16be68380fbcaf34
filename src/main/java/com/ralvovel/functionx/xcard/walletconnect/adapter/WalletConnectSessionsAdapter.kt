/*
 * Lists the sessions with a ListAdapter, which diffs each new list against the old one through
 * DiffCallback. Each row shows the dapp's name and the wallet address, and its button dispatches
 * DisconnectSession for that row's own WCSession.
 */
package com.ralvovel.functionx.xcard.walletconnect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.functionx.xcard.databinding.ItemWalletConnectSessionBinding
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectAction
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectSession

/** The open dapp sessions; each row's button ends its session. */
class WalletConnectSessionsAdapter :
    ListAdapter<WalletConnectSession, WalletConnectSessionsAdapter.SessionViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SessionViewHolder(
        ItemWalletConnectSessionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) = holder.bind(getItem(position))

    object DiffCallback : DiffUtil.ItemCallback<WalletConnectSession>() {
        // Two rows are the same session when their WCSession is equal, so a changed wallet or peer
        // redraws the row instead of replacing it.
        override fun areItemsTheSame(oldItem: WalletConnectSession, newItem: WalletConnectSession) =
            oldItem.session == newItem.session

        // Full data-class equality decides whether a row that is already bound needs redrawing.
        override fun areContentsTheSame(oldItem: WalletConnectSession, newItem: WalletConnectSession) = oldItem == newItem
    }

    class SessionViewHolder(private val binding: ItemWalletConnectSessionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(session: WalletConnectSession) {
            binding.tvDAppName.text = session.peerMeta.name
            binding.tvCardId.text = session.wallet.address
            // The listener is set again on every bind, so a recycled row disconnects the session
            // it now shows.
            binding.btnDisconnect.setOnClickListener {
                store.dispatch(WalletConnectAction.DisconnectSession(session.session))
            }
        }
    }
}
