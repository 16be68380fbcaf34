/*
 * Answers two yes-or-no questions about biometric sign-in, each by comparing the canAuthenticate
 * result of BiometricManager with one fixed status code.
 */
package com.ralvovel.functionx.utils;

import android.content.Context;

import androidx.biometric.BiometricManager;

public class BiometricUtils {

    public static boolean getFingerprintIsAuth(Context context) {
        BiometricManager manager = BiometricManager.from(context);
        return manager.canAuthenticate() == 11;
    }


    public static boolean isHardware(Context context) {
        BiometricManager manager = BiometricManager.from(context);
        return manager.canAuthenticate() == 12;

    }
}
