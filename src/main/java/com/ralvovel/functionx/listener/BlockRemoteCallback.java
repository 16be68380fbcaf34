/*
 * Callback interface through which a list of remote transaction records is delivered.
 */
package com.ralvovel.functionx.listener;

import com.ralvovel.functionx.model.TxRecordModel;

import java.util.List;

public interface BlockRemoteCallback {
    void remoteDataSuccess(List<TxRecordModel> remoteList);
}
