/*
 * Callback with two channels: one delivers a transaction list tagged with how it was loaded, the
 * other a list tagged with a block task state.
 */
package com.ralvovel.functionx.listener;

import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.functionx.enums.BlockLoadType;
import com.ralvovel.functionx.enums.BlockTaskState;

import java.util.List;

public interface OnBlockDataCallback {

    void onDataLoaded(BlockLoadType blockLoadType, List<TransactionModel> transactionList);

    void onBlockChanged(BlockTaskState taskState, List<TransactionModel> transactionList);
}
