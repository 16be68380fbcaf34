/*
 * Factory that returns one process-wide WalletServiceViewModel, created lazily under synchronized
 * locking, so every provider using it shares that instance.
 */
package com.ralvovel.functionx.xcard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlin.LazyThreadSafetyMode

class WalletServiceViewModelFactory : ViewModelProvider.Factory {

    companion object {
        val viewModel: WalletServiceViewModel by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED, //Only one thread at a time
            initializer = {
                WalletServiceViewModel(
                    WalletServiceRepository()
                )
            })

        val factory: WalletServiceViewModelFactory by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED, //Only one thread at a time
            initializer = { WalletServiceViewModelFactory() }
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class gets the same instance; asking for another ViewModel type fails with
        // ClassCastException where the result is used.
        return viewModel as T
    }
}
