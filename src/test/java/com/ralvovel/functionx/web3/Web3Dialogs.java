package com.ralvovel.functionx.web3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.pub.fragment.InputPassWordFragment;

import java.math.BigInteger;
import java.time.Duration;
import java.util.Arrays;

import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

/** The user's answers in the sign dialog and the pay-password dialog, and signature checks. */
public class Web3Dialogs {

    /** The wallet's selected Ethereum address (the one a dapp and a WalletConnect session get). */
    public static com.ralvovel.account.database.SelectChainModel ethereum() {
        return WalletDaoManager.getInstance().getSelectChain(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
    }

    /** Taps Sign in the sign dialog (tag signTag), then types the pay password in the dialog passTag. */
    public static void approve(FragmentActivity activity, String signTag, String passTag) {
        TestWallet.waitFor(() -> shown(activity, signTag) != null);
        shown(activity, signTag).requireView().findViewById(R.id.btn_sign).performClick();
        payPassword(activity, passTag);
    }

    /** Types the pay password in the pay-password dialog passTag and confirms. */
    public static void payPassword(FragmentActivity activity, String passTag) {
        TestWallet.waitFor(() -> shown(activity, passTag) != null);
        password(((DialogFragment) shown(activity, passTag)).getChildFragmentManager());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static Fragment shown(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.getView() != null ? fragment : null;
    }

    private static void password(androidx.fragment.app.FragmentManager manager) {
        for (Fragment page : manager.getFragments()) {
            if (page instanceof InputPassWordFragment && page.getView() != null) {
                sleep(300); // the page opens the keyboard from a timer thread after 200 ms
                shadowOf(Looper.getMainLooper()).idle();
                ((EditText) page.requireView().findViewById(R.id.ed_password)).setText(TestWallet.PAY_PASSWORD);
                shadowOf(Looper.getMainLooper()).idle();
                page.requireView().findViewById(R.id.btn_confirm).performClick();
                return;
            }
        }
        throw new AssertionError("no password page");
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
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
