package com.ralvovel.account;

/**
 * Bitcoin address kinds the user can choose; the type is the BIP purpose of the derivation path
 * (stored under SELECT_BTC_TYPE). P2SH_2 (-1) keeps the bech32 addresses of the 44H path.
 */
public enum BitCoinType {
    P2PKH(44),
    P2SH(49),
    P2WPKH(84),
    P2SH_2(-1);

    private final int type;

    BitCoinType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
