package com.ralvovel.account.enums;

/**
 * ordinal() follows declaration order, so reordering changes every ordinal.
 */
public enum ConnetState{
    NONE,//未连接状态
    CONNECTING,//连接js中
    CONNECTED,//连接上了js
    APPROVE,//连接后授权dApp成功后回调状态
    DISCONNECTED;//断开连接
}
