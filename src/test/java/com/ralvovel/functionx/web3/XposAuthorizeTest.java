/*
 * Works the XPOS authorize screen as a user would, starting from the intent a scanned "xpos:" code
 * opens. The terminal's RSA public key goes in the QR text; the test picks an address, enters
 * store and staff names, confirms the pay password, then reads the shown QR image back with ZXing.
 * It decrypts the payload with the terminal's private key and compares it with the key derived
 * from the wallet mnemonic. A second test checks that recreating the screen closes the address
 * picker while the start page stays. Native graphics mode is needed so the QR bitmap holds real
 * pixels that ZXing can decode.
 */
package com.ralvovel.functionx.web3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.xpos.XPOSConnectActivity;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Collections;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.StandIns;

/**
 * XPOS authorize: the terminal's "xpos:" QR carries its RSA public key; after the address, store,
 * staff and the pay password the wallet shows a QR with that address's key encrypted for the terminal.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XposAuthorizeTest {

    /** Confirm shows only once the field holds text. */
    private static void type(Activity activity, int field, String text) {
        // The confirm button must be hidden while the field is still empty; the assertion fails if
        // it shows early.
        assertFalse(activity.findViewById(R.id.btn_confirm).isShown());
        ((EditText) activity.findViewById(field)).setText(text);
        // The looper is paused, so the text-change handling that shows the button runs only here.
        shadowOf(Looper.getMainLooper()).idle();
        TestWallet.tap(activity.findViewById(R.id.btn_confirm));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storeStaffPasswordGiveTheTerminalAnEncryptedKeyQr() throws Exception {
        // Both tests start StandIns and point the app at them before any wallet is made.
        try (StandIns standIns = StandIns.start(0, 0).pointAppHere()) {
            authorize();
        }
    }

    /** A turn of the device while the address picker shows: the picker, its caller's listener gone, closes; the start page stays. */
    @Test
    public void addressPickerClosesWhenTheDeviceTurns() throws Exception {
        try (StandIns standIns = StandIns.start(0, 0).pointAppHere()) {
            TestWallet.create();
            // getEncoded() gives the key in X.509 form, which is Base64-encoded after the "xpos:"
            // scheme.
            String qr = "xpos:" + Base64.getEncoder().encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded());
            // The controller is kept, not just the activity, because recreate() is needed below to
            // turn the device.
            org.robolectric.android.controller.ActivityController<XPOSConnectActivity> screen = Robolectric.buildActivity(XPOSConnectActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), XPOSConnectActivity.class).putExtra("key_data", qr)).setup();
            TestWallet.tap(screen.get().findViewById(R.id.btn_start));
            TestWallet.waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("ss") != null);
            // Recreating destroys and rebuilds the activity and its fragments, as a configuration
            // change would.
            screen.recreate();
            // The condition holds at once; the call only gives queued main-thread work a chance to
            // run before the checks.
            TestWallet.waitFor(() -> true);
            // "ss" is the address picker's tag; after the recreate it must no longer be found.
            assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("ss"));
            assertTrue(screen.get().findViewById(R.id.btn_start).isShown());
        }
    }

    /**
     * The steps run in a fixed order; each one waits on or idles the looper, because the next view
     * only appears after the previous one is handled.
     */
    private void authorize() throws Exception {
        TestWallet.create();
        // The terminal's key pair; only its public half goes into the QR, and the private half is
        // used to read the answer.
        KeyPair terminal = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String qr = "xpos:" + Base64.getEncoder().encodeToString(terminal.getPublic().getEncoded());
        // what BaseScanActivity.startConnectXPOS starts for a scanned "xpos:" code
        XPOSConnectActivity activity = Robolectric.buildActivity(XPOSConnectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XPOSConnectActivity.class).putExtra("key_data", qr)).setup().get();

        TestWallet.tap(activity.findViewById(R.id.btn_start));
        // The picker must be both added and laid out before its address list can be found.
        TestWallet.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ss") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ss")).getView() != null);
        RecyclerView addresses = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ss")).requireView().findViewById(R.id.rv_address);
        // The address list fills asynchronously, so the first row is tapped only once it exists.
        TestWallet.waitFor(() -> addresses.getChildCount() > 0);
        TestWallet.tap(addresses.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.edit_store_name, "Shop");
        type(activity, R.id.edit_staff_name, "Ann");
        // Authorize asks for the pay password in a dialog tagged "pass"; payPassword types it and
        // lets the result show.
        TestWallet.tap(activity.findViewById(R.id.btn_authorize));
        Web3Dialogs.payPassword(activity, "pass");

        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_auth_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // PURE_BARCODE tells ZXing the image holds only the code, unrotated, so it skips searching
        // for it.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        // The payload is "qc:", then Base64 ciphertext, then "@store=...&staff=..." with the names
        // typed above.
        assertTrue(text, text.startsWith("qc:") && text.endsWith("@store=Shop&staff=Ann"));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, terminal.getPrivate());
        // The ciphertext lies between the 3-character "qc:" and the first '@'; PKCS#1 v1.5
        // decryption with the terminal's private key recovers the UTF-8 key text.
        byte[] key = rsa.doFinal(Base64.getDecoder().decode(text.substring(3, text.indexOf('@'))));
        // The expected key is derived from the wallet mnemonic along the derivation path of the
        // address selected for the Binance Smart Chain type.
        String path = WalletDaoManager.getInstance().getSelectChain(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BINANCE_SMART_CHAIN)).getDerivationPath();
        assertEquals(FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(), path), new String(key, StandardCharsets.UTF_8));
    }
}
