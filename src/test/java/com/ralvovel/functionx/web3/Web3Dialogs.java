package com.ralvovel.functionx.web3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.core.ethereum.EthereumService;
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

import standin.StandIns;
import standin.WalletApi;

/** The user's answers in the sign dialog and the pay-password dialog, and signature checks. */
public class Web3Dialogs {

    /**
     * TestWallet's wallet, with a user the wallet API stand-in knows (its signed requests, such as
     * the fee, are answered) and the app's own network settings; the EVM node clients are pointed
     * at these stand-ins (a client made for an earlier test's stand-ins is kept per chain).
     */
    public static void wallet(StandIns standIns) {
        WalletAccount account = TestWallet.create();
        WalletApi.User user = new WalletApi.User();
        user.nickName = "web3";
        user.address = ethereum().getAddress();
        standIns.router.walletApi.usersById.put(user.userId, user);
        account.getUserInfoModel().setUserId(user.userId);
        account.getUserInfoModel().setSecret(user.secret);
        WalletDaoManager.getInstance().upDataWalletAccount(account);
        EthereumService.getInstance(Coin.ETHEREUM).changeUrl();
        EthereumService.getInstance(Coin.BINANCE_SMART_CHAIN).changeUrl();
    }

    /** The wallet's selected Ethereum address (the one a dapp and a WalletConnect session get). */
    public static com.ralvovel.account.database.SelectChainModel ethereum() {
        return WalletDaoManager.getInstance().getSelectChain(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
    }

    /** Taps Sign in the sign dialog (tag signTag), then types the pay password in the dialog passTag. */
    public static void approve(FragmentActivity activity, String signTag, String passTag) {
        TestWallet.waitFor(() -> shown(activity, signTag) != null);
        TestWallet.tap(shown(activity, signTag).requireView().findViewById(R.id.btn_sign));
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
                TestWallet.tap(page.requireView().findViewById(R.id.btn_confirm));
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
