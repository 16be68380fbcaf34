/*
 * Holds the whole app state for a ReKotlin store as five per-feature slices, and provides the list
 * of middleware that store is built with. Every slice has a default, so AppState() alone gives a
 * complete initial state.
 */
package com.ralvovel.functionx.xcard.common.redux

import com.ralvovel.functionx.xcard.common.redux.global.GlobalMiddleware
import com.ralvovel.functionx.xcard.common.redux.global.GlobalState
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationState
import com.ralvovel.functionx.xcard.common.redux.navigation.navigationMiddleware
import com.ralvovel.functionx.xcard.home.redux.HomeMiddleware
import com.ralvovel.functionx.xcard.home.redux.HomeState
import com.ralvovel.functionx.xcard.wallet.redux.WalletMiddleware
import com.ralvovel.functionx.xcard.wallet.redux.WalletState
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectMiddleware
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectState
import org.rekotlin.Middleware
import org.rekotlin.StateType

data class AppState(
    val navigationState: NavigationState = NavigationState(),
    val globalState: GlobalState = GlobalState(),
    val homeState: HomeState = HomeState(),
    val walletState: WalletState = WalletState(),
    val walletConnectState: WalletConnectState = WalletConnectState(),
) : StateType {
    companion object {
        /**
         * This is a getter, so each read builds a fresh list with new WalletMiddleware and
         * WalletConnectMiddleware instances. The list order sets the order in which the middleware
         * chain sees each action.
         */
        val middleware: List<Middleware<AppState>>
            get() = listOf(
                navigationMiddleware,
                HomeMiddleware.handler,
                GlobalMiddleware.handler,
                WalletMiddleware().walletMiddleware,
                WalletConnectMiddleware().walletConnectMiddleware
            )
    }
}
