/*
 * Callback that receives a SignMessage through onSignMessage.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import com.ralvovel.functionx.web3.dapp.web3.entity.SignMessage;

public interface OnSignMessageListener {

    void onSignMessage(SignMessage message);
}
