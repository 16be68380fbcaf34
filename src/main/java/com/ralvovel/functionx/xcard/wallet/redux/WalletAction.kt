package com.ralvovel.functionx.xcard.wallet.redux

import android.content.Context
import org.rekotlin.Action

sealed class WalletAction : Action {
    /** The scanned card's address and full public key (hex, with the 04 prefix). */
    data class ChangeSelectedAddress(val address: String, val addressPublicKey: String) : WalletAction()

    /** Reads every wallet's balance for the selected address. */
    object LoadData : WalletAction()
    data class LoadDataSuccess(val wallets: List<WalletData>) : WalletAction()

    /** Shows one wallet and reads its balance again. */
    data class LoadSingleData(val address: String?, val publicKey: String?, val walletData: WalletData?) : WalletAction()
    data class LoadSingleDataSuccess(val walletData: WalletData) : WalletAction()

    data class CopyAddress(val address: String, val context: Context) : WalletAction()
    data class ShareAddress(val address: String, val context: Context) : WalletAction()
    data class ExploreAddress(val exploreUrl: String, val context: Context) : WalletAction()

    /** Opens the send screen for a wallet. */
    data class Send(val walletData: WalletData?) : WalletAction()
}
