/*
 * Hybrid encryption for short Base64 payloads. Each encryption generates a fresh 32-byte AES key,
 * encrypts the data with AES/ECB, puts the key in front and seals the whole blob with an RSA pair
 * held in the Android Keystore under its own alias. Decryption reverses this: RSA recovers the
 * blob, and its first 32 bytes are the AES key for the rest. Callers get a cipher from
 * createCipher in the needed mode and pass it to cipherEncrypt or cipherDecrypt. Both methods take
 * and return Base64 text.
 */
package com.ralvovel.common.encryption;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class PlaintextPinCodeCipherHelper {

    private static final String ALIAS = "biometricKey";
    private static final String CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    private static final String TYPE_RSA = "RSA";
    private static final String KEY_ALGORITHM = "AES";
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final int AESBlockSize = 8;

    public PlaintextPinCodeCipherHelper() {
        if (!isAliasExists()) {
            createKeys();
        }
    }


    /**
     * Returns 32 random bytes as Base64 without line breaks. getEncoded on a SecretKeySpec returns
     * the same key bytes, so the result is always 44 characters.
     */
    public synchronized static String randomKey() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(new SecretKeySpec(bytes, KEY_ALGORITHM).getEncoded(), Base64.NO_WRAP);
    }

    /**
     * Only ENCRYPT_MODE and DECRYPT_MODE initialize the cipher. Any other mode returns it
     * uninitialized.
     */
    public Cipher createCipher(int mode) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) KeyStoreInstance().getEntry(ALIAS, null);
            switch (mode) {
                case Cipher.ENCRYPT_MODE:
                    PublicKey publicKey = privateKeyEntry.getCertificate().getPublicKey();
                    cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                    break;
                case Cipher.DECRYPT_MODE:
                    PrivateKey privateKey = privateKeyEntry.getPrivateKey();
                    cipher.init(Cipher.DECRYPT_MODE, privateKey);
                    break;
            }
            return cipher;
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | KeyStoreException | InvalidKeyException | UnrecoverableEntryException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * content is the Base64 of the plaintext, not the plaintext itself. Padding or block-size
     * errors from the RSA step yield an empty string.
     */
    public synchronized String cipherEncrypt(Cipher cipher, String content) {
        try {

            byte[] plaintText = Base64.decode(content, Base64.NO_WRAP);
            byte[] aesBytes = encryptAes(plaintText);

            // RSA/PKCS#1 seals one block in a single doFinal. The 32-byte key plus the AES
            // ciphertext must therefore stay below the modulus size minus 11 bytes, or
            // IllegalBlockSizeException gives an empty result.
            byte[] encryptByte = cipher.doFinal(aesBytes);

            return Base64.encodeToString(encryptByte, Base64.NO_WRAP);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return "";
        }
    }

    // Output layout: 32-byte random AES key followed by the AES ciphertext
    private byte[] encryptAes(byte[] data) {
        try {
            // A new AES key is made on each call, and 32 bytes selects AES-256. The key travels
            // inside the RSA-sealed blob, so nothing is stored.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);

            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bytes, KEY_ALGORITHM));
            byte[] encryptData = cipher.doFinal(data);

            // Example: 20 plaintext bytes pad to 32 under PKCS5, giving 32 + 32 = 64 bytes. 16
            // bytes gain a full padding block, which also gives 64.
            byte[] outByte = new byte[bytes.length + encryptData.length];

            System.arraycopy(bytes, 0, outByte, 0, bytes.length);
            System.arraycopy(encryptData, 0, outByte, bytes.length, encryptData.length);
            return outByte;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies src[from, to). A range past the end of src throws, and decryptAes catches that and
     * returns null.
     */
    private byte[] copyOfRange(byte[] src, int from, int to) {
        byte[] buf = new byte[to - from];
        System.arraycopy(src, from, buf, 0, buf.length);
        return buf;
    }

    /**
     * Splits the layout written by encryptAes: bytes 0 to 31 are the AES key and the rest is
     * ciphertext. A blob shorter than 32 bytes, a wrong key or bad padding all end in null.
     */
    private byte[] decryptAes(byte[] data) {
        try {
            byte[] key = copyOfRange(data, 0, 32);
            byte[] content = copyOfRange(data, 32, data.length);
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, KEY_ALGORITHM));
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses cipherEncrypt and returns the plaintext Base64-encoded, so callers decode it
     * themselves. RSA padding or block-size failures return an empty string.
     */
    public String cipherDecrypt(String content, Cipher cipher) {
        try {
            byte[] encryptByte = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            byte[] aesBytes = decryptAes(encryptByte);
            return Base64.encodeToString(aesBytes, Base64.NO_WRAP);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return "";
        }
    }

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

    /**
     * A failure to load or list the keystore counts as the alias being present, so the constructor
     * then skips key generation.
     */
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

    /**
     * Uses the same parameters as LocalKeystoreHelper but a separate alias, so the two pairs are
     * independent. The provider stores the generated pair.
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
}
