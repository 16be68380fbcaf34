/*
 * Password-based encryption of byte strings under a PIN given at construction. encrypt calls
 * getEncryptCipher, which draws a new salt and IV into the instance fields and derives the key
 * from them. decryptToBytes parses the salt and IV out of the Base64 text into the same fields
 * before getDecryptCipher reads them. The fields therefore always hold the values of the latest
 * call, and getDecryptCipher depends on decryptToBytes having filled them first.
 */
package com.ralvovel.common.encryption;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Encrypts with an AES key derived from the user's PIN code and a random salt per message by
 * PBKDF2 (HMAC-SHA256, ITERATIONS rounds), AES/CBC with a random IV; the salt and then the IV are
 * put in front of the ciphertext; the result is NO_WRAP Base64.
 */
public class LocalPasswordKeystoreHelper extends BaseLocalEncryptHelper {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final int SALT_LENGTH = 16;
    /**
     * Every encrypt and every decrypt runs one full derivation of 600000 HMAC-SHA256 rounds.
     */
    private static final int ITERATIONS = 600000;

    private final byte[] pinCode;
    private byte[] salt;
    private byte[] iv;

    public LocalPasswordKeystoreHelper(String pinCode) {
        // String.getBytes with no charset uses the platform default, which is UTF-8 on Android.
        this.pinCode = pinCode.getBytes();
    }

    /**
     * A slow, salted derivation, so that the few values of a short PIN can't be tried fast.
     */
    private SecretKeySpec keySpec() {
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA256Digest());
        generator.init(pinCode, salt, ITERATIONS);
        // A request for 256 bits gives a 32-byte AES-256 key. init reads the salt field, so the
        // salt must already be set.
        return new SecretKeySpec(((KeyParameter) generator.generateDerivedParameters(256)).getKey(), "AES");
    }

    @Override
    public Cipher getDecryptCipher() {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The salt and iv fields used here are the ones last written by decryptToBytes.
            cipher.init(Cipher.DECRYPT_MODE, keySpec(), new IvParameterSpec(iv));
            return cipher;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        // Any setup failure is printed and reported as null, and decryptToBytes turns that into a
        // null result.
        return null;
    }

    /**
     * Null for empty input, a wrong PIN or damaged data.
     */
    @Override
    public byte[] decryptToBytes(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            // The decoded bytes are laid out as bytes 0-15 salt, 16-31 IV, and the rest
            // ciphertext. Input shorter than 32 bytes makes get throw BufferUnderflowException,
            // which is caught below and gives null.
            ByteBuffer buffer = ByteBuffer.wrap(Base64.decode(data, Base64.NO_WRAP));
            salt = new byte[SALT_LENGTH];
            buffer.get(salt);
            iv = new byte[IV_LENGTH];
            buffer.get(iv);
            byte[] cipherText = new byte[buffer.remaining()];
            buffer.get(cipherText);
            Cipher cipher = getDecryptCipher();
            // A wrong PIN derives a different key, so doFinal normally fails on the padding check;
            // that exception is caught below.
            return cipher == null ? null : cipher.doFinal(cipherText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String encrypt(byte[] data) {
        try {
            Cipher cipher = getEncryptCipher();
            // The header written below matches this ciphertext because getEncryptCipher has just
            // refreshed salt and iv. PKCS5 padding rounds up to 16-byte blocks: 20 input bytes
            // give 32 ciphertext bytes, a 64-byte buffer, and 88 Base64 characters.
            byte[] cipherText = cipher.doFinal(data);
            ByteBuffer buffer = ByteBuffer.allocate(salt.length + iv.length + cipherText.length);
            buffer.put(salt);
            buffer.put(iv);
            buffer.put(cipherText);
            return Base64.encodeToString(buffer.array(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Cipher getEncryptCipher() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        // A new salt on every call gives each message its own key, so the same PIN and text
        // encrypt to different output each time.
        salt = new byte[SALT_LENGTH];
        new SecureRandom().nextBytes(salt);
        iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(), new IvParameterSpec(iv));
        } catch (InvalidAlgorithmParameterException e) {
            // The exception is wrapped to keep the declared exception list; encrypt catches every
            // exception anyway and returns null.
            throw new InvalidKeyException(e);
        }
        return cipher;
    }
}
