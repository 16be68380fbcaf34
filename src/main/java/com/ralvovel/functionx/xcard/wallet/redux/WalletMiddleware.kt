package com.ralvovel.functionx.xcard.wallet.redux

import android.os.Looper
import android.widget.Toast
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.common.redux.AppState
import com.ralvovel.functionx.xcard.common.redux.navigation.AppScreen
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.common.utils.copyToClipboard
import com.ralvovel.functionx.xcard.common.utils.postUI
import com.ralvovel.functionx.xcard.common.utils.shareText
import com.ralvovel.functionx.xcard.scope
import kotlinx.coroutines.launch
import org.rekotlin.Middleware

class WalletMiddleware {
    val walletMiddleware: Middleware<AppState> = { dispatch, appState ->
        { next ->
            { action ->
                if (action is WalletAction && Looper.myLooper() != Looper.getMainLooper()) {
                    // Results of the balance lookups arrive on the IO threads; the reducer and the
                    // screens take them on the main thread, in the order they came.
                    postUI { dispatch(action) }
                } else {
                    // The reducer runs first, so a load reads the address the action has just set.
                    next(action)
                    val state = appState()
                    if (action is WalletAction && state != null) handle(action, state, dispatch)
                }
            }
        }
    }

    private fun handle(action: WalletAction, state: AppState, dispatch: (org.rekotlin.Action) -> Unit) {
        val walletState = state.walletState
        val manager = state.globalState.tapWalletManager
        when (action) {
            is WalletAction.LoadData -> {
                val address = walletState.address ?: return
                // Balance lookups go to the nodes, so they run off the main thread.
                scope.launch { manager.loadData(address, walletState.publicKey) }
            }
            is WalletAction.LoadSingleData -> {
                val walletData = action.walletData ?: return
                val address = action.address ?: return
                val publicKey = action.publicKey ?: return
                scope.launch {
                    dispatch(WalletAction.LoadSingleDataSuccess(manager.getWalletData(address, publicKey, walletData)))
                }
            }
            is WalletAction.CopyAddress -> {
                action.context.copyToClipboard(action.address)
                Toast.makeText(action.context, R.string.wallet_notification_address_copied, Toast.LENGTH_SHORT).show()
            }
            is WalletAction.ShareAddress -> action.context.shareText(action.address)
            is WalletAction.ExploreAddress -> dispatch(NavigationAction.OpenUrl(action.exploreUrl))
            is WalletAction.Send -> dispatch(NavigationAction.NavigateTo(AppScreen.Send))
            else -> {}
        }
    }
}
