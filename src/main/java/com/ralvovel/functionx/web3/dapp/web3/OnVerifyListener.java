/*
 * Callback that receives an address string and a message string.
 */
package com.ralvovel.functionx.web3.dapp.web3;

public interface OnVerifyListener {
    void onVerify(String address, String message);
}
