/*
 * Base for string encryption helpers: subclasses supply the ciphers and the byte-level work, and
 * the two string methods here convert text and delegate to them.
 */
package com.ralvovel.common.encryption;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public abstract class BaseLocalEncryptHelper {

    /**
     * A null from decryptToBytes passes straight through as null.
     */
    public String decrypt(String data) {
        byte[] decodeText = decryptToBytes(data);
        if (decodeText == null) {
            return null;
        }
        return new String(decodeText);
    }

    /**
     * Text is encoded as UTF-8 bytes before delegating to encrypt(byte[]).
     */
    public String encrypt(String data) {
        return encrypt(data.getBytes(StandardCharsets.UTF_8));
    }

    public abstract Cipher getDecryptCipher();

    public abstract byte[] decryptToBytes(String data);

    public abstract String encrypt(byte[] data);

    public abstract Cipher getEncryptCipher() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException;
}
