package com.ralvovel.account;

/**
 * Bitcoin address kinds the user can choose; the type is the BIP purpose of the derivation path
 * (stored under SELECT_BTC_TYPE). As the screens name them: P2WPKH is the segwit-compatible row
 * (49H, P2SH-wrapped "3..." addresses), P2SH the native segwit row (84H, bech32). P2SH_2 (-1) keeps
 * the bech32 addresses of the 44H path.
 */
public enum BitCoinType {
    P2PKH(44),
    P2SH(84),
    P2WPKH(49),
    P2SH_2(-1);

    private final int type;

    BitCoinType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
