package com.ralvovel.functionx.enums;

/**
 * A block explorer page and the path segment that names it in the explorer's URL.
 */
public enum BlockType {
    ADDRESS("address"),
    ADDRESS_DETAILS("address"),
    HASH("tx"),
    TRANSATION("transaction"),
    TRANSFER_DETAILS("tx"),
    VALIDATOR_DETAILS("validator");

    private final String type;

    BlockType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
