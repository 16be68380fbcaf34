/*
 * Builds a TronViewModel over one repository per factory, returning it whatever ViewModel class is
 * asked for.
 */
package com.ralvovel.functionx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TronViewModelFactory : ViewModelProvider.Factory {

    private val tronRepository = TronRepository()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TronViewModel(tronRepository) as T
    }
}
