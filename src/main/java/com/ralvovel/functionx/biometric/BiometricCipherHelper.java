/*
 * Gives the biometric flow an AES/CBC/PKCS7 cipher in encrypt mode. createCipher asks getKey for
 * the key, which reuses the keystore entry if there is one and creates it otherwise. Any failure
 * along the way is rethrown unchecked. The key requires user authentication, so the cipher can
 * only be used after the user has authenticated.
 */
package com.ralvovel.functionx.biometric;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The cipher a biometric prompt unlocks: an AES key kept in the Android keystore under one alias,
 * made on first use, and a cipher set up to encrypt with it.
 */
public class BiometricCipherHelper {

    private static final String KEYSTORE_NAME = "AndroidKeyStore";
    private static final String KEY_ALIAS = "functionx_biometric_key";
    /**
     * Must match the block mode and padding the key is generated with below, or cipher init is
     * refused.
     */
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;

    public Cipher createCipher() {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed in encrypt mode, so the cipher picks one itself; anything that
            // decrypts later needs cipher.getIV().
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            return cipher;
        } catch (Exception e) {
            // Keystore, algorithm and key errors all reach the caller as this one
            // RuntimeException.
            throw new RuntimeException("could not create the biometric cipher", e);
        }
    }

    private SecretKey getKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE_NAME);
        // AndroidKeyStore needs no stream or password, so null is passed.
        keyStore.load(null);
        // An existing key is reused, so every cipher shares one key and generation happens only on
        // first use.
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_NAME);
        // The key is allowed both to encrypt and to decrypt, with the same CBC mode and PKCS7
        // padding as TRANSFORMATION.
        keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .build());
        return keyGenerator.generateKey();
    }
}
