package com.ralvovel.core.tron;

/**
 * The kinds of Tron transaction TronTransation builds: a TRX transfer, a TRC10 transfer, a smart
 * contract call (TRC20 transfer, approve, bridge) and a freeze of TRX for energy or bandwidth.
 */
public enum TronTranserType {
    TRANSFER,
    TRANSFER_TRC10,
    TRANSFER_CONTRACT,
    TRANSFER_FREEZE
}
