/*
 * Callback that receives a Web3Transaction together with a URL string.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import com.ralvovel.functionx.web3.dapp.web3.entity.Web3Transaction;

public interface OnSignTransactionListener {

    void onSignTransaction(Web3Transaction web3Tx, String url);
}
