/*
 * Callback that receives an address string through onGetBalance.
 */
package com.ralvovel.functionx.web3.dapp.web3;

public interface OnGetBalanceListener {
    void onGetBalance(String address);
}
