/*
 * Callback that receives the page's callback id for select_token_info requests.
 */
package com.ralvovel.functionx.web3.dapp.web3;

public interface OnSelectTokenInfoListener {

    void onTokenInfo(String callbackId);
}
