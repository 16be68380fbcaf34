/*
 * Queues a scan for each stored address of every coin except FX_DEX. It does this by looking up
 * each coin's node chain type and the accounts recorded for it.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.account.WalletDaoManager
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin

fun WalletServiceViewModel.scanAllCoinAddresses() {
    for (coin in Coin.values()) {
        if (coin == Coin.FX_DEX) {
            continue
        }
        val nodeChainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
        val allAccounts = WalletDaoManager.getInstance().getAddressModelForChainType(nodeChainType)

        // toSortedSet drops duplicate addresses, so each address is queued once per coin, in
        // sorted order.
        val addList = allAccounts.map { it.address}.toSortedSet()
        if (addList.size > 0) {
            for (add in addList) {
                addScanCoin(
                    nodeChainType,
                    add
                )
            }
        }
    }
}
