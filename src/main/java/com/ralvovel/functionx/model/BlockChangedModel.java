/*
 * Mutable pair of a block task state and its transaction list, the same two values
 * BlockStateCallback passes; both fields start null.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.functionx.enums.BlockTaskState;

import java.util.List;

public class BlockChangedModel {

    BlockTaskState taskState;
    /**
     * Package-private field, so classes in the same package can set it without the setter; the
     * transaction type is written out fully qualified rather than imported.
     */
    List<com.ralvovel.account.database.TransactionModel> transactionModel;

    public BlockTaskState getTaskState() {
        return taskState;
    }

    public void setTaskState(BlockTaskState taskState) {
        this.taskState = taskState;
    }

    public List<com.ralvovel.account.database.TransactionModel> getTransactionModel() {
        return transactionModel;
    }

    public void setTransactionModel(List<com.ralvovel.account.database.TransactionModel> transactionModel) {
        this.transactionModel = transactionModel;
    }
}
