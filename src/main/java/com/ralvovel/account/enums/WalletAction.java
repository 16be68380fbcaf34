package com.ralvovel.account.enums;

/**
 * Action pending on a coin of the wallet (CoinModel.setWalletAction); no constants are named yet.
 */
public enum WalletAction {
}
