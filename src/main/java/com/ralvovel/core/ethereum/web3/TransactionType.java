/*
 * Pairs each transaction kind with an RLP type byte; LEGACY's getRlpType returns null.
 */
package com.ralvovel.core.ethereum.web3;

public enum TransactionType {
    LEGACY(null), EIP1559((byte) 0x02);

    Byte type;

    TransactionType(Byte type) {
        this.type = type;
    }

    public Byte getRlpType() {
        return type;
    }
}
