package com.ralvovel.functionx.xcard.wallet.redux

import com.ralvovel.functionx.xcard.common.TransactionData
import java.math.BigDecimal
import org.rekotlin.StateType

enum class ProgressState { Loading, Done, Error }

/**
 * The card's wallets: address and public key of the scanned card, one entry per chain, and the
 * entry the details and send screens show.
 */
data class WalletState(
    val address: String? = null,
    val publicKey: String? = null,
    val wallets: List<WalletData> = emptyList(),
    val selectedWallet: WalletData? = null,
    val state: ProgressState = ProgressState.Done,
) : StateType

data class WalletData(
    val pendingTxs: List<TransactionData> = emptyList(),
    val selectedTx: TransactionData? = null,
    val walletAddresses: WalletAddresses? = null,
    val receivedAssetLoading: Boolean = false,
    val receivedListLoading: Boolean = false,
    val isMarketCapReceived: String = "",
    val txState: ProgressState? = null,
    val selectedCurrency: Currency,
    val lastTxHash: String? = null,
    val currencyData: BalanceWidgetData,
)

data class WalletAddresses(
    val selectedAddress: AddressData,
    val receiveAddresses: List<AddressData>,
)

data class AddressData(
    val address: String,
    val name: String,
    val addressId: String,
)

sealed class Currency {
    data class Token(val token: com.ralvovel.functionx.xcard.common.Token) : Currency()
}

/** What a wallet row shows: names, the balance read from the chain, and its value. */
data class BalanceWidgetData(
    val currency: String,
    val currencySymbol: String,
    val balance: BigDecimal,
    val amount: BigDecimal,
    val fiatAmount: String,
    val fiatCurrencySymbol: String,
    val exchangeRate: BigDecimal,
    val errorMessage: String?,
    val token: String,
    val blockchain: String,
)
