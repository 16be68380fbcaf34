/*
 * Drives the dapp browser end to end: a dapp link goes through ContainerActivity, whose started
 * Intent opens DappWebViewActivity and its Web3View. Tests then call the Java objects the page's
 * script would reach as window.[interface].method by reflection, run the main looper, accept the
 * wallet's dialogs through Web3Dialogs, and read the reply from the last JavaScript the page
 * evaluated, usually an executeCallback carrying the request's id. StandIns are started once for
 * the class and shared by every test. The looper runs in paused mode, so queued work happens only
 * when a test idles or waits. Signatures are checked by recovering the signer's address, and
 * transactions by finding them on the StandIns ledger.
 */
package com.ralvovel.functionx.web3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovel.account.database.SelectChainModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.main.MainScreen;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.PayFlow;
import com.ralvovel.functionx.acitivity.transfer.PublicSignDialogFragment;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.CoinTypeSectionModel;
import com.ralvovel.functionx.model.MyDapp;
import com.ralvovel.functionx.old.ConnectSignFragment;
import com.ralvovel.functionx.old.PubicSignDialogFragment;
import com.ralvovel.functionx.web3.dapp.ContainerActivity;
import com.ralvovel.functionx.web3.dapp.web3.DappWebViewActivity;
import com.ralvovel.functionx.web3.dapp.web3.Web3View;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

import standin.EvmChain;
import standin.StandIns;

/**
 * A dapp link opened in the dapp browser: the page's provider carries the account, and its signing,
 * transaction and chain requests arrive through the JavaScript interfaces the provider script calls.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DappBrowserTest {
    /**
     * Shared by all tests of the class; opened before the first and closed after the last.
     */
    private static StandIns standIns;
    /**
     * Kept so a test can recreate the browser as a rotation would.
     */
    private ActivityController<DappWebViewActivity> controller;
    /**
     * Replaced after a recreate, since the old instance is destroyed.
     */
    private DappWebViewActivity activity;
    /**
     * The page whose JavaScript interfaces and evaluated scripts the helpers read.
     */
    private Web3View page;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.close();
    }

    /** Opens "about:blank" the way a dapp link does (ContainerActivity hands it to the browser). */
    private SelectChainModel openDapp() {
        // Sets up the wallet against the shared StandIns before any screen starts.
        Web3Dialogs.wallet(standIns);
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("dappUrl", "about:blank")).setup().get();
        // The container starts the browser, and that Intent with its extras is replayed to build
        // DappWebViewActivity.
        Intent browser = shadowOf(container).getNextStartedActivity();
        // setup() runs create, start and resume, so the Web3View exists when it is read next.
        controller = Robolectric.buildActivity(DappWebViewActivity.class, browser).setup();
        activity = controller.get();
        page = activity.getWeb3View();
        // The Ethereum chain model is returned so tests can compare its address with the provider
        // script and with recovered signers.
        return Web3Dialogs.ethereum();
    }

    /** What the provider script calls as window.[jsInterface].method(args). */
    private String request(String jsInterface, String method, Object... args) throws Exception {
        // ShadowWebView keeps each object added with addJavascriptInterface under its name, which
        // is how the bridge object is found without running JavaScript.
        Object bridge = shadowOf(page).getJavascriptInterface(jsInterface);
        // Every declared method with the given name is called with the same arguments;
        // setAccessible allows the call even if the bridge class itself is not public.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        // In paused looper mode, posted work, including a reply through evaluateJavascript, runs
        // only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the last script the page evaluated, which may still be an older one if this
        // request has not answered yet.
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    /** The value the page's promise callbackId resolves with. */
    private String answer(int callbackId) {
        // Reads the reply from the last evaluated script, so it must be called before a later
        // request replaces it.
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // A success reply passes null as the error and the value as a quoted string; for example
        // executeCallback(1, null, "0x12") yields 0x12.
        String prefix = "executeCallback(" + callbackId + ", null, \"";
        assertTrue(js, js.startsWith(prefix));
        // The value ends at the last double quote, so the closing parenthesis after it is dropped.
        return js.substring(prefix.length(), js.lastIndexOf('"'));
    }

    /**
     * Each signing method must give a signature that recovers to the provider's address over
     * exactly the bytes that method signs.
     */
    @Test
    public void pageGetsAccountAndSignaturesOfThatAccount() throws Exception {
        String address = openDapp().getAddress();
        // The account is written into the provider script as a var declaration, which is how the
        // page learns it.
        assertTrue(page.getProviderScript().contains("var address = \"" + address + "\""));

        byte[] hello = "hello".getBytes(StandardCharsets.UTF_8);
        // Callback id 1 and the message as hex; the id must match the one answer reads below.
        request(Web3View.JS_INTERFACE, "signPersonalMessage", 1, Numeric.toHexString(hello));
        // Accepts the request through the dialogs tagged "sign" and "pass", the same tags the
        // dialog tests below look up.
        Web3Dialogs.approve(activity, "sign", "pass");
        // A personal message is signed with the standard prefix, then the byte length 5 of
        // "hello", then the message, so recovery over these bytes proves the prefix was applied.
        byte[] prefixed = ("\u0019Ethereum Signed Message:\n5hello").getBytes(StandardCharsets.UTF_8);
        assertEquals(address, Web3Dialogs.signer(prefixed, answer(1), false));

        // A minimal EIP-712 document: a domain with name and chainId, and one Hi type with a
        // single text field.
        String typed = "{\"types\":{\"EIP712Domain\":[{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"chainId\",\"type\":\"uint256\"}],"
                + "\"Hi\":[{\"name\":\"text\",\"type\":\"string\"}]},\"primaryType\":\"Hi\",\"domain\":{\"name\":\"d\",\"chainId\":1},"
                + "\"message\":{\"text\":\"hi\"}}";
        request(Web3View.JS_INTERFACE, "signTypedMessage", 2, typed);
        Web3Dialogs.approve(activity, "sign", "pass");
        // The signed hash is keccak-256 of the structured-data encoding computed by Web3Crypto, so
        // the page's reply must match the wallet's own encoding.
        assertEquals(address, Web3Dialogs.signer(Hash.sha3(Web3Crypto.getStructuredData(typed)), answer(2), true));

        // 32 bytes of 0xab serve as a ready digest.
        byte[] digest = Numeric.hexStringToByteArray("0x" + "ab".repeat(32));
        request(Web3View.JS_INTERFACE, "signMessage", 3, Numeric.toHexString(digest));
        Web3Dialogs.approve(activity, "sign", "pass");
        // signMessage signs the given bytes with no prefix, so recovery is over the digest itself.
        assertEquals(address, Web3Dialogs.signer(digest, answer(3), false));

        // The TRON interface receives its callback id as a long.
        request(Web3View.TRON_JS_INTERFACE, "tronSign", 4L, Numeric.toHexString(digest));
        Web3Dialogs.approve(activity, "sign", "pass");
        // The TRON prefix carries 32, the digest's byte length, and the two array copies below
        // append the digest after it.
        byte[] tronPrefix = "\u0019TRON Signed Message:\n32".getBytes(StandardCharsets.UTF_8);
        byte[] tronData = new byte[tronPrefix.length + digest.length];
        System.arraycopy(tronPrefix, 0, tronData, 0, tronPrefix.length);
        System.arraycopy(digest, 0, tronData, tronPrefix.length, digest.length);
        assertEquals(address, Web3Dialogs.signer(tronData, answer(4), false));
    }

    /**
     * Adding a chain the wallet knows switches the page to it and regenerates the provider; an
     * unknown chain id is refused and leaves the chain as it was.
     */
    @Test
    public void addChainSwitchesToAKnownChainAndRefusesAnUnknownOne() throws Exception {
        openDapp();
        // The known chain's id comes from the node config as decimal text.
        long bsc = Long.parseLong(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.BINANCE_SMART_CHAIN).getChainId());

        // The request sends it as 0x-prefixed hex, so the wallet must convert it back to match the
        // decimal config value.
        request(Web3View.JS_INTERFACE, "walletAddEthereumChain", 6, "{\"chainId\":\"0x" + Long.toHexString(bsc) + "\",\"chainName\":\"BSC\"}");
        assertEquals(bsc, page.getChainId());
        // The regenerated provider script carries the new chain id in decimal.
        assertTrue(page.getProviderScript().contains("var chainId = " + bsc + ";"));
        // a page that already has the provider is told of the new chain (chainChanged), not skipped
        assertTrue(page.getProviderScript().contains("isFxWallet) { window.ethereum.setChain(chainId, rpcUrl); return; }"));
        // This chain id is not in the config, so the reply's error argument is filled instead of
        // null.
        String refused = request(Web3View.JS_INTERFACE, "walletAddEthereumChain", 7, "{\"chainId\":\"0x7a69a\"}");
        assertTrue(refused, refused.startsWith("executeCallback(7, \"Unrecognized chain ID"));
        assertEquals(bsc, page.getChainId());
    }

    /**
     * Funds the account on the StandIns ledger, reads a token balance through ethCall, then sends
     * ether through signTransaction and the pay flow and finds the transaction on the ledger.
     */
    @Test
    public void pageReadsTheChainAndSendsATransactionThatReachesIt() throws Exception {
        String address = openDapp().getAddress();
        // The ledger's EVM for the chain type configured for Ethereum is the one the page's
        // requests reach.
        EvmChain chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        // 2 × 10^18 wei is credited so the transfer below has funds.
        chain.credit(address, new BigInteger("2000000000000000000"));
        String token = "0x00000000000000000000000000000000000070C1";
        // The token is registered with symbol, name and 18 decimals before minting, so balanceOf
        // has a contract to answer.
        chain.addToken(token, "TKN", "Token", 18);
        // 1234 base units are minted to the account; that exact amount must come back.
        chain.mint(token, address, BigInteger.valueOf(1234));

        // The call data is the ABI encoding of balanceOf(address) for the account, sent to the
        // token as a page's eth_call would.
        request(Web3View.JS_INTERFACE, "ethCall", 8, token, FunctionEncoder.encode(new Function("balanceOf", List.of(new Address(address)), List.of())));
        // The reply is not ready right after the request, so the test waits for the id 8 callback;
        // String.valueOf keeps the check from failing while no script has been evaluated.
        PayFlow.waitFor(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("executeCallback(8, null"));
        // The answer is hex, decoded to the minted amount.
        assertEquals(BigInteger.valueOf(1234), Numeric.toBigInt(answer(8)));
        String to = "0x000000000000000000000000000000000000bEEF";

        // Callback id 5; the value 0x6f05b59d3b20000 is 500000000000000000 wei, followed by three
        // "undefined" strings and empty data 0x.
        request(Web3View.JS_INTERFACE, "signTransaction", 5, to, "0x6f05b59d3b20000", "undefined", "undefined", "undefined", "0x");
        // PayFlow.pay completes the payment screen using R.id.layout_fast and must report success.
        assertEquals(TransactionEvent.TRANSFERSTATE.SUCCESS, PayFlow.pay(activity, R.id.layout_fast).getAction());
        PayFlow.waitFor(() -> shadowOf(page).getLastEvaluatedJavascript().startsWith("executeCallback(5, null"));
        // The reply is the transaction hash; the ledger is looked up by the lowercase hash.
        EvmChain.Tx sent = chain.txByHash.get(answer(5).toLowerCase());
        // Addresses are compared ignoring case because one side may be checksummed.
        assertTrue(answer(5), sent != null && to.equalsIgnoreCase(sent.to) && address.equalsIgnoreCase(sent.from));
        // The recipient's balance must show the 0.5 × 10^18 wei sent.
        assertEquals(new BigInteger("500000000000000000"), chain.balanceOf(to));
    }

    /**
     * The page asks the wallet, through its own message interface, to let the user pick a coin;
     * the reply goes to fxWalletCallback with the picked address and symbol.
     */
    @Test
    public void pageGetsTheInfoOfTheCoinTheUserPicks() throws Exception {
        openDapp();
        // Here the callback id is a string, unlike the numeric ids of the other interfaces.
        request(Web3View.FX_WALLET_INTERFACE, "handleMessage", "9", "select_token_info", "");
        // The picker dialog is found by the tag "token" it is shown with.
        PublicSelectCoinAndAddressDialogFragment picker = (PublicSelectCoinAndAddressDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("token");
        RecyclerView list = picker.requireView().findViewById(R.id.rv_address);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Starts at the last row and steps back over rows without an address model until an
        // address row is found.
        int row = rows.getData().size() - 1;
        while (((CoinTypeSectionModel) rows.getData().get(row)).getAddressModel() == null) {
            row--; // the last coin's address
        }
        CoinTypeSectionModel picked = (CoinTypeSectionModel) rows.getData().get(row);
        // The tap position adds the adapter's header count, since list positions include header
        // views while getData does not.
        MainScreen.tapRow(list, row + rows.getHeaderLayoutCount());

        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("fxWalletCallback(9, null, {"));
        // The JSON object runs from the first brace up to, but not including, the call's closing
        // parenthesis.
        JSONObject info = JSON.parseObject(js.substring(js.indexOf('{'), js.lastIndexOf(')')));
        assertEquals(picked.getAddressModel().getAddress(), info.getString("address"));
        assertEquals(picked.getCoinModel().getShowSymbol(), info.getString("symbol"));
    }

    /**
     * Recreating the browser while the sign dialog is open must leave no sign dialog on the new
     * instance.
     */
    @Test
    public void signDialogShownWhenTheBrowserIsRecreatedCloses() throws Exception {
        openDapp();
        request(Web3View.JS_INTERFACE, "signPersonalMessage", 1, Numeric.toHexString("hello".getBytes(StandardCharsets.UTF_8)));
        // The dialog is shown through the fragment manager, so the test waits for its tag to
        // appear.
        TestWallet.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("sign") != null);
        activity = controller.recreate().get(); // rotation: the dialog's listener is gone with the old screen
        TestWallet.waitFor(() -> true);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("sign"));
    }

    /**
     * The same for the password dialog: reaching it needs the sign button tapped, and the test
     * waits until one of its child pages is resumed before recreating.
     */
    @Test
    public void payPasswordDialogShownWhenTheBrowserIsRecreatedCloses() throws Exception {
        openDapp();
        request(Web3View.JS_INTERFACE, "signPersonalMessage", 1, Numeric.toHexString("hello".getBytes(StandardCharsets.UTF_8)));
        TestWallet.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("sign") != null);
        TestWallet.tap(activity.getSupportFragmentManager().findFragmentByTag("sign").requireView().findViewById(R.id.btn_sign));
        TestWallet.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("pass") != null);
        androidx.fragment.app.Fragment pass = activity.getSupportFragmentManager().findFragmentByTag("pass");
        // A resumed child page means the password page is fully shown when the screen is
        // recreated.
        TestWallet.waitFor(() -> pass.getChildFragmentManager().getFragments().stream().anyMatch(androidx.fragment.app.Fragment::isResumed));
        activity = controller.recreate().get(); // rotation: the dialog's listener is gone with the old screen
        Thread.sleep(300); // the gone password page's timer opens the keyboard after 200 ms
        TestWallet.waitFor(() -> true);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("pass"));
    }

    /** Records the answer a sign dialog reports. */
    private static class Answers implements PublicSignDialogFragment.OnSignFragmentListener, PubicSignDialogFragment.OnSignActionListener {
        /**
         * One list serves both dialog types: deny callbacks add "deny", back callbacks add "back"
         * and sign callbacks add "sign", so their reports compare the same way.
         */
        final List<String> heard = new ArrayList<>();
        public void onDeny() { heard.add("deny"); }
        public void onBack() { heard.add("back"); }
        public void onSign() { heard.add("sign"); }
        public void onSignDeny() { heard.add("deny"); }
        public void onSignBack() { heard.add("back"); }
        public void onSignAllow() { heard.add("sign"); }
    }

    /**
     * Each dialog button must report its own answer: the new dialog's deny and back, then the old
     * dialog's back arrow, give deny, back, back.
     */
    @Test
    public void signDialogsReportDenyForDenyAndBackForBack() {
        openDapp();
        Answers answers = new Answers();
        // The new dialog is shown once per button, and the test waits for it to close before
        // showing it again under the same tag.
        for (int button : new int[]{R.id.btn_deny, R.id.img_back}) {
            // Answers is passed as the listener, so the button's report lands in answers.heard.
            PublicSignDialogFragment.getInstance(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM), "", "dapp", "about:blank", "", "hi", "", answers)
                    .show(activity.getSupportFragmentManager(), "sign");
            TestWallet.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("sign") != null);
            TestWallet.tap(activity.getSupportFragmentManager().findFragmentByTag("sign").requireView().findViewById(button));
            TestWallet.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("sign") == null);
        }
        // the old two-page dialog: its 200dp pager leaves the sign page's back arrow in reach, not its buttons
        PubicSignDialogFragment old = PubicSignDialogFragment.getInstance(new MyDapp(), answers);
        old.show(activity.getSupportFragmentManager(), "old");
        TestWallet.waitFor(() -> old.getView() != null);
        // The old dialog's first child fragment is its sign page, whose back arrow is tapped.
        ConnectSignFragment page = (ConnectSignFragment) old.getChildFragmentManager().getFragments().get(0);
        TestWallet.tap(page.requireView().findViewById(R.id.img_back));
        TestWallet.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("old") == null);
        // Exactly three entries: no dialog adds any other report when it closes.
        assertEquals(List.of("deny", "back", "back"), answers.heard);
    }
}
