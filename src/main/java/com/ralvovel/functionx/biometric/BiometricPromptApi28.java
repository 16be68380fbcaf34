/*
 * Runs the check through the platform BiometricPrompt, which draws its own UI, and passes the
 * outcomes on to OnBiometricIdentifyCallback on the activity's main executor. authenticate builds
 * a new prompt on each call, then stores the caller's signal in mCancel for the prompt's Cancel
 * button, then starts it. Only lockout gets handling beyond forwarding.
 */
package com.ralvovel.functionx.biometric;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import androidx.appcompat.app.AlertDialog;

import com.ralvovel.functionx.R;

import javax.crypto.Cipher;

/**
 * Api28
 */
public class BiometricPromptApi28 implements IBiometricPromptImpl {

    private Activity mActivity;
    /**
     * Replaced by a new instance on every authenticate call.
     */
    private BiometricPrompt mBiometricPrompt;
    private CancellationSignal mCancel;

    public BiometricPromptApi28(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void authenticate(Cipher crypto, CancellationSignal cancel, BiometricPromptManager.OnBiometricIdentifyCallback callback) {
        // The Cancel handler reads mCancel only when clicked, and mCancel is set before the prompt
        // is shown, so it holds this call's signal.
        createBiometricPrompt();

        mCancel = cancel;

        mBiometricPrompt.authenticate(
                new BiometricPrompt.CryptoObject(crypto),
                cancel,
                mActivity.getMainExecutor(),
                new BiometricPrompt.AuthenticationCallback() {

                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        super.onAuthenticationError(errMsgId, errString);
                        callback.onAuthenticationError(errMsgId, errString);

                        // 7 is the lockout code: besides forwarding it, an app alert with fixed
                        // text is shown on top. Other errors are only forwarded.
                        if(errMsgId == 7){
                            AlertDialog alertDialog = new AlertDialog.Builder(mActivity).
                            setIcon(R.drawable.icon_touchid).
                            setTitle("Too many attempts").
                            setMessage("Biometric authentication is locked. \nPlease try again in 30 seconds").
                            setNegativeButton("Ok",(dialog, which) -> {

                            }).setCancelable(false).
                            setOnDismissListener(dialog -> {

                            }).create();
                            alertDialog.show();
                        }

                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                        super.onAuthenticationHelp(helpMsgId, helpString);
                        callback.onAuthenticationHelp(helpMsgId, helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        // The cipher is read back from the result's CryptoObject, which wraps the
                        // cipher passed in when the check began.
                        callback.onAuthenticationSucceeded(result.getCryptoObject().getCipher());
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        callback.onAuthenticationFailed();
                    }
                });
    }

    /**
     * Builds a prompt with a fixed title, subtitle and Cancel button. The button cancels whichever
     * signal mCancel holds at click time.
     */
    public void createBiometricPrompt() {
        mBiometricPrompt = new BiometricPrompt.Builder(mActivity)
                .setTitle("Touch ID")
                .setSubtitle("Please authenticate your fingerprint to enable Touch ID")
                .setNegativeButton("Cancel", mActivity.getMainExecutor(), (dialog, which) -> {
                    mCancel.cancel();
                })
                .build();
    }
}
