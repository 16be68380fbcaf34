/*
 * Drives one WalletConnect session from start to end under Robolectric's paused main looper. A
 * funded wallet is set up, a DappPeer asks for a session over the bridge, and the dapp's URI is
 * handed to the browser screen as a scan result; the session screen and its dialogs are then
 * worked by taps. The app answers each dapp request through the bridge, and next() waits for that
 * answer while the main thread runs, so requests and answers must alternate in the order shown.
 * Signatures are checked by recovering their signer, and the sent transaction is checked on the
 * ledger's EVM chain.
 */
package com.ralvovel.functionx.web3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.transfer.PayFlow;
import com.ralvovel.functionx.acitivity.walletconnect.WalletConnectActivity;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.web3.dapp.web3.DappWebViewActivity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.web3j.utils.Numeric;

import standin.EvmChain;
import standin.StandIns;
import walletconnect.DappPeer;

/**
 * WalletConnect v1 through the bridge: a scanned "wc:" URI opens the session
 * screen, the user approves, the dapp's personal_sign is signed, its transaction is sent (and one
 * from another account refused), and disconnecting tells the dapp.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletConnectTest {

    /**
     * Builds the single parameter of an eth_sendTransaction call with empty call data ("0x"); the
     * values are hex strings, as the JSON-RPC call takes them.
     */
    private static JsonObject tx(String from, String to, String value) {
        JsonObject tx = new JsonObject();
        tx.addProperty("from", from);
        tx.addProperty("to", to);
        tx.addProperty("value", value);
        tx.addProperty("data", "0x");
        return tx;
    }

    /** The dapp's next message from the wallet, running the app's main thread meanwhile (result dialogs may be up). */
    private static JsonObject next(DappPeer dapp) {
        // A one-element array carries the message out of the lambda, because a lambda can only
        // change captured arrays, not local variables; dapp.next(0) is polled until it returns a
        // message.
        JsonObject[] message = new JsonObject[1];
        PayFlow.waitFor(() -> {
            try {
                return (message[0] = dapp.next(0)) != null;
            } catch (InterruptedException e) {
                // The lambda cannot throw the checked InterruptedException, so it is turned into a
                // test failure.
                throw new AssertionError(e);
            }
        });
        return message[0];
    }

    /**
     * The wallet answers only to messages sent in turn: each dapp.send is followed by the dialog
     * taps it needs, then by next(), before the following request is sent.
     */
    @Test
    public void scanApproveSignSendRefuseAndDisconnect() throws Exception {
        // try-with-resources closes the dapp peer and then the StandIns, even when an assertion
        // fails midway.
        try (StandIns standIns = StandIns.start(0, 0).pointAppHere(); DappPeer dapp = new DappPeer(standIns.bridgeUrl())) {
            Web3Dialogs.wallet(standIns);
            String address = Web3Dialogs.ethereum().getAddress();
            EvmChain chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
            // 2000000000000000000 wei is 2 ether, enough for the 0.5 ether sent below plus its
            // fee.
            chain.credit(address, new BigInteger("2000000000000000000"));
            // The session request carries id 1 and the chain id of the app's configured Ethereum
            // node, so the chain the dapp asks for is the one the wallet is on.
            dapp.requestSession(1, "Test dapp", Long.parseLong(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getChainId()));

            // a scanning screen (here the dapp browser) routes the scanned "wc:" URI to the session screen
            DappWebViewActivity scanner = Robolectric.buildActivity(DappWebViewActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DappWebViewActivity.class)).setup().get();
            // Request code 1001 with the URI in "key_data" is how the scan result reaches the
            // screen; the screen should answer by starting WalletConnectActivity.
            scanner.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("key_data", dapp.uri()));
            Intent next = shadowOf(scanner).getNextStartedActivity();
            assertEquals(WalletConnectActivity.class.getName(), next.getComponent().getClassName());
            WalletConnectActivity session = Robolectric.buildActivity(WalletConnectActivity.class, next).setup().get();
            ViewPager2 pages = session.findViewById(R.id.vp_walletconnet);
            // Page 1 of the pager is the approval page; the session request must arrive over the
            // bridge before it shows.
            TestWallet.waitFor(() -> pages.getCurrentItem() == 1);

            TestWallet.tap(session.walletConnectAuthFragment.requireView().findViewById(R.id.btn_connect));
            JsonObject approval = next(dapp);
            assertTrue(approval.toString(), approval.getAsJsonObject("result").get("approved").getAsBoolean());
            assertEquals(address, approval.getAsJsonObject("result").getAsJsonArray("accounts").get(0).getAsString());
            // After approval the pager moves on to page 2, which holds the disconnect button used
            // at the end.
            assertEquals(2, pages.getCurrentItem());

            byte[] hello = "hello".getBytes(StandardCharsets.UTF_8);
            // personal_sign takes the hex message first and the address second; eth_sign below
            // takes them the other way round.
            dapp.send(2, "personal_sign", List.of(Numeric.toHexString(hello), address));
            // "address1" is the tag of the sign dialog and "pass1" that of the pay-password
            // dialog.
            Web3Dialogs.approve(session, "address1", "pass1");
            JsonObject signed = next(dapp);
            assertEquals(2, signed.get("id").getAsLong());
            // personal_sign signs a prefixed message: 0x19, "Ethereum Signed Message:\n", the
            // message length in decimal (5 for "hello"), then the message; signer() hashes these
            // bytes itself because hashed is false.
            byte[] prefixed = "\u0019Ethereum Signed Message:\n5hello".getBytes(StandardCharsets.UTF_8);
            assertEquals(address, Web3Dialogs.signer(prefixed, signed.get("result").getAsString(), false));

            // eth_sign: the dialog shows the data that is signed, not the address
            String data = Numeric.toHexString("to be signed".getBytes(StandardCharsets.UTF_8));
            dapp.send(5, "eth_sign", List.of(address, data));
            // Both the fragment and its view must exist before the message text can be read.
            TestWallet.waitFor(() -> session.getSupportFragmentManager().findFragmentByTag("address1") != null
                    && session.getSupportFragmentManager().findFragmentByTag("address1").getView() != null);
            assertEquals(data, ((TextView) session.getSupportFragmentManager().findFragmentByTag("address1")
                    .requireView().findViewById(R.id.tv_message)).getText().toString());
            Web3Dialogs.approve(session, "address1", "pass1");
            JsonObject ethSigned = next(dapp);
            assertEquals(5, ethSigned.get("id").getAsLong());
            // The signer is recovered over the raw data with no prefix, so this fails if eth_sign
            // adds the personal_sign prefix.
            assertEquals(address, Web3Dialogs.signer(Numeric.hexStringToByteArray(data), ethSigned.get("result").getAsString(), false));

            String to = "0x000000000000000000000000000000000000bEEF";
            // 0x6f05b59d3b20000 is 500000000000000000 wei, the 0.5 ether asserted on the receiver
            // below.
            dapp.send(3, "eth_sendTransaction", List.of(tx(address, to, "0x6f05b59d3b20000")));
            assertEquals(TransactionEvent.TRANSFERSTATE.SUCCESS, PayFlow.pay(session, R.id.layout_fast).getAction());
            JsonObject sent = next(dapp);
            assertEquals(3, sent.get("id").getAsLong());
            // The chain keys transactions by lowercase hash, so the returned hash is lowercased
            // before the lookup.
            EvmChain.Tx onChain = chain.txByHash.get(sent.get("result").getAsString().toLowerCase());
            assertTrue(sent.toString(), onChain != null && to.equalsIgnoreCase(onChain.to) && address.equalsIgnoreCase(onChain.from));
            assertEquals(new BigInteger("500000000000000000"), chain.balanceOf(to));

            // The sender here is not the wallet's address; the dapp gets an error answer without
            // any dialog being worked.
            dapp.send(4, "eth_sendTransaction", List.of(tx("0x000000000000000000000000000000000000dEaD", address, "0x1")));
            JsonObject refused = next(dapp);
            assertEquals(4, refused.get("id").getAsLong());
            assertTrue(refused.toString(), refused.has("error"));

            TestWallet.tap(session.walletConnectSuccessFragment.requireView().findViewById(R.id.btn_disconnect));
            JsonObject update = next(dapp);
            // Disconnecting is sent as a wc_sessionUpdate whose first parameter has approved set
            // to false.
            assertEquals("wc_sessionUpdate", update.get("method").getAsString());
            assertFalse(update.getAsJsonArray("params").get(0).getAsJsonObject().get("approved").getAsBoolean());
        }
    }
}
