package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.Coin

class StartUpdataMainDataTask (val coin: Coin?, val model: WalletServiceViewModel){
    fun run(){
        var isSend = true
        // A null coin refreshes the main data of every chain
        if (coin == null) {
            // The map is published when any coin's data changed.
            isSend = false
            for (coin in Coin.values()) {
                isSend = model.isReplyData(coin, model.getMainDataForCoin(coin)) || isSend
            }
            model.changeDexLiveData.postValue(true);
        } else {
            isSend = model.isReplyData(coin, model.getMainDataForCoin(coin))
        }
        // The same dataMap goes to both the shared flow and the LiveData.
        if (isSend) {
            model._chainDataShared.tryEmit(model.dataMap)
            model.mainChangeLiveData.postValue(model.dataMap)
        }
    }
}
