package com.ralvovel.functionx.web3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.walletconnect.WalletConnectActivity;
import com.ralvovel.functionx.web3.dapp.web3.DappWebViewActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.web3j.utils.Numeric;

import walletconnect.DappPeer;
import walletconnect.WalletConnectBridge;

/**
 * WalletConnect v1 against a bridge: the scanned "wc:" URI opens the session screen, the user
 * approves, a dapp's personal_sign is signed, a transaction from another account is refused, and
 * disconnecting tells the dapp.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletConnectTest {

    @Test
    public void scanApproveSignRefuseAndDisconnect() throws Exception {
        Web3TestWallet wallet = Web3TestWallet.create();
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM);
        WalletDaoManager.getInstance().insertSelectChain(chainType, wallet.address, Web3TestWallet.PATH);
        long chainId = Long.parseLong(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getChainId());
        try (WalletConnectBridge bridge = WalletConnectBridge.start(0); DappPeer dapp = new DappPeer(bridge.url())) {
            dapp.requestSession(1, "Test dapp", chainId);

            // the scan result arrives at a scanning screen, which routes a wc: URI to the session screen
            Intent page = new Intent(RuntimeEnvironment.getApplication(), DappWebViewActivity.class)
                    .putExtra("key_address", wallet.address).putExtra("key_address_path", Web3TestWallet.PATH)
                    .putExtra("key_chain_coin", Coin.ETHEREUM);
            DappWebViewActivity scanner = Robolectric.buildActivity(DappWebViewActivity.class, page).setup().get();
            scanner.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("key_data", dapp.uri()));
            Intent next = shadowOf(scanner).getNextStartedActivity();
            assertEquals(WalletConnectActivity.class.getName(), next.getComponent().getClassName());
            FragmentActivity session = Robolectric.buildActivity(WalletConnectActivity.class, next).setup().get();
            ViewPager2 pages = session.findViewById(R.id.vp_walletconnet);
            Web3TestWallet.waitFor(() -> pages.getCurrentItem() == 1);

            ((WalletConnectActivity) session).walletConnectAuthFragment.requireView().findViewById(R.id.btn_connect).performClick();
            JsonObject approval = dapp.next(5);
            assertTrue(approval.toString(), approval.getAsJsonObject("result").get("approved").getAsBoolean());
            assertEquals(wallet.address, approval.getAsJsonObject("result").getAsJsonArray("accounts").get(0).getAsString());
            assertEquals(2, pages.getCurrentItem());

            byte[] hello = "hello".getBytes(StandardCharsets.UTF_8);
            dapp.send(2, "personal_sign", List.of(Numeric.toHexString(hello), wallet.address));
            Web3TestWallet.waitFor(() -> session.getSupportFragmentManager().findFragmentByTag("address1") != null);
            Web3Dialogs.approve(session, "address1", "pass1");
            JsonObject signed = dapp.next(5);
            assertEquals(2, signed.get("id").getAsLong());
            byte[] prefixed = "\u0019Ethereum Signed Message:\n5hello".getBytes(StandardCharsets.UTF_8);
            assertEquals(wallet.address, Web3Dialogs.signer(prefixed, signed.get("result").getAsString(), false));

            JsonObject tx = new JsonObject();
            tx.addProperty("from", "0x000000000000000000000000000000000000dEaD");
            tx.addProperty("to", wallet.address);
            tx.addProperty("value", "0x1");
            tx.addProperty("data", "0x");
            dapp.send(3, "eth_sendTransaction", List.of(tx));
            JsonObject refused = dapp.next(5);
            assertEquals(3, refused.get("id").getAsLong());
            assertTrue(refused.toString(), refused.has("error"));

            ((WalletConnectActivity) session).walletConnectSuccessFragment.requireView().findViewById(R.id.btn_disconnect).performClick();
            JsonObject update = dapp.next(5);
            assertEquals("wc_sessionUpdate", update.get("method").getAsString());
            assertFalse(update.getAsJsonArray("params").get(0).getAsJsonObject().get("approved").getAsBoolean());
        }
    }
}
