/*
 * Protects data behind a biometric prompt. Each public method tags a purpose and calls
 * authenticate, which creates a fresh prompt manager and cipher. On success, cipherAnalysis
 * encrypts the data for PURPOSE_INSERT or decrypts it for PURPOSE_VERIFY with PinCodeEncryption
 * and passes the result to the subclass through cipherForData. Errors, help messages and failed
 * attempts are only logged, so the subclass gets no callback for them.
 */
package com.ralvovel.functionx.base;

import androidx.core.os.CancellationSignal;

import com.ralvovel.common.encryption.PinCodeEncryption;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.biometric.BiometricCipherHelper;
import com.ralvovel.functionx.biometric.BiometricPromptV4Manager;

import javax.crypto.Cipher;

public abstract class BaseBiometricActivity extends BaseActivity {
    /**
     * Purpose codes passed along by authenticate and switched on in cipherAnalysis.
     */
    public static final int PURPOSE_INSERT = 3;
    public static final int PURPOSE_UPDATE = 4;
    public static final int PURPOSE_VERIFY = 5;

    public void authenticateForEncryption(String data) {
        authenticate(PURPOSE_INSERT, data, null);
    }

    public void authenticateForUpdate(String oldPassword, String newsPassword) {
        authenticate(PURPOSE_UPDATE, oldPassword, newsPassword);
    }

    public void authenticateForDecryption(String data) {
        authenticate(PURPOSE_VERIFY , data, null);
    }

    /**
     * A new manager, cipher and CancellationSignal are created on every call; the signal is not
     * kept, so this code never cancels a pending prompt. purpose, data and newsPassword are
     * captured by the callback for use on success.
     */
    private void authenticate(int purpose, String data, String newsPassword) {
        BiometricPromptV4Manager biometricPromptV4Manager=new BiometricPromptV4Manager(this);
        BiometricCipherHelper cipherHelper=new BiometricCipherHelper();
        biometricPromptV4Manager.authenticate(cipherHelper.createCipher(), new CancellationSignal(), new BiometricPromptV4Manager.OnBiometricIdentifyCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                Logs.e("onAuthenticationError "+" errorCode"+errorCode+ "-->>CharSequence"+errString);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                Logs.e("onAuthenticationHelp "+" helpCode"+helpCode+ "-->> CharSequence"+helpString);
            }

            @Override
            public void onAuthenticationSucceeded(Cipher cipher) {
                Logs.e("onAuthenticationSucceeded ");
                // Encryption and decryption run only after a successful authentication.
                cipherAnalysis(purpose, data, newsPassword);
            }

            @Override
            public void onAuthenticationFailed() {
                Logs.e("onAuthenticationFailed ");
            }
        });
    }

    /**
     * For PURPOSE_INSERT the subclass receives the ciphertext, and for PURPOSE_VERIFY it receives
     * the plaintext. In both cases the purpose is passed back, so one cipherForData override can
     * handle both.
     */
    public void cipherAnalysis(int purpose, String data,String newsPassword){
        switch (purpose) {
            case BaseBiometricActivity.PURPOSE_INSERT:
                String cipherData = PinCodeEncryption.getInstance().encryptString(data);
                cipherForData(BaseBiometricActivity.PURPOSE_INSERT, cipherData);
                break;
            case BaseBiometricActivity.PURPOSE_VERIFY:
                String decryptString = PinCodeEncryption.getInstance().decryptString(data);
                cipherForData(BaseBiometricActivity.PURPOSE_VERIFY, decryptString);
                break;
        }
    }

    public abstract void cipherForData(int purpose, String data);
}
