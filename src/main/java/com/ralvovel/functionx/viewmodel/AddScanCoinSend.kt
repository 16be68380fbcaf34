/*
 * Passes scan data into the view model's channel through a suspending send.
 */
package com.ralvovel.functionx.viewmodel

suspend fun WalletServiceViewModel.sendScanCoin(scanCoinData: WalletServiceViewModel.ScanCoinData) = mChannel.send(scanCoinData)
