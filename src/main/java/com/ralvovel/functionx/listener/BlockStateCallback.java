/*
 * Single-method callback that reports a block task state together with the transaction list tied
 * to it.
 */
package com.ralvovel.functionx.listener;

import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.functionx.enums.BlockTaskState;

import java.util.List;

public interface BlockStateCallback {

    void blockListStateChanged(BlockTaskState taskState, List<TransactionModel> transactionList);
}
