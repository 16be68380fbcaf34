/*
 * Hashes a byte array with SHA-256 through MessageDigest and returns the 32-byte digest.
 */
package com.ralvovel.common.encryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LocalCryptoUtils {
    public static byte[] sha3Bytes(byte[] input) {
        try {
            MessageDigest mDigest = null;
            mDigest = MessageDigest.getInstance("SHA-256");
            mDigest.update(input);
            return mDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if SHA-256 is unavailable, so callers get null.
        return null;
    }
}
