/*
 * Callback that receives a map of string keys to string values.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import java.util.Map;

public interface OnSetValuesListener {
    void setValues(Map<String, String> values);
}
