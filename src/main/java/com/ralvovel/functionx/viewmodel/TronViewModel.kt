/*
 * Fetches Tron account data for an address through the repository flow and publishes each emitted
 * AddressModel to observers via LiveData.
 */
package com.ralvovel.functionx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvovel.account.database.AddressModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class TronViewModel(private val tronRepository: TronRepository): ViewModel() {

    var addressLiveData: MutableLiveData<AddressModel> = MutableLiveData()

    fun upDataTronAccountInfo(address: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                tronRepository.upDataTronAccountInfo(address).flowOn(Dispatchers.IO).collect{
                    // postValue, not setValue, because collection runs on an IO thread; values
                    // posted before the main thread runs are coalesced to the latest.
                    addressLiveData.postValue(it)
                }
            }
        }
    }
}
