/*
 * Derives a page of wallet addresses for a coin from the stored mnemonic and emits it as one list
 * through a cold flow. Each page is cached in preferences as JSON under its first address, so a
 * revisited page is read from the cache instead of being derived again. Before emitting, every
 * model gets the coin, its chain type and a flag saying whether the wallet database already holds
 * that address.
 */
package com.ralvovel.functionx.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.ralvovel.account.CoinUtils
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.common.utils.GsonUtils
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.constant.FxWallet
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.mnemonic.ReadMnemonicManager
import kotlinx.coroutines.flow.flow

class AddressRepositry {

    fun creatAllAddress(startPage :Int,limit : Int,coin: Coin) = flow<List<MainCoinModel>>{

        val mnemonicList = ReadMnemonicManager.getInstance().mnemonicList
        var data =  ArrayList<MainCoinModel>()
        var isSave = false

        for (i in 0 until limit){

            // The format index is the position across all pages: with limit 10 and startPage 2, i
            // = 0 gives index 20, so the page spans 20 to 29.
            val derivationPath = String.format(CoinUtils.getDerivationPath(coin), i+startPage*limit)
            Log.e("TAG", "onLoadMore creatAllAddress: $derivationPath" )
            val privatekey = FxWallet.getPrivateKey(mnemonicList, derivationPath)
            val mainCoinModel = MainCoinModel()
            mainCoinModel.derivationPath = derivationPath
            mainCoinModel.address = FxWallet.getAddress(privatekey,coin)

            // A page cached under its first address is reused as a whole
            if (i==0){
                // Only the first derived address is looked up. On a hit, the cached list stands in
                // for the whole page and the loop stops, so the other derivations are skipped.
                val cacheData = PreferencesUtil.getStringData(FunctionxApp.getContext(), "IMPORT_CACHE_ADDRESS_NEW",
                    mainCoinModel.address)
                if (!TextUtils.isEmpty(cacheData)) {
                    val models: List<MainCoinModel> = GsonUtils.fromJson(cacheData, object : TypeToken<List<MainCoinModel?>?>() {}.type)
                    data.addAll(models)
                    isSave = true
                    break
                }
            }

            data.add(mainCoinModel)
        }

        // Only freshly derived pages are written, keyed by the first model's address, which
        // matches the lookup above.
        if (!isSave){
            PreferencesUtil.saveStringData(FunctionxApp.getContext(), "IMPORT_CACHE_ADDRESS_NEW",
                data[0].address, GsonUtils.toJson(data))
        }


        // These fields are set after the cache write, so they are recomputed on every call,
        // whether the page came from the cache or not.
        for ( model in data) {
            model.coin = coin
            model.chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
            val addressList =
                WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(model.address, model.chainType)
            // Any stored row with the same address and chain type marks the model as already
            // added.
            if (addressList.size > 0) {
                model.isAdd = true
            }
        }
        emit(data)
    }


}
