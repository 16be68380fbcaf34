package com.ralvovel.account.enums;

/**
 * Kind of an AAVE history entry.
 */
public enum TranscationType {
    TRANSCATION_TYPE_DEPOSIT,
    TRANSCATION_TYPE_WITHDRAWAL
}
