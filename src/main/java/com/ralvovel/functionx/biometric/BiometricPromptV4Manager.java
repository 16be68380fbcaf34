package com.ralvovel.functionx.biometric;

import android.app.Activity;
import android.util.Log;

import androidx.core.os.CancellationSignal;

import com.ralvovel.functionx.utils.BiometricUtils;

import javax.crypto.Cipher;

/**
 * Always uses BiometricPromptV4Api23, with no API-level check. It needs the androidx
 * CancellationSignal, not android.os.
 */
public class BiometricPromptV4Manager {
    private static final String TAG = BiometricPromptV4Manager.class.getName();
    private IBiometricPromptV4Impl mImplPrompt;

    public static BiometricPromptV4Manager from(Activity activity) {
        return new BiometricPromptV4Manager(activity);
    }

    /**
     * When getFingerprintIsAuth returns true, mImplPrompt stays null and authenticate() only logs.
     */
    public BiometricPromptV4Manager(Activity activity) {
        if (BiometricUtils.getFingerprintIsAuth(activity)) {
            return;
        }
        mImplPrompt = new BiometricPromptV4Api23(activity);

    }

    /**
     * With no implementation, nothing is forwarded and the callback never fires.
     */
    public void authenticate(Cipher crypto, CancellationSignal cancel, BiometricPromptV4Manager.OnBiometricIdentifyCallback callback) {
        if (mImplPrompt != null) {
            mImplPrompt.authenticate(crypto, cancel, callback);
        } else {
            Log.e(TAG, "请先初始化接口");
        }
    }

    /**
     * 指纹识别回调
     */
    public interface OnBiometricIdentifyCallback {

        /**
         * Called when an unrecoverable error has been encountered and the operation is complete.
         * No further callbacks will be made on this object.
         *
         * @param errorCode   An integer ID associated with the error.
         * @param errorInfo A human-readable error string that can be shown in an UI.
         */
        void onAuthenticationError(int errorCode, CharSequence errorInfo);

        /**
         * Called when a fingerprint is recognized.
         *
         * @param cipher cipher   one of the crypto-primitive objects.
         */
        void onAuthenticationSucceeded(Cipher cipher);

        /**
         * Called if the fingerprint is not recognized(does not match a fingerprint registered
         * to the device).
         */
        void onAuthenticationFailed();

        /**
         * Called if a recoverable error has been encountered during authentication. The help
         * string is provided to give the user guidance for what went wrong.
         *
         * @param helpCode   A integer ID associated with the help message.
         * @param helpInfo a human-readable string that can be shown in an UI.
         */
        void onAuthenticationHelp(int helpCode, CharSequence helpInfo);
    }

}
