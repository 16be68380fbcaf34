package com.ralvovel.functionx.enums;

/**
 * Stage of a transaction task. The two build stages differ by what triggered them.
 */
public enum BlockTaskState {
    CROSS_CHAIN_BUILD,  // 跨链构建交易
    NEW_BUILD,  // 新建钱包后构建交易
    SUCCESS; // 交易成功
}
