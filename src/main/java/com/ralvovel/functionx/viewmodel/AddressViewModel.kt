/*
 * Loads address pages from the repository on the IO dispatcher and publishes each list through
 * addressLiveData, advancing startPage so the next call fetches the following page.
 */
package com.ralvovel.functionx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.model.MainCoinModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AddressViewModel(var addressRepositry: AddressRepositry) : BaseViewModel(){
    var addressLiveData = MutableLiveData<List<MainCoinModel>>()
    var startPage = 0
    fun creatAllAddress(pageLimit: Int = 10,coin: Coin) {
        viewModelScope.launch {
            addressRepositry.creatAllAddress(startPage,pageLimit,coin)
                .flowOn(Dispatchers.IO)
                .collect{
                    // The repository emits once per call, so each completed call moves forward one
                    // page.
                    startPage++
                    addressLiveData.postValue(it)
                }
        }
    }
}
