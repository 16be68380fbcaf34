/*
 * Hands ViewModelProvider a factory whose create never builds anything: it returns the one lazily
 * built WalletServiceViewModel. Both lazies are synchronized, so concurrent first callers still
 * get a single view model and a single factory.
 */
package com.ralvovel.functionx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlin.LazyThreadSafetyMode

class WalletServiceViewModelFactory : ViewModelProvider.Factory {

    companion object {
        /**
         * One process-wide instance. Every factory and every create call shares it.
         */
        val viewModel: WalletServiceViewModel by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = {
                WalletServiceViewModel(
                    WalletServiceRepository()
                )
            })

        /**
         * Built on the first getFactory call.
         */
        private val instance: WalletServiceViewModelFactory by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = { WalletServiceViewModelFactory() }
        )

        /**
         * JvmStatic lets Java call WalletServiceViewModelFactory.getFactory() without going
         * through Companion.
         */
        @JvmStatic
        fun getFactory(): WalletServiceViewModelFactory {
            return instance
        }
    }

    /**
     * The modelClass is ignored, so every provider using this factory gets the same object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel as T
    }
}
