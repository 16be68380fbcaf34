/*
 * Encrypts and decrypts strings with an RSA key pair kept in the Android Keystore under one fixed
 * alias, shared by every instance. The constructor makes sure the pair exists and generates it on
 * first use. Encryption builds an RSA/PKCS#1 cipher from the certificate's public key and returns
 * Base64 without line breaks. Decryption Base64-decodes the text, runs the private-key cipher and
 * returns the raw bytes. Checked failures are printed and become null or an empty string instead
 * of being thrown.
 */
package com.ralvovel.common.encryption;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class LocalKeystoreHelper extends BaseLocalEncryptHelper {
    private static final String TAG = LocalKeystoreHelper.class.getSimpleName();
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String ALIAS = "functionKeys";
    private static final String PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    private static final String TYPE_RSA = "RSA";

    /**
     * Keys are created only when the alias is missing. isAliasExists reports true when the
     * keystore cannot be loaded, so in that case no generation is attempted.
     */
    public LocalKeystoreHelper() {
        if (!isAliasExists()) {
            createKeys();
        }
    }

    /**
     * Generating through the AndroidKeyStore provider stores the pair under ALIAS, so the returned
     * KeyPair is not kept. PKCS#1 is the only padding allowed, which matches TRANSFORMATION. A
     * generation failure is only printed.
     */
    private void createKeys() {
        try {
            KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance(TYPE_RSA, PROVIDER_ANDROID_KEYSTORE);
            AlgorithmParameterSpec spec = new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setCertificateSubject(new X500Principal("CN=" + ALIAS))
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build();
            kpGenerator.initialize(spec);
            kpGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    /**
     * load(null) must run before the keystore can be queried. Any failure yields null.
     */
    private KeyStore KeyStoreInstance() {
        try {
            KeyStore mKeyStore = KeyStore.getInstance(PROVIDER_ANDROID_KEYSTORE);
            mKeyStore.load(null);
            return mKeyStore;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean isAliasExists() {
        try {
            KeyStore keyStore = KeyStoreInstance();
            if (keyStore != null) {
                return Collections.list(keyStore.aliases()).contains(ALIAS);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public Cipher getDecryptCipher() {
        try {
            // The entry is read fresh on every call, so each cipher uses whatever key is currently
            // stored under ALIAS.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) KeyStoreInstance().getEntry(ALIAS, null);
            PrivateKey privateKey = privateKeyEntry.getPrivateKey();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher;
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException | KeyStoreException | NoSuchPaddingException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for null or empty input, when no decrypt cipher can be built, or on an
     * IOException while reading. The input is the Base64 text produced by encrypt.
     */
    public byte[] decryptToBytes(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                Cipher decryptCipher = getDecryptCipher();
                if (decryptCipher != null) {
                    CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)), decryptCipher);
                    ArrayList<Byte> values = new ArrayList<>();
                    int nextByte;
                    // Reading until -1 drains the stream, which lets CipherInputStream finish the
                    // cipher and release the decrypted block. The boxed bytes are then copied into
                    // an array of exact size.
                    while ((nextByte = cipherInputStream.read()) != -1) {
                        values.add((byte) nextByte);
                    }
                    byte[] bytes = new byte[values.size()];
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] = values.get(i).byteValue();
                    }
                    return bytes;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }



    @Override
    public Cipher getEncryptCipher() {
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) KeyStoreInstance().getEntry(ALIAS, null);
            // Encryption needs only the public key, which comes from the entry's certificate.
            PublicKey publicKey = privateKeyEntry.getCertificate().getPublicKey();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher;
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException | KeyStoreException | NoSuchPaddingException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns an empty string rather than null when no cipher can be built or when writing fails.
     */
    public String encrypt(byte[] data) {
        Cipher encryptCipher = getEncryptCipher();
        if (encryptCipher != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, encryptCipher);
            try {
                cipherOutputStream.write(data);
                // close() finishes the cipher and flushes the single RSA block into outputStream.
                // Reading the buffer before closing would give no output for this block.
                cipherOutputStream.close();
                return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
