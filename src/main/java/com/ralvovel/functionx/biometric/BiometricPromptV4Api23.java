/*
 * Runs the fingerprint check through androidx FingerprintManagerCompat and draws no progress UI of
 * its own. It passes each outcome on to BiometricPromptV4Manager's callback. authenticate keeps
 * the caller's androidx CancellationSignal in mCancel, and onCancel and onDismiss cancel that
 * signal. On lockout it also posts a close event on the default EventBus and shows an alert. Help
 * code 1011 cancels the scan. An exception thrown while starting is reported as an error.
 */
package com.ralvovel.functionx.biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.eventbus.VerifyIdentityEvent;

import javax.crypto.Cipher;

import org.greenrobot.eventbus.EventBus;

public class BiometricPromptV4Api23 implements IBiometricPromptV4Impl, BiometricTouchIdDialog.BiometricTouchIdCallback {

    private CancellationSignal mCancel;
    private Context mContext;
    private FingerprintManagerCompat mFingerprintManagerCompat;

    public BiometricPromptV4Api23(Context context) {
        mContext = context;
    }

    /**
     * Created on the first call and reused on later calls.
     */
    public FingerprintManagerCompat getFingerprintManagerCompat() {
        if (mFingerprintManagerCompat == null) {
            mFingerprintManagerCompat = FingerprintManagerCompat.from(mContext);
        }
        return mFingerprintManagerCompat;
    }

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

    @Override
    public void authenticate(Cipher crypto, CancellationSignal cancel, BiometricPromptV4Manager.OnBiometricIdentifyCallback callback) {
        // Called so that the field used on the next lines is filled.
        getFingerprintManagerCompat();
        mCancel = cancel;
        try {
            // The compat API takes the flags before the signal, the reverse of the platform call's
            // order.
            mFingerprintManagerCompat.authenticate(new FingerprintManagerCompat.CryptoObject(crypto), 0, cancel, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    super.onAuthenticationError(errMsgId, errString);
                    callback.onAuthenticationError(errMsgId, errString);
                    // 7 is the lockout code. The close event is posted first, then an alert built
                    // from string resources; since the alert is not cancelable, only its Ok button
                    // closes it.
                    if (errMsgId == 7) {
                        EventBus.getDefault().post(new VerifyIdentityEvent("close", "", 5));
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext).
                                setIcon(R.drawable.icon_touchid).
                                setTitle(R.string.too_many_attempts).
                                setMessage(R.string.locked_30_seconds).
                                setNegativeButton(R.string.ok, (dialog, which) -> {

                                }).setCancelable(false).
                                setOnDismissListener(dialog -> {

                                }).create();
                        alertDialog.show();
                    }

                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    super.onAuthenticationHelp(helpMsgId, helpString);
                    // For code 1011 the scan is cancelled before the caller gets the help message.
                    if (helpMsgId == 1011) {
                        onCancel();
                    }
                    callback.onAuthenticationHelp(helpMsgId, helpString);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    callback.onAuthenticationSucceeded(result.getCryptoObject().getCipher());
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    Logs.e("onAuthenticationFailed------>");
                    callback.onAuthenticationFailed();

                }
            }, null);
        } catch (Exception e) {
            // Any exception from starting the scan becomes a single error callback with the
            // hardware-unavailable code. String.valueOf turns a null message into the text "null".
            e.printStackTrace();
            callback.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, String.valueOf(e.getMessage()));
        }
    }
}
