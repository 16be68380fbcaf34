/*
 * Encrypts and decrypts strings with one AES-GCM key held in the Android Keystore under a fixed
 * alias, and creates that key on construction if it is absent. encrypt turns the text into UTF-8
 * bytes and sends them through a cipher whose IV the keystore generates. It stores the result as
 * one IV-length byte, the IV, then ciphertext plus tag, all Base64-encoded. decrypt reads that
 * layout back, builds a cipher from the stored IV, and streams out the plaintext. Caught errors
 * are printed and give "" to callers.
 */
package com.ralvovel.common.encryption.v2;

import android.annotation.SuppressLint;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

public class StorageKeystoreHelper {
    private static final String PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    private static final String ALIAS = "functionKeysV2";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    public StorageKeystoreHelper() {
        // isAliasExists also returns true when the keystore cannot be loaded or the lookup throws,
        // so a key is generated only when the store loaded and lacks the alias.
        if (!isAliasExists()) {
            createKeys();
        }
    }

    //创建密钥
    private void createKeys() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER_ANDROID_KEYSTORE);
            // The key serves both directions with GCM and no padding, matching TRANSFORMATION; by
            // keystore default the encrypting cipher picks its own random IV.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);
            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException ex) {
            ex.printStackTrace();
        }
    }

    //初始化密钥库
    private KeyStore initKeyStore() {
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance(PROVIDER_ANDROID_KEYSTORE);
            // The Android Keystore must be loaded before it is queried; it takes null since it has
            // no file or password.
            keyStore.load(null);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return keyStore;
    }

    //判断密钥是否存在
    private boolean isAliasExists() {
        try {
            KeyStore keyStore = initKeyStore();
            return keyStore == null || Collections.list(keyStore.aliases()).contains(ALIAS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    //获取加密Cipher
    private Cipher getEncryptCipher() {
        try {
            // No IV is supplied: the keystore cipher generates one at init, and encrypt reads it
            // back with getIV.
            Key secretKey = initKeyStore().getKey(ALIAS, null);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher;
        } catch (KeyStoreException
                | NoSuchAlgorithmException
                | UnrecoverableKeyException
                | NoSuchPaddingException
                | InvalidKeyException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @SuppressLint("NewApi")
    private Cipher getDecryptCipher(byte[] iv) {
        try {
            Key secretKey = initKeyStore().getKey(ALIAS, null);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // 128 is the tag length in bits, which must equal the tag length used when encrypting,
            // or decryption fails.
            GCMParameterSpec ivParameterSpec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            return cipher;
        } catch (KeyStoreException
                | NoSuchAlgorithmException
                | UnrecoverableKeyException
                | NoSuchPaddingException
                | InvalidAlgorithmParameterException
                | InvalidKeyException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public String decrypt(String encodedData) {
        byte[] bytes = decryptToBytes(encodedData);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return "";
    }

    @SuppressLint("NewApi")
    private byte[] decryptToBytes(String encodedData) {
        if (!TextUtils.isEmpty(encodedData)) {
            try {
                byte[] data = Base64.decode(encodedData, Base64.DEFAULT);
                ByteBuffer wrappedData = ByteBuffer.wrap(data);
                // The first byte is the IV length written by encrypt; with a 12-byte IV and 5
                // plaintext bytes the decoded data is 1 + 12 + 5 + 16 (tag) = 34 bytes.
                byte b = wrappedData.get();
                byte[] iv = new byte[b];
                wrappedData.get(iv);
                byte[] cipherData = new byte[wrappedData.remaining()];
                wrappedData.get(cipherData);

                Cipher cipher = getDecryptCipher(iv);
                if (cipher != null) {
                    // Reading the stream to its end runs the cipher's final step, which checks the
                    // GCM tag against the ciphertext.
                    CipherInputStream inputStream = new CipherInputStream(new ByteArrayInputStream(cipherData), cipher);
                    List<Byte> values = new ArrayList<>();
                    int nextByte;
                    while ((nextByte = inputStream.read()) != -1) {
                        values.add((byte) nextByte);
                    }
                    byte[] bytes = new byte[values.size()];
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] = values.get(i);
                    }
                    return bytes;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String encrypt(String input) {
        // UTF-8 here matches the UTF-8 decoding in decrypt, so non-ASCII text survives the round
        // trip.
        return encrypt(input.getBytes(StandardCharsets.UTF_8));
    }

    @SuppressLint("NewApi")
    private String encrypt(byte[] bytes) {
        Cipher cipher = getEncryptCipher();
        if (cipher != null) {
            // The IV is fixed once the cipher is initialised, so it can be read before any data is
            // written.
            byte[] iv = cipher.getIV();

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            try {
                cipherOutputStream.write(bytes);
                // close runs the cipher's final step; without it the last block and the 16-byte
                // tag would be missing from outputStream.
                cipherOutputStream.close();

                // One byte for the IV length, then the IV, then ciphertext with its tag, the same
                // layout decryptToBytes parses.
                ByteBuffer byteBuffer = ByteBuffer.allocate(1 + iv.length + outputStream.size());
                //noinspection NumericCastThatLosesPrecision
                byteBuffer.put((byte) iv.length);
                byteBuffer.put(iv);
                byteBuffer.put(outputStream.toByteArray());
                // Base64.DEFAULT adds line breaks, which the matching DEFAULT decode in
                // decryptToBytes accepts.
                return Base64.encodeToString(byteBuffer.array(), Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
