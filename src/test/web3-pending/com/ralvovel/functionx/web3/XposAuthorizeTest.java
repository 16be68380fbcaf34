package com.ralvovel.functionx.web3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.xpos.XPOSConnectActivity;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * XPOS authorize: the terminal's "xpos:" QR carries its RSA public key; after store, staff and the
 * pay password the wallet shows a QR with the address key encrypted for that terminal.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XposAuthorizeTest {

    @Test
    public void storeStaffPasswordGiveTheTerminalAnEncryptedKeyQr() throws Exception {
        Web3TestWallet wallet = Web3TestWallet.create();
        KeyPair terminal = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String qr = "xpos:" + Base64.getEncoder().encodeToString(terminal.getPublic().getEncoded());
        XPOSConnectActivity activity = Robolectric.buildActivity(XPOSConnectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XPOSConnectActivity.class).putExtra("key_data", qr)).setup().get();

        AddressModel address = new AddressModel();
        address.setAddress(wallet.address);
        address.setDerivationPath(Web3TestWallet.PATH);
        activity.actionConnect(address);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edit_store_name)).setText("Shop");
        activity.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edit_staff_name)).setText("Ann");
        activity.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_authorize).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.ralvovel.functionx.acitivity.transfer.PublicPayPassDialogFragment pass =
                (com.ralvovel.functionx.acitivity.transfer.PublicPayPassDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pass");
        java.lang.reflect.Field listener = pass.getClass().getDeclaredField("payPassLisener");
        listener.setAccessible(true);
        ((com.ralvovel.functionx.acitivity.transfer.PublicPayPassDialogFragment.PayPassLisener) listener.get(pass)).onActionPayPassNext();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_auth_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertTrue(text, text.startsWith("qc:") && text.endsWith("@store=Shop&staff=Ann"));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, terminal.getPrivate());
        byte[] key = rsa.doFinal(Base64.getDecoder().decode(text.substring(3, text.indexOf('@'))));
        assertEquals(wallet.privateKey, new String(key, StandardCharsets.UTF_8));
    }
}
