package com.ralvovel.functionx.biometric;

import android.app.Activity;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Log;

import com.ralvovel.functionx.utils.BiometricUtils;

import javax.crypto.Cipher;

/**
 * Picks the platform prompt by API level and forwards authenticate() to it.
 */
public class BiometricPromptManager {
    private static final String TAG = BiometricPromptManager.class.getName();
    private IBiometricPromptImpl mImplPrompt;

    private boolean isAboveApi28() {
        // True on API 28 and above.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P;
    }

    private boolean isAboveApi23() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static BiometricPromptManager from(Activity activity) {
        return new BiometricPromptManager(activity);
    }

    /**
     * mImplPrompt stays null when getFingerprintIsAuth returns true or the device is below API 23.
     * authenticate() then only logs an error and no callback fires.
     */
    public BiometricPromptManager(Activity activity) {
        if (BiometricUtils.getFingerprintIsAuth(activity)) {
            return;
        }
        // API 28 is checked first, because any device that passes it also passes the API 23 check.
        if (isAboveApi28()) {
            mImplPrompt = new BiometricPromptApi28(activity);
        } else if (isAboveApi23()) {
            mImplPrompt = new BiometricPromptApi23(activity);
        }
    }

    /**
     * The callback is used only when an implementation was chosen. Callers get no signal
     * otherwise.
     */
    public void authenticate(Cipher crypto, CancellationSignal cancel, OnBiometricIdentifyCallback callback) {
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
