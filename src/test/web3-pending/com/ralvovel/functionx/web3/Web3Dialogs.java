package com.ralvovel.functionx.web3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvovel.functionx.acitivity.transfer.PublicPayPassDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.PublicSignDialogFragment;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.Duration;
import java.util.Arrays;

import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

/** The user's answers in the sign dialog and the pay-password dialog, and signature checks. */
public class Web3Dialogs {

    /** Taps "sign" in the sign dialog (tag signTag), then passes the pay password (tag passTag). */
    public static void approve(FragmentActivity activity, String signTag, String passTag) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sign = activity.getSupportFragmentManager().findFragmentByTag(signTag);
        ((PublicSignDialogFragment.OnSignFragmentListener) field(sign, "onSignFragmentListener")).onSign();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Fragment pass = activity.getSupportFragmentManager().findFragmentByTag(passTag);
        ((PublicPayPassDialogFragment.PayPassLisener) field(pass, "payPassLisener")).onActionPayPassNext();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** The checksum address whose key made the 65-byte r‖s‖v signature over the (already hashed or not) data. */
    public static String signer(byte[] data, String signatureHex, boolean hashed) throws Exception {
        byte[] signature = Numeric.hexStringToByteArray(signatureHex);
        Sign.SignatureData data65 = new Sign.SignatureData(signature[64],
                Arrays.copyOfRange(signature, 0, 32), Arrays.copyOfRange(signature, 32, 64));
        BigInteger key = hashed ? Sign.signedMessageHashToKey(data, data65) : Sign.signedMessageToKey(data, data65);
        return Keys.toChecksumAddress(Keys.getAddress(key));
    }
}
