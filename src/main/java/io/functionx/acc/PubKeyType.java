/*
 * Pairs each public key type name with a fixed hex prefix; both fields are package-private, so
 * only this package reads them.
 */
package io.functionx.acc;

public enum PubKeyType {
    TENDERMINT_PUBKEYED25519("tendermint/PubKeyEd25519", "1624de64"),

    TENDERMINT_PUBKEYSECP256K1("tendermint/PubKeySecp256k1", "eb5ae987");


    final String type;
    final String prefix;

    PubKeyType(String type, String prefix) {
        this.type = type;
        this.prefix = prefix;
    }
}
