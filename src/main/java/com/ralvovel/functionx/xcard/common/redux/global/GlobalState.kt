/*
 * Global slice of AppState. The reducer updates it only through copy with a new dialog, so the
 * response and tapWalletManager values carry over unchanged.
 */
package com.ralvovel.functionx.xcard.common.redux.global

import com.ralvovel.functionx.xcard.common.redux.StateDialog
import com.ralvovel.functionx.xcard.wallet.TapWalletManager
import com.ralvovel.functionx.xcard.wallet.redux.WalletData
import org.rekotlin.StateType

data class GlobalState(
    val response: List<WalletData>? = null,
    val dialog: StateDialog? = null,
    val tapWalletManager: TapWalletManager = TapWalletManager()
) : StateType
