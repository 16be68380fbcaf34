/*
 * Holds one wallet of the device with its user info and AAVE history list. isSelect marks the
 * wallet in use, and the list getter replaces a null list with an empty one so callers can add to
 * it directly.
 */
package com.ralvovel.account.database;

import com.ralvovel.account.model.UserInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A wallet of this device. Exactly one row has isSelect true: the wallet in use.
 */
public class WalletAccount implements Serializable {
    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 4316925213380158122L;

    private Long id;
    private boolean isSelect;
    private UserInfoModel userInfoModel;
    /**
     * This initializer only covers the no-argument constructor; the full constructor overwrites it
     * with its argument, which may be null.
     */
    private List<TransactionHistoryModel> transactionHistoryModelList = new ArrayList<>();

    public WalletAccount(Long id, boolean isSelect, UserInfoModel userInfoModel,
                         List<TransactionHistoryModel> transactionHistoryModelList) {
        this.id = id;
        this.isSelect = isSelect;
        this.userInfoModel = userInfoModel;
        this.transactionHistoryModelList = transactionHistoryModelList;
    }

    public WalletAccount() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public UserInfoModel getUserInfoModel() {
        return userInfoModel;
    }

    public void setUserInfoModel(UserInfoModel userInfoModel) {
        this.userInfoModel = userInfoModel;
    }

    /**
     * Returns the stored list itself, so adding to it changes this account's list; a null set by
     * the constructor or setter is replaced by a new empty list on the first call.
     */
    public List<TransactionHistoryModel> getTransactionHistoryModelList() {
        if (transactionHistoryModelList == null) {
            transactionHistoryModelList = new ArrayList<>();
        }
        return transactionHistoryModelList;
    }

    public void setTransactionHistoryModelList(List<TransactionHistoryModel> transactionHistoryModelList) {
        this.transactionHistoryModelList = transactionHistoryModelList;
    }
}
