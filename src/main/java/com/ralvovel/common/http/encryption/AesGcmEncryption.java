/*
 * Encrypts and decrypts byte arrays with AES in GCM mode and packs the result so that decrypt
 * needs only the key and the same associated data. encrypt draws a fresh 12-byte IV from the
 * instance's SecureRandom and puts its length and the IV in front of the ciphertext and tag;
 * decrypt reads that header back and checks the tag while decrypting. Each call creates its own
 * Cipher, so calls share only the random source.
 */
package com.ralvovel.common.http.encryption;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a random 12-byte IV per message. The output is one byte holding the IV length,
 * the IV, then the ciphertext with its 16-byte tag.
 */
public class AesGcmEncryption {
    private static final String ALGORITHM = "AES/GCM/NoPadding";
    private static final int TAG_LENGTH_BIT = 128;
    private static final int IV_LENGTH_BYTE = 12;

    private final SecureRandom secureRandom = new SecureRandom();

    public byte[] encrypt(byte[] rawEncryptionKey, byte[] rawData, byte[] associatedData) throws AuthenticatedEncryptionException {
        // This check sits outside the try, so a null or short key comes out as
        // IllegalArgumentException rather than the checked exception.
        if (rawEncryptionKey == null || rawEncryptionKey.length < 16) {
            throw new IllegalArgumentException("key length must be longer than 16 bytes");
        }
        try {
            byte[] iv = new byte[IV_LENGTH_BYTE];
            secureRandom.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(rawEncryptionKey, "AES"), new GCMParameterSpec(TAG_LENGTH_BIT, iv));
            if (associatedData != null) {
                cipher.updateAAD(associatedData);
            }
            byte[] encrypted = cipher.doFinal(rawData);
            // Example: 5 bytes of plaintext give 21 bytes from doFinal (the data plus the 16-byte
            // tag), so the buffer holds 1 + 12 + 21 = 34 bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocate(1 + iv.length + encrypted.length);
            byteBuffer.put((byte) iv.length);
            byteBuffer.put(iv);
            byteBuffer.put(encrypted);
            return byteBuffer.array();
        } catch (Exception e) {
            throw new AuthenticatedEncryptionException("could not encrypt", e);
        }
    }

    public byte[] decrypt(byte[] rawEncryptionKey, byte[] encryptedData, byte[] associatedData) throws AuthenticatedEncryptionException {
        try {
            ByteBuffer byteBuffer = ByteBuffer.wrap(encryptedData);
            // The length byte is read as a signed value, and an empty array already fails here and
            // is wrapped below; lengths 12 to 15 pass, and encrypt always writes 12.
            int ivLength = byteBuffer.get();
            if (ivLength < 12 || ivLength >= 16) {
                throw new IllegalStateException("unexpected iv length");
            }
            byte[] iv = new byte[ivLength];
            byteBuffer.get(iv);
            byte[] encrypted = new byte[byteBuffer.remaining()];
            byteBuffer.get(encrypted);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rawEncryptionKey, "AES"), new GCMParameterSpec(TAG_LENGTH_BIT, iv));
            // The associated data, null included, must match what encrypt used, or doFinal fails
            // the tag check.
            if (associatedData != null) {
                cipher.updateAAD(associatedData);
            }
            return cipher.doFinal(encrypted);
        } catch (Exception e) {
            throw new AuthenticatedEncryptionException("could not decrypt", e);
        }
    }
}
