/*
 * Packs one notice update: an int state plus either a NoticeModel list or a single
 * TransactionModel, depending on which constructor is used.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.NoticeModel;

import java.util.List;

public class NoticeTask {
    /**
     * Seven state codes, 0 to 6. The constructors and setState accept any int, so nothing here
     * ties a state to the payload it carries.
     */
    public static final int NOTICE_REFRESH = 0;
    public static final int NOTICE_APPEND = 1;
    public static final int NOTICE_BACKUP = 2;
    public static final int NOTICE_PUSH = 3;
    public static final int NOTICE_PENDING = 4;
    public static final int NOTICE_PENDING_UPDATE = 5;
    public static final int NOTICE_PENDING_REMOVE = 6;

    private int state;
    private List<NoticeModel> noticeList;
    private com.ralvovel.account.database.TransactionModel transaction;

    /**
     * Leaves transaction null; setTransaction can fill it in later.
     */
    public NoticeTask(int state, List<NoticeModel> noticeList) {
        this.state = state;
        this.noticeList = noticeList;
    }

    /**
     * Leaves noticeList null, so getNoticeList returns null for tasks built this way unless
     * setNoticeList is called.
     */
    public NoticeTask(int state, com.ralvovel.account.database.TransactionModel transaction) {
        this.state = state;
        this.transaction = transaction;
    }

    public com.ralvovel.account.database.TransactionModel getTransaction() {
        return transaction;
    }

    public void setTransaction(com.ralvovel.account.database.TransactionModel transaction) {
        this.transaction = transaction;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<NoticeModel> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeModel> noticeList) {
        this.noticeList = noticeList;
    }
}
