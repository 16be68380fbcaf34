/*
 * Carries one notice as a bean with its optional push data or transaction attached. getIdType
 * turns the stored msgType string into a NoticeType through NoticeType.getNoticeType. The read
 * flag can be changed through setIsRead or setRead, both of which write the same field.
 */
package com.ralvovel.account.database;

import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.PushModel;

import java.io.Serializable;

/**
 * A notice of the notice list: a push message, a pending or failed transfer, a backup hint.
 * msgType holds a NoticeType id.
 */
public class NoticeModel implements Serializable {
    /**
     * Fixed version id for Java serialization; PushModel and TransactionModel are serialized along
     * with this object.
     */
    private static final long serialVersionUID = 5169312867036391735L;

    private Long id;
    /**
     * Kept as a String and converted again on every getIdType call; no NoticeType is cached here.
     */
    private String msgType;
    private String title;
    private String body;
    /**
     * Public, so it can also be read or written directly, besides through getIsRead, setIsRead and
     * setRead.
     */
    public boolean isRead;
    private PushModel pushModel;
    private TransactionModel transactionModel;

    public NoticeModel(Long id, String msgType, String title, String body, boolean isRead, PushModel pushModel, TransactionModel transactionModel) {
        this.id = id;
        this.msgType = msgType;
        this.title = title;
        this.body = body;
        this.isRead = isRead;
        this.pushModel = pushModel;
        this.transactionModel = transactionModel;
    }

    public NoticeModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public PushModel getPushModel() {
        return pushModel;
    }

    public void setPushModel(PushModel pushModel) {
        this.pushModel = pushModel;
    }

    public TransactionModel getTransactionModel() {
        return transactionModel;
    }

    public void setTransactionModel(TransactionModel transactionModel) {
        this.transactionModel = transactionModel;
    }

    /**
     * Writes the same field as setIsRead, so either call has the same effect.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public NoticeType getIdType() {
        return NoticeType.getNoticeType(msgType);
    }

}
