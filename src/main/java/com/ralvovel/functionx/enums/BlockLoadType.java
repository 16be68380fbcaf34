package com.ralvovel.functionx.enums;

/**
 * Paging states for list loading; the meaning of each constant is given beside it.
 */
public enum BlockLoadType {
    REFRESH,  // 下拉刷新
    PREPEND, // 上拉加载 成功
    APPEND, // 下拉加载 失败
    MORE_FAIL, // 上拉加载 失败
    MORE_END; // 没有数据了
}
