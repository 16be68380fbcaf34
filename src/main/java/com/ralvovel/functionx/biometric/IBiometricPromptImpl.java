/*
 * Platform-API authentication contract; BiometricPromptManager picks the API 28 or API 23
 * implementation.
 */
package com.ralvovel.functionx.biometric;

import android.os.CancellationSignal;

import javax.crypto.Cipher;

interface IBiometricPromptImpl {
    void authenticate(Cipher crypto, CancellationSignal cancel, BiometricPromptManager.OnBiometricIdentifyCallback callback);
}
