/*
 * Checks the Buy path to Ramp. It opens PurchaseActivity with the ETH Ramp token, picks the
 * wallet's Ethereum address, enters an amount and accepts the terms. It then asserts that Buy
 * starts a VIEW intent on the Ramp buy page whose query carries the address, the asset and the
 * configured finalUrl. The looper runs in PAUSED mode, so work posted by taps runs only when the
 * test idles the main looper.
 */
package com.ralvovel.functionx.acitivity.ramp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.EarnJobs;
import com.ralvovel.functionx.constant.RampConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Buy through Ramp from the main screen's address dialog: the Ramp page opens for the picked address and asset. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PurchaseTest {

    @Test
    public void buyOpensTheRampPageForTheAddress() {
        // Stores the default node map as the chain selection before the wallet exists, so
        // getNodeChainType and getSelectChain resolve Ethereum through those defaults.
        PreferencesUtil.saveStringData(RuntimeEnvironment.getApplication(), "coin_chain_select", GsonUtils.toJson(FunctionxNodeConfig.getDefuletNodeMap()));
        TestWallet.create();
        // what the address dialog's Buy starts for ETH
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity.class)
                .putExtra("key_data", RampConfig.getInstance().getAppointRampToken("ETH"));
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        // Read after the screen is built, and from the same selected chain the address dialog
        // lists, so it matches the row tapped next.
        String address = WalletDaoManager.getInstance().getSelectChain(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)).getAddress();

        // the address picker rl_select_address opens, and the wallet's address row in it
        TestWallet.tap(screen.findViewById(R.id.rl_select_address));
        EarnJobs.tap(EarnJobs.dialog(screen, "address"), address::equals);
        ((EditText) screen.findViewById(R.id.et_buy_num)).setText("0.2");
        TestWallet.tap(screen.findViewById(R.id.cb_term));
        TestWallet.tap(screen.findViewById(R.id.btn_next_buy));
        // Under PAUSED looper mode, the Buy handler's posted work only runs here, before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent ramp = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ramp.getAction());
        Uri page = ramp.getData();
        // The page must be Ramp's buy host. The assertions that follow check the query parameters
        // built from the chosen address, the ETH token and RampConfig.finalUrl.
        assertEquals("buy.ramp.network", page.getHost());
        assertEquals(address, page.getQueryParameter("userAddress"));
        assertEquals("ETH", page.getQueryParameter("swapAsset"));
        assertEquals(RampConfig.finalUrl, page.getQueryParameter("finalUrl"));
    }
}
