/*
 * Callback that receives a WalletAddEthereumChainObject; its method name starts with a capital
 * letter.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import com.ralvovel.functionx.web3.dapp.web3.entity.WalletAddEthereumChainObject;

public interface OnWalletAddEthereumChainObjectListener {

    void OnWalletAddEthereumChainObject(WalletAddEthereumChainObject object);
}
