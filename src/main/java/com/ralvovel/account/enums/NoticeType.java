/*
 * Ties each notice kind to the string id it is known by and turns an incoming id back into its
 * constant.
 */
package com.ralvovel.account.enums;

public enum NoticeType {

    //资产更新提示
    UPDATE_ASSETS_COIN("system3"),

    //转账成功提示
    TRANSFER("system4"),

    //备份成功
    BACKUP("system5"),

    //链上交易通知 DCC账户
    TRANSFER_PENDING("system6"),
    //链上交易通知 交易失败
    TRANSFER_FAIL("system7"),
    //链上交易通知 跨链交易
    TRANSFER_CROSS_CHAIN_PENDING("system8"),
    //dex 代币交易交换
    DEX_TRANSFER("system9"),

    NONE("");

    NoticeType(String noticeId){
        this.noticeId = noticeId;
    }

    String noticeId;

    public String getNoticeId() {
        return noticeId;
    }

    /**
     * Scans values() linearly; an id matching no constant, null included, yields NONE instead of
     * null.
     */
    public static NoticeType getNoticeType(String id){
        NoticeType[] noticeTypes = NoticeType.values();
        for (NoticeType noticeType : noticeTypes) {
            if(noticeType.getNoticeId().equals(id)){
                return noticeType;
            }
        }
        return NONE;
    }


}
