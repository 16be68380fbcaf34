/*
 * Folds WalletActions into the WalletState, and any other action returns the current state
 * unchanged. Each load sets the progress to Loading and its success action sets it back to Done.
 * LoadSingleDataSuccess also writes the fresh wallet into the list.
 */
package com.ralvovel.functionx.xcard.wallet.redux

import com.ralvovel.functionx.xcard.common.redux.AppState
import org.rekotlin.Action

class WalletReducer {
    companion object {
        fun reduce(action: Action, state: AppState): WalletState = internalReduce(action, state)
    }
}

private fun internalReduce(action: Action, appState: AppState): WalletState {
    val state = appState.walletState
    if (action !is WalletAction) return state
    return when (action) {
        is WalletAction.ChangeSelectedAddress -> {
            // Scanning the same card again keeps the loaded wallets and the selection.
            if (action.address == state.address && action.addressPublicKey == state.publicKey) state
            // Another card: its wallets are read anew.
            else WalletState(address = action.address, publicKey = action.addressPublicKey)
        }
        is WalletAction.LoadData -> state.copy(state = ProgressState.Loading)
        is WalletAction.LoadDataSuccess -> state.copy(wallets = action.wallets, state = ProgressState.Done)
        is WalletAction.LoadSingleData -> state.copy(selectedWallet = action.walletData, state = ProgressState.Loading)
        is WalletAction.LoadSingleDataSuccess -> state.copy(
            selectedWallet = action.walletData,
            wallets = state.wallets.map {
                // Wallets are matched by currency symbol, so every entry in the list with that
                // symbol is replaced.
                if (it.currencyData.currencySymbol == action.walletData.currencyData.currencySymbol) action.walletData else it
            },
            state = ProgressState.Done,
        )
        is WalletAction.Send -> state.copy(selectedWallet = action.walletData)
        else -> state
    }
}
