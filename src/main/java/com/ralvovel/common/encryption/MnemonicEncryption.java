/*
 * Protects a mnemonic in two layers: an inner encryption keyed by the PIN, wrapped by the keystore
 * RSA layer of LocalKeystoreHelper. Decryption removes the layers in reverse order, so the same
 * PIN must be supplied.
 */
package com.ralvovel.common.encryption;

@Deprecated
public class MnemonicEncryption {
    static MnemonicEncryption mnemonicEncryption;

    /**
     * Lazily created singleton. The class lock stops concurrent first calls from building two
     * instances.
     */
    public static MnemonicEncryption getInstance() {
        synchronized (MnemonicEncryption.class) {
            if (mnemonicEncryption == null) {
                mnemonicEncryption = new MnemonicEncryption();
            }
        }
        return mnemonicEncryption;
    }

    public String encryptString(String mnemonicPlaintext, String pinCode) {
        LocalPasswordKeystoreHelper mPasswordKeystore = new LocalPasswordKeystoreHelper(pinCode);
        String encrypt_2_mnemonic = mPasswordKeystore.encrypt(mnemonicPlaintext);
        LocalKeystoreHelper keystoreHelper = new LocalKeystoreHelper();
        String mnemonicString = keystoreHelper.encrypt(encrypt_2_mnemonic);
        return mnemonicString;
    }

    public String decryptString(String mnemonicCiphertext, String pinCode) {
        LocalKeystoreHelper keystoreHelper = new LocalKeystoreHelper();
        // A null result here, from empty input or a keystore failure, is passed straight to the
        // PIN layer.
        String mnemonicString = keystoreHelper.decrypt(mnemonicCiphertext);
        LocalPasswordKeystoreHelper mPasswordKeystore = new LocalPasswordKeystoreHelper(pinCode);
        String decryptString = mPasswordKeystore.decrypt(mnemonicString);
        return decryptString;
    }
}
