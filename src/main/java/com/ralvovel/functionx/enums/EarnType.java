package com.ralvovel.functionx.enums;

/**
 * The lending protocol an earn entry belongs to.
 */
public enum EarnType {
    AAVE
}
