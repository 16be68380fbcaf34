/*
 * Checks the Receive screen. It creates a wallet and opens ReceiveAddressActivity2 for its
 * Ethereum address, as the address dialog would. It then decodes the shown QR image with ZXing and
 * expects an ethereum: URI of that address. The copy button must put the address on the clipboard.
 * The share button must open a chooser around a SEND intent with a stream. The looper is PAUSED,
 * so each tap is followed by an idle of the main looper before its effect is checked.
 */
package com.ralvovel.functionx.acitivity.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.core.FunctionxNodeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Receive, as the main screen's address dialog opens it: the address as a QR code, Copy and Share. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReceiveAddressTest {

    @Test
    public void receiveShowsTheAddressAsQrCopiesItAndSharesTheCard() throws Exception {
        TestWallet.create();
        String address = WalletDaoManager.getInstance().getSelectChain(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)).getAddress();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveAddressActivity2.class)
                .putExtra("key_data", (java.io.Serializable) Coin.ETHEREUM).putExtra("key_data2", address);
        ReceiveAddressActivity2 screen = Robolectric.buildActivity(ReceiveAddressActivity2.class, intent).setup().get();

        // Reads back the bitmap the screen set on iv_qr. The assertion fails with a
        // ClassCastException if the drawable is not a BitmapDrawable.
        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Copies every pixel row by row (stride = width) into the ARGB array that
        // RGBLuminanceSource expects.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // The decoded text must be the address with an "ethereum:" scheme prefix.
        assertEquals("ethereum:" + address, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        // The button with id btn_cancel is the one expected to copy the address, as the clipboard
        // check after it shows.
        TestWallet.tap(screen.findViewById(R.id.btn_cancel));
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first clip item is compared; it must equal the address exactly.
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The storage permission is granted before the share tap, so the share runs with that
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestWallet.tap(screen.findViewById(R.id.btn_share));
        shadowOf(Looper.getMainLooper()).idle();
        // Share starts a chooser, so the SEND intent is read from its EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The SEND intent must carry something in EXTRA_STREAM.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
