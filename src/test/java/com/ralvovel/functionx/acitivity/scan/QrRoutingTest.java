/*
 * Checks how the main screen routes scanned codes. scan() taps the scan button, builds the
 * QrScanActivity it started for a result, and feeds a generated QR bitmap to the camera view as a
 * frame. It then hands the scan screen's result back to the main screen. One test uses a signed-in
 * start, funds the address and runs the asset scan, so an address offers Send. The other checks
 * the WalletConnect, xpos, web link and plain-address branches in turn. Each scan first drains the
 * intents already started, so later checks see only the intents of the current scan.
 */
package com.ralvovel.functionx.acitivity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.QrScanActivity;
import com.ralvovel.functionx.acitivity.main.MainScreen;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.main.fragment.CoinFragment;
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity;
import com.ralvovel.functionx.acitivity.walletconnect.WalletConnectActivity;
import com.ralvovel.functionx.acitivity.xpos.XPOSConnectActivity;
import com.ralvovel.functionx.model.TransactionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

/** The scan button of the main screen: the camera reads a code and the screen routes it by its kind; a wallet chain's address offers Send. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QrRoutingTest {

    /** Taps scan, shows the code to the camera of the scan screen and hands its result back. */
    private static void scan(NewMainActivity main, String text) throws Exception {
        // The empty body makes this loop only drain the queue of started activities.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what former steps started is not this step's
        }
        TestWallet.tap(main.findViewById(R.id.fab_select_transfer));
        // The scan button starts QrScanActivity for a result. Its request intent is reused both to
        // build the screen and to deliver the result.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QrScanActivity.class.getName(), request.intent.getComponent().getClassName());
        QrScanActivity screen = Robolectric.buildActivity(QrScanActivity.class, request.intent).setup().get();
        View decor = screen.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1×1, because createBitmap rejects a zero width or
        // height when the decor has no size yet.
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888)));
        QRCodeReaderView camera = screen.findViewById(R.id.zxing_barcode_scanner);
        // Once the frame decodes, the scan screen must finish with its result set, which the next
        // line asserts.
        camera.showFrame(qr(text));
        assertTrue(screen.isFinishing());
        // Delivers the scan screen's result code and intent to the main screen as the reply to the
        // original request.
        shadowOf(main).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The condition holds at once, so this call contributes only whatever processing waitFor
        // does before checking it.
        TestWallet.waitFor(() -> true);
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes the text as a 400×400 QR matrix. The loops copy each cell to one pixel, black
        // when set and white otherwise.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** Send is offered once the chain's selected address holds the chain's coin, as the asset scan (wallet API, signed in: the one signed-in start of this class) finds it. */
    @Test
    public void scannedAddressOffersSendOnceTheWalletHoldsTheCoin() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // start(true) is the signed-in start. The asset scan below needs it to reach the wallet
        // API.
        NewMainActivity main = MainScreen.start(true);
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM);
        String address = WalletDaoManager.getInstance().getSelectChain(chainType).getAddress();
        // Credits 10^18 base units, one whole coin at 18 decimals, to the selected Ethereum
        // address on that chain id.
        MainScreen.faucet("chainId=" + FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getChainId() + "&address=" + address + "&amount=1000000000000000000");
        TestWallet.tap(main.findViewById(R.id.ib_coin));
        TestWallet.waitFor(() -> MainScreen.find(main.getSupportFragmentManager(), CoinFragment.class) != null
                && MainScreen.find(main.getSupportFragmentManager(), CoinFragment.class).coinAdapter.getEmptyLayout() != null);
        TestWallet.tap(MainScreen.find(main.getSupportFragmentManager(), CoinFragment.class).coinAdapter.getEmptyLayout().findViewById(R.id.layoutScan));
        // Waits until the asset scan has stored an address model for this address and chain type,
        // which is what makes Send appear.
        TestWallet.waitFor(() -> !WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(address, chainType).isEmpty());

        String to = "0x52908400098527886E0F7030069857D2E4169EE7";
        scan(main, to);
        // With the coin held, the address dialog's neutral button is Send. It must open
        // SendAmountActivity with the scanned address as the recipient.
        TestWallet.tap(MainScreen.inDialog(main.getSupportFragmentManager(), PublicTipsDialogFragment.class, R.id.tv_neutral));
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(SendAmountActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(to, ((TransactionModel) send.getSerializableExtra("key_data")).getToAddress());
    }

    @Test
    public void scannedCodesGoWhereTheirKindSendsThem() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A plain start, without signing in.
        NewMainActivity main = MainScreen.start();

        // A WalletConnect URI: "ab" repeated 32 times gives a 64-hex-digit key.
        String wc = "wc:8a5e5bdc-a0e4-4702-ba63-8f1a5655744f@1?bridge=https%3A%2F%2Fbridge.example&key=" + "ab".repeat(32);
        scan(main, wc);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WalletConnectActivity.class.getName(), next.getComponent().getClassName());
        // Scans of wc: and xpos: codes pass the scanned text unchanged under key_data.
        assertEquals(wc, next.getStringExtra("key_data"));

        scan(main, "xpos:order-17");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(XPOSConnectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("xpos:order-17", next.getStringExtra("key_data"));

        scan(main, "https://shop.example/pay");
        // A web link first shows a tips dialog. Its neutral button opens the link with
        // ACTION_VIEW.
        TestWallet.tap(MainScreen.inDialog(main.getSupportFragmentManager(), PublicTipsDialogFragment.class, R.id.tv_neutral));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://shop.example/pay", next.getDataString());
        // Waits until that dialog is gone, so the next inDialog lookup finds the dialog of the
        // next scan and not this one.
        TestWallet.waitFor(() -> MainScreen.find(main.getSupportFragmentManager(), PublicTipsDialogFragment.class) == null);

        String to = "0x52908400098527886E0F7030069857D2E4169EE7";
        scan(main, to);
        // Without the coin held, an Ethereum address shows a dialog titled with the chain name and
        // the address string. Its positive button copies the address.
        TextView title = (TextView) MainScreen.inDialog(main.getSupportFragmentManager(), PublicTipsDialogFragment.class, R.id.tv_public_tips_title);
        assertEquals("Ethereum " + main.getString(R.string.address), title.getText().toString());
        TestWallet.tap(MainScreen.inDialog(main.getSupportFragmentManager(), PublicTipsDialogFragment.class, R.id.tv_positiove));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(to, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
