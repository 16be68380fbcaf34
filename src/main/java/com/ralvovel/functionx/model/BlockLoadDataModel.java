/*
 * Mutable pair of a load type and a transaction list, the same two values
 * OnBlockDataCallback.onDataLoaded receives. Neither field has a default, so both are null until
 * set.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.functionx.enums.BlockLoadType;

import java.util.List;

public class BlockLoadDataModel {
    private BlockLoadType blockLoadType;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through the getter.
     */
    private List<com.ralvovel.account.database.TransactionModel> transactionList;

    public BlockLoadType getBlockLoadType() {
        return blockLoadType;
    }

    public void setBlockLoadType(BlockLoadType blockLoadType) {
        this.blockLoadType = blockLoadType;
    }

    public List<com.ralvovel.account.database.TransactionModel> getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(List<com.ralvovel.account.database.TransactionModel> transactionList) {
        this.transactionList = transactionList;
    }
}
