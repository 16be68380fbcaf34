/*
 * Refreshes stored TRON account data for one address. It loads the matching address rows for the
 * TRON chain type, fetches resource and balance data from TronService, writes a filled
 * AccountTronModel back to each row and emits through a cold flow. Results are kept in a map by
 * address, so an address is queried from the network once per collection.
 */
package com.ralvovel.functionx.viewmodel

import android.util.Log
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.model.AccountTronModel
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.tron.TronService
import kotlinx.coroutines.flow.flow

class TronRepository {

     fun upDataTronAccountInfo(address: String) =  flow<AddressModel> {

         Log.e("TAG", "upDataTronAccountInfo: 启动" )
        val addressList = WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(address,
            FunctionxNodeConfig.getInstance().getNodeChainType(Coin.TRON))
        // A row whose address is already in this map is skipped, so duplicate rows share one
        // network query and only the first of them is updated.
        val tronInfo = mutableMapOf<String,AccountTronModel>()
        addressList.forEach{
            if (tronInfo[it.address] == null) {
                try {
                    val accountResource = TronService.getInstance().getAccountResourceMessage(it.address)
                    val account = TronService.getInstance().getBanlance(it.address)
                    val accountTronModel = AccountTronModel()
                    accountTronModel.bandWithFreeLimit = accountResource.freeNetLimit
                    accountTronModel.bandWithNetLimit = accountResource.netLimit
                    accountTronModel.bandWithUsed = accountResource.freeNetUsed
                    // Total bandwidth is the free limit plus the staked limit, and only free usage
                    // is subtracted: limits 600 and 400 with 150 free used give a total of 1000
                    // and 850 available.
                    accountTronModel.bandWithTotalLimit = accountResource.freeNetLimit + accountResource.netLimit
                    accountTronModel.bandWithAvailable = accountTronModel.bandWithTotalLimit - accountResource.freeNetUsed

                    var frozenBalance = 0L
                    if (account.frozenCount > 0) {
                        //质押T
                        for (i in account.frozenList) {
                            frozenBalance += i.frozenBalance
                        }
                    }
                    // The frozen balance sums every frozen entry plus delegated bandwidth,
                    // delegated energy and the frozen energy balance.
                    frozenBalance += account.delegatedFrozenBalanceForBandwidth
                    frozenBalance += account.accountResource.delegatedFrozenBalanceForEnergy
                    frozenBalance += account.accountResource.frozenBalanceForEnergy.frozenBalance
                    accountTronModel.frozenBalance = frozenBalance
                    accountTronModel.energyLimit = accountResource.energyLimit
                    accountTronModel.energyUsed = accountResource.energyUsed
                    // Energy left is the limit minus what is used, so a limit of 5000 with 1200
                    // used gives 3800.
                    accountTronModel.energyAvailable = accountResource.energyLimit - accountResource.energyUsed
                    accountTronModel.availableBalance = account.balance
                    accountTronModel.totalNetWeight = accountResource.totalNetWeight
                    accountTronModel.totalNetLimit = accountResource.totalNetLimit
                    accountTronModel.totalEnergyWeight = accountResource.totalEnergyWeight
                    accountTronModel.totalEnergyLimit = accountResource.totalEnergyLimit
                    tronInfo[it.address] = accountTronModel
                    it.accountTron = tronInfo[it.address]
                    WalletDaoManager.getInstance().upDataAddressModel(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            emit(addressList[0])
        }

    }
}
