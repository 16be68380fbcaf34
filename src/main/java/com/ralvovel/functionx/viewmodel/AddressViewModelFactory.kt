/*
 * Builds an AddressViewModel over one repository per factory, returning it whatever ViewModel
 * class is asked for.
 */
package com.ralvovel.functionx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddressViewModelFactory : ViewModelProvider.Factory {

    private val addressRepositry = AddressRepositry()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddressViewModel(addressRepositry) as T
    }
}
