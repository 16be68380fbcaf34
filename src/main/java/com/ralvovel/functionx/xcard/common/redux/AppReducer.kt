package com.ralvovel.functionx.xcard.common.redux

import com.ralvovel.functionx.xcard.common.redux.global.globalReducer
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationReducer
import com.ralvovel.functionx.xcard.home.redux.HomeReducer
import com.ralvovel.functionx.xcard.wallet.redux.WalletReducer
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectReducer
import org.rekotlin.Action

/** Each slice's reducer gets the whole state and gives back its own slice. */
fun appReducer(action: Action, state: AppState?): AppState {
    requireNotNull(state)
    return AppState(
        navigationState = NavigationReducer.reduce(action, state),
        globalState = globalReducer(action, state),
        homeState = HomeReducer.reduce(action, state),
        walletState = WalletReducer.reduce(action, state),
        walletConnectState = WalletConnectReducer.reduce(action, state),
    )
}
