// Stand-in for java-tron's org.tron.common.crypto.Hash (not served here): SHA-256 and
// Keccak-256, handing on to bitcoinj / web3j.
package org.tron.common.crypto;

import org.bitcoinj.core.Sha256Hash;

public class Hash {
    public static byte[] sha256(byte[] input) {
        return Sha256Hash.hash(input);
    }

    public static byte[] sha3(byte[] input) {
        return org.web3j.crypto.Hash.sha3(input);
    }
}
