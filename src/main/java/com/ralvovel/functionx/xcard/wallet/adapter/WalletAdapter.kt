/*
 * Lists one row per WalletData in a ListAdapter that treats rows as the same wallet when their
 * currency symbols match. Each row shows the balance, fiat value, rate and any error from
 * BalanceWidgetData. A tap dispatches LoadSingleData with the store's current address and public
 * key, then navigates to the details screen.
 */
package com.ralvovel.functionx.xcard.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.common.redux.navigation.AppScreen
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.databinding.ItemCurrencyWalletBinding
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.wallet.redux.WalletAction
import com.ralvovel.functionx.xcard.wallet.redux.WalletData

/** The card's wallets, one row per chain; a tap opens the wallet's details. */
class WalletAdapter : ListAdapter<WalletData, WalletAdapter.WalletsViewHolder>(DiffUtilCallback) {

    /**
     * The id is the hash of the symbol widened to Long, so it follows the same identity that
     * DiffUtilCallback uses.
     */
    override fun getItemId(position: Int): Long = getItem(position).currencyData.currencySymbol.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletsViewHolder =
        WalletsViewHolder(ItemCurrencyWalletBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WalletsViewHolder, position: Int) = holder.bind(getItem(position))

    object DiffUtilCallback : DiffUtil.ItemCallback<WalletData>() {
        // Because identity is the symbol, a changed balance rebinds the existing row instead of
        // removing it and inserting a new one.
        override fun areItemsTheSame(oldItem: WalletData, newItem: WalletData) =
            oldItem.currencyData.currencySymbol == newItem.currencyData.currencySymbol

        // WalletData is a data class, so == compares all of its constructor properties, including
        // the nested BalanceWidgetData.
        override fun areContentsTheSame(oldItem: WalletData, newItem: WalletData) = oldItem == newItem
    }

    class WalletsViewHolder(private val binding: ItemCurrencyWalletBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(wallet: WalletData) {
            val data = wallet.currencyData
            binding.tvCurrency.text = data.currency
            binding.tvCurrencySymbol.text = data.currencySymbol
            binding.tvTokenLetter.text = data.currencySymbol.take(1)
            // Stripping trailing zeros and printing as plain text turns 1.500 into "1.5 ETH", and
            // 100 (1E+2 after stripping) still prints as "100".
            binding.tvAmount.text = "${data.balance.stripTrailingZeros().toPlainString()} ${data.currencySymbol}"
            binding.tvAmountFiat.text = data.fiatAmount
            binding.tvExchangeRate.text = data.exchangeRate.toPlainString()
            // The error text is set even when it is hidden, so a recycled row never keeps an
            // earlier error.
            binding.tvStatusErrorMessage.visibility = if (data.errorMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvStatusErrorMessage.text = data.errorMessage
            binding.tvStatusLoading.visibility = View.GONE
            binding.ivCurrency.setImageResource(iconOf(data.currencySymbol))
            binding.cardWallet.setOnClickListener {
                // The state is read when the row is tapped, not when it is bound.
                val walletState = store.state.walletState
                // The middleware skips the reload when the address or the public key is null.
                store.dispatch(WalletAction.LoadSingleData(walletState.address, walletState.publicKey, wallet))
                store.dispatch(NavigationAction.NavigateTo(AppScreen.WalletDetails))
            }
        }

        /**
         * Any symbol not listed here, including a different letter case such as "eth", gets the
         * default icon.
         */
        private fun iconOf(symbol: String): Int = when (symbol) {
            "ETH" -> R.drawable.ic_eth
            "BNB" -> R.drawable.ic_binance
            "MATIC" -> R.drawable.ic_matic
            "AVAX" -> R.drawable.ic_avax
            "TRX" -> R.drawable.ic_tron
            "BTC" -> R.drawable.ic_btc
            else -> R.drawable.ic_ralvovel
        }
    }
}
