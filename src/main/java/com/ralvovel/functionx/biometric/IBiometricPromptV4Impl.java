/*
 * Like the platform contract but taking androidx's CancellationSignal; BiometricPromptV4Manager
 * builds only BiometricPromptV4Api23.
 */
package com.ralvovel.functionx.biometric;

import androidx.core.os.CancellationSignal;

import javax.crypto.Cipher;

interface IBiometricPromptV4Impl {
    void authenticate(Cipher crypto, CancellationSignal cancel, BiometricPromptV4Manager.OnBiometricIdentifyCallback callback);
}
