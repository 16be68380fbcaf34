/*
 * Encrypts and decrypts a PIN string through PlaintextPinCodeCipherHelper, building a fresh helper
 * and a keystore RSA cipher in the matching mode on each call. The string passed in must be
 * Base64, because the helper decodes it before encrypting and returns decrypted bytes
 * Base64-encoded.
 */
package com.ralvovel.common.encryption;

import javax.crypto.Cipher;

@Deprecated
public class PinCodeEncryption {
    static PinCodeEncryption pinCodeEncryption;

    public static PinCodeEncryption getInstance() {
        synchronized (PinCodeEncryption.class) {
            if (pinCodeEncryption == null) {
                pinCodeEncryption = new PinCodeEncryption();
            }
        }
        return pinCodeEncryption;
    }

    public String encryptString(String pinCodeString) {
        PlaintextPinCodeCipherHelper pinCodeCipherHelper = new PlaintextPinCodeCipherHelper();
        Cipher cipher = pinCodeCipherHelper.createCipher(Cipher.ENCRYPT_MODE);
        return pinCodeCipherHelper.cipherEncrypt(cipher, pinCodeString);
    }

    public String decryptString(String pinCodeString) {
        PlaintextPinCodeCipherHelper pinCodeCipherHelper = new PlaintextPinCodeCipherHelper();
        Cipher cipher = pinCodeCipherHelper.createCipher(Cipher.DECRYPT_MODE);
        return pinCodeCipherHelper.cipherDecrypt(pinCodeString, cipher);
    }
}
