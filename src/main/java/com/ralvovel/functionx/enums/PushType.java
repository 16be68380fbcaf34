package com.ralvovel.functionx.enums;

/**
 * 全部推送
 * 系统推送
 * 资产推送
 * 不推送
 */
public enum PushType {
    /**
     * 全部推送
     */
    ALL_PUSH,
    /**
     * 系统推送
     */
    SYSTEM_PUSH,
    /**
     * 资产推送
     */
    ASSETS_PUSH,
    /**
     * 不推送
     */
    NONE_PUSH;
}
