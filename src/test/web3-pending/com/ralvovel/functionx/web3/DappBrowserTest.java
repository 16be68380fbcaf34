package com.ralvovel.functionx.web3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.web3.dapp.web3.DappWebViewActivity;
import com.ralvovel.functionx.web3.dapp.web3.Web3View;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

/**
 * A dapp page in the browser: it gets the account from the injected provider, and its signing and
 * chain requests arrive through the "alpha" JavaScript interface the provider script calls.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DappBrowserTest {
    private DappWebViewActivity activity;
    private Web3View page;

    private String request(String method, Object... args) throws Exception {
        Object alpha = shadowOf(page).getJavascriptInterface(Web3View.JS_INTERFACE);
        for (Method m : alpha.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(alpha, args);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    /** The value the page's promise callbackId resolves with. */
    private String answer(int callbackId) {
        String js = shadowOf(page).getLastEvaluatedJavascript();
        String prefix = "executeCallback(" + callbackId + ", null, \"";
        assertTrue(js, js.startsWith(prefix));
        return js.substring(prefix.length(), js.lastIndexOf('"'));
    }

    @Test
    public void pageGetsAccountAndSignaturesOfThatAccount() throws Exception {
        Web3TestWallet wallet = Web3TestWallet.create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DappWebViewActivity.class)
                .putExtra("key_address", wallet.address).putExtra("key_address_path", Web3TestWallet.PATH)
                .putExtra("key_chain_coin", Coin.ETHEREUM).putExtra("key_url", "about:blank");
        activity = Robolectric.buildActivity(DappWebViewActivity.class, intent).setup().get();
        page = activity.getWeb3View();
        assertTrue(page.getProviderScript().contains("var address = \"" + wallet.address + "\""));

        byte[] hello = "hello".getBytes(StandardCharsets.UTF_8);
        request("signPersonalMessage", 1, Numeric.toHexString(hello));
        Web3Dialogs.approve(activity, "sign", "pass");
        byte[] prefixed = ("\u0019Ethereum Signed Message:\n5hello").getBytes(StandardCharsets.UTF_8);
        assertEquals(wallet.address, Web3Dialogs.signer(prefixed, answer(1), false));

        String typed = "{\"types\":{\"EIP712Domain\":[{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"chainId\",\"type\":\"uint256\"}],"
                + "\"Hi\":[{\"name\":\"text\",\"type\":\"string\"}]},\"primaryType\":\"Hi\",\"domain\":{\"name\":\"d\",\"chainId\":1},"
                + "\"message\":{\"text\":\"hi\"}}";
        request("signTypedMessage", 2, typed);
        Web3Dialogs.approve(activity, "sign", "pass");
        assertEquals(wallet.address, Web3Dialogs.signer(Hash.sha3(Web3Crypto.getStructuredData(typed)), answer(2), true));

        request("signMessage", 3, "0x" + "ab".repeat(32));
        Web3Dialogs.approve(activity, "sign", "pass");
        assertEquals(wallet.address, Web3Dialogs.signer(Numeric.hexStringToByteArray("0x" + "ab".repeat(32)), answer(3), false));
    }

    @Test
    public void addChainSwitchesToAKnownChainAndRefusesAnUnknownOne() throws Exception {
        Web3TestWallet wallet = Web3TestWallet.create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DappWebViewActivity.class)
                .putExtra("key_address", wallet.address).putExtra("key_address_path", Web3TestWallet.PATH)
                .putExtra("key_chain_coin", Coin.ETHEREUM).putExtra("key_url", "about:blank");
        activity = Robolectric.buildActivity(DappWebViewActivity.class, intent).setup().get();
        page = activity.getWeb3View();
        long bsc = Long.parseLong(com.ralvovel.core.FunctionxNodeConfig.getInstance().getNodeConfig(Coin.BINANCE_SMART_CHAIN).getChainId());

        request("walletAddEthereumChain", 4, "{\"chainId\":\"0x" + Long.toHexString(bsc) + "\",\"chainName\":\"BSC\"}");
        assertEquals(bsc, page.getChainId());
        assertTrue(page.getProviderScript().contains("var chainId = " + bsc + ";"));
        String refused = request("walletAddEthereumChain", 5, "{\"chainId\":\"0x7a69a\"}");
        assertTrue(refused, refused.startsWith("executeCallback(5, \"Unrecognized chain ID"));
        assertEquals(bsc, page.getChainId());
    }
}
