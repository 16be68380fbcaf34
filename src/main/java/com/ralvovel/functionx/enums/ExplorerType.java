/*
 * Distinguishes three explorer lookup kinds: hash, address and validator.
 */
package com.ralvovel.functionx.enums;

public enum ExplorerType {
    HASH,
    ADDRESS,
    VALIDATOR;
}
