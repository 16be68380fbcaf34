/*
 * Runs a fingerprint check through the platform FingerprintManager while showing a
 * BiometricTouchIdDialog, and passes each outcome on to the caller's OnBiometricIdentifyCallback.
 * authenticate stores the caller's CancellationSignal in mCancel, and the dialog's onDismiss and
 * onCancel callbacks cancel it, so closing the dialog by any route stops the scan. Lockout errors,
 * cancel errors and success close the dialog. Failures and other errors only update its text.
 */
package com.ralvovel.functionx.biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import androidx.appcompat.app.AlertDialog;

import com.ralvovel.functionx.R;

import javax.crypto.Cipher;

public class BiometricPromptApi23 implements IBiometricPromptImpl, BiometricTouchIdDialog.BiometricTouchIdCallback {

    private FingerprintManager mFingerprintManager;
    private Context mContext;
    private CancellationSignal mCancel;

    public BiometricPromptApi23(Context activity) {
        mContext = activity;
    }

    public FingerprintManager getFingerprintManager() {
        if (mFingerprintManager == null) {
            mFingerprintManager = mContext.getSystemService(FingerprintManager.class);
        }
        return mFingerprintManager;
    }

    @Override
    public void authenticate(Cipher crypto, CancellationSignal cancel, BiometricPromptManager.OnBiometricIdentifyCallback callback) {
        // Called for its side effect: it fills mFingerprintManager, which the authenticate call
        // below reads directly.
        getFingerprintManager();
        // Set before the dialog shows, because the dialog's dismiss and cancel callbacks cancel
        // this signal.
        mCancel = cancel;

        BiometricTouchIdDialog biometricTouchIdDialog = new BiometricTouchIdDialog(mContext, R.style.Dialog, this);
        // show() runs the dialog's onCreate, so its views are bound before any callback calls
        // setDescribe.
        biometricTouchIdDialog.show();

        mFingerprintManager.authenticate(new FingerprintManager.CryptoObject(crypto), cancel, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
                callback.onAuthenticationError(errMsgId, errString);
                biometricTouchIdDialog.setDescribe(errString.toString());

                // 7 is FingerprintManager's lockout error, so a separate non-cancelable alert with
                // fixed text replaces the progress dialog.
                if (errMsgId == 7) {
                    AlertDialog alertDialog = new AlertDialog.Builder(mContext).
                            setIcon(R.drawable.icon_touchid).
                            setTitle("Too many attempts").
                            setMessage("Biometric authentication is locked. \nPlease try again in 30 seconds").
                            setNegativeButton("Ok", (dialog, which) -> {

                            }).setCancelable(false).
                            setOnDismissListener(dialog -> {

                            }).create();
                    alertDialog.show();
                    // Dismissing the dialog fires its onDismiss, which also cancels mCancel.
                    biometricTouchIdDialog.dismiss();
                } else if (errMsgId == 5) {
                    // Error 5 is the cancel error; the stored signal is cancelled again before the
                    // dialog closes.
                    onCancel();
                    biometricTouchIdDialog.dismiss();
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                super.onAuthenticationHelp(helpMsgId, helpString);
                callback.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                callback.onAuthenticationSucceeded(result.getCryptoObject().getCipher());
                // Closing the dialog here also cancels mCancel through onDismiss, after the caller
                // already has the cipher.
                biometricTouchIdDialog.dismiss();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                callback.onAuthenticationFailed();
                // A failed match keeps the scan and the dialog open and only swaps the description
                // for a retry message.
                biometricTouchIdDialog.setDescribe("验证失败，请重试!");
            }
        }, null);

    }

    /**
     * The null check covers a dismiss that happens before authenticate has stored a signal.
     */
    @Override
    public void onDismiss() {
        if (mCancel != null) {
            mCancel.cancel();
        }
    }

    @Override
    public void onCancel() {
        if (mCancel != null) {
            mCancel.cancel();
        }
    }
}
