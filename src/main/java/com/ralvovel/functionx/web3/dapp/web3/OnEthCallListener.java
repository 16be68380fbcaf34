/*
 * Callback that hands a Web3Call object to whoever implements it.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import com.ralvovel.functionx.web3.dapp.web3.entity.Web3Call;

public interface OnEthCallListener {

    void onEthCall(Web3Call web3Call);
}
