/*
 * Encrypts and decrypts a PIN string with AES-GCM under a Base64 key passed in by the caller, and
 * returns Base64 ciphertext or plain text. It returns an empty string when a checked encryption
 * error is caught, and encryptString also does so for a short key. One lazily created instance is
 * shared, but each call first replaces mAesGcmEncryption with a new object, so that field carries
 * nothing from one call to the next.
 */
package com.ralvovel.common.encryption.v2;

import android.util.Base64;

import com.ralvovel.common.http.encryption.AesGcmEncryption;
import com.ralvovel.common.http.encryption.AuthenticatedEncryptionException;

import java.nio.charset.StandardCharsets;

public class PasswordKeystoreEncryption {
    /**
     * Volatile so that the double-checked locking in getInstance cannot hand another thread a
     * reference to a partly built instance.
     */
    private static volatile PasswordKeystoreEncryption mPasswordKeystoreEncryption;
    private AesGcmEncryption mAesGcmEncryption;

    public static PasswordKeystoreEncryption getInstance() {
        if (mPasswordKeystoreEncryption == null) {
            synchronized (PasswordKeystoreEncryption.class) {
                if (mPasswordKeystoreEncryption == null) {
                    mPasswordKeystoreEncryption = new PasswordKeystoreEncryption();
                }
            }
        }
        return mPasswordKeystoreEncryption;
    }

    public String encryptString(String pinCode, String secretKey) {
        mAesGcmEncryption = new AesGcmEncryption();
        try {
            byte[] secret = Base64.decode(secretKey, Base64.NO_WRAP);
            // The key must decode to at least 16 bytes; a 12-byte key, for example, returns ""
            // without attempting encryption.
            if (secret.length < 16) {
                return "";
            }
            byte[] ciphertext = mAesGcmEncryption.encrypt(secret, pinCode.getBytes(), null);
            return Base64.encodeToString(ciphertext, Base64.NO_WRAP);
        } catch (AuthenticatedEncryptionException e) {
            e.printStackTrace();
            return "";
        }
    }
    public String decryptString(String pinCodeEncrypt, String secretKey){
        mAesGcmEncryption = new AesGcmEncryption();
        try {
            byte[] secret = Base64.decode(secretKey, Base64.NO_WRAP);
            // The key length is not checked here, and only AuthenticatedEncryptionException is
            // caught, so a malformed Base64 argument reaches the caller as the
            // IllegalArgumentException that Base64.decode throws.
            byte[] ciphertext = Base64.decode(pinCodeEncrypt, Base64.NO_WRAP);
            byte[] resultData = mAesGcmEncryption.decrypt(secret, ciphertext, null);
            return new String(resultData, StandardCharsets.UTF_8);
        } catch (AuthenticatedEncryptionException e) {
            e.printStackTrace();
            return "";
        }
    }

}
