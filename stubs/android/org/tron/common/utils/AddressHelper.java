// Stand-in for java-tron's address helpers (not served here): a Tron address is 0x41 followed by
// the last 20 bytes of the Keccak-256 of the uncompressed public key, base58check-encoded.
// Hands on to web3j (keys, Keccak) and bitcoinj (base58check).
package org.tron.common.utils;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Sha256Hash;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.util.Arrays;

public class AddressHelper {
    public static final byte ADDRESS_PREFIX = 0x41;

    /**
     * The address of a public key in hex: uncompressed (with or without the 04 byte) or compressed.
     */
    public static String publicKeyToBase58Address(String publicKey) {
        byte[] bytes = Numeric.hexStringToByteArray(publicKey);
        if (bytes.length == 33) {
            bytes = org.bitcoinj.core.ECKey.fromPublicOnly(bytes).decompress().getPubKey();
        }
        if (bytes.length == 65) {
            bytes = Arrays.copyOfRange(bytes, 1, 65);
        }
        return toBase58(Numeric.hexStringToByteArray(Keys.getAddress(Numeric.toHexStringNoPrefix(bytes))));
    }

    public static String privateKeyToBase58Address(String privateKey) {
        ECKeyPair keyPair = ECKeyPair.create(new BigInteger(Numeric.cleanHexPrefix(privateKey), 16));
        return toBase58(Numeric.hexStringToByteArray(Keys.getAddress(keyPair)));
    }

    /**
     * The base58check address of 20 address bytes.
     */
    public static String toBase58(byte[] address20) {
        byte[] address = new byte[21];
        address[0] = ADDRESS_PREFIX;
        System.arraycopy(address20, 0, address, 1, 20);
        byte[] check = Sha256Hash.hashTwice(address);
        byte[] bytes = new byte[25];
        System.arraycopy(address, 0, bytes, 0, 21);
        System.arraycopy(check, 0, bytes, 21, 4);
        return Base58.encode(bytes);
    }

    /**
     * The 21 address bytes (0x41 first) of a base58check address.
     */
    public static byte[] fromBase58(String address) {
        return Base58.decodeChecked(address);
    }
}
