/*
 * Callback taking a numeric id together with a raw payload string.
 */
package com.ralvovel.functionx.web3.dapp.web3;

public interface OnHookedWeb3SubProviderListener {

    void onSendAsync(long id, String payload);
}
