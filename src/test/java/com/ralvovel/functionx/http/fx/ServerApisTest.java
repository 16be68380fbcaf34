/*
 * Exercises the app's server-facing repositories and services end to end against the servers that
 * StandIns runs. registeredWallet() signs a nickname request with the key from TestWallet's
 * mnemonic, waits for the answer and saves a wallet carrying the returned user id and secret; both
 * tests start from it. The first test then uses that state in order: user search by nickname, a
 * funded token picked up by the silent start-up work, the per-chain asset sync, an NFT listing and
 * cache, and finally coin rates. The second test sets a system property that makes the server
 * demand a captcha. It then answers on the captcha page from a runnable polling the main looper
 * while registration waits.
 */
package com.ralvovel.functionx.http.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.GoogleAuthWebViewActivity;
import com.ralvovel.functionx.acitivity.account.CreatUserNameRepository;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.http.DataLoadingCallbacks;
import com.ralvovel.functionx.http.OnDataLoadedCallback;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.model.CoinAssetModel;
import com.ralvovel.functionx.repository.SilenceRepository;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.viewmodel.WalletServiceRepository;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.web3j.crypto.Keys;

import standin.StandIns;

/**
 * The wallet's own API, the rate API and the Ramp assets API as the app's repositories call them,
 * answered by the server stand-ins from the state they keep.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApisTest {
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
    }

    @After
    public void tearDown() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    /** Registers the nickname as CreatUserNameActivity does, then writes the wallet with that user. */
    private String registeredWallet(String nickName) {
        // The private key comes from the shared test mnemonic on the Ethereum path, so the
        // registered address is the same in every run.
        List<String> words = Arrays.asList(TestWallet.MNEMONIC.split(" "));
        String privateKey = FxWallet.getPrivateKey(words, Coin.ETHEREUM);
        LinkedHashMap<String, Object> request = new LinkedHashMap<>();
        request.put("addressPubKey", FxWallet.getPublicKey(privateKey, false));
        request.put("address", FxWallet.getAddress(privateKey, Coin.ETHEREUM));
        // A nonce and the current time make up the fields the signed request carries besides the
        // address and public key.
        request.put("nonce", SystemUtils.getNonce());
        request.put("timestamp", System.currentTimeMillis());
        // The reference holds either the AddressVerifyModel or the Integer error code, so the wait
        // below ends on either outcome. An error then shows up as a ClassCastException at the
        // cast.
        AtomicReference<Object> answer = new AtomicReference<>();
        new CreatUserNameRepository(new OnDataLoadedCallback<AddressVerifyModel>() {
            @Override
            public void onDataLoaded(AddressVerifyModel data) {
                answer.set(data);
            }

            @Override
            public void onDataLoadedError(int errorCode) {
                answer.set(errorCode);
            }
        }, new DataLoadingCallbacks() {
            @Override
            public void dataStartedLoading() {
            }

            @Override
            public void dataFinishedLoading() {
            }
        }).generate(request, privateKey, nickName);
        TestWallet.waitFor(() -> answer.get() != null);
        AddressVerifyModel verified = (AddressVerifyModel) answer.get();
        assertEquals(nickName, verified.getNickName());
        WalletAccount account = TestWallet.create();
        // The server's user id and secret are copied into the newly created wallet's user info and
        // saved through WalletDaoManager before any further API call.
        account.getUserInfoModel().setUserId(verified.getUserId());
        account.getUserInfoModel().setSecret(verified.getSecret());
        WalletDaoManager.getInstance().upDataWalletAccount(account);
        // Returns the Ethereum address the nickname was registered for.
        return (String) request.get("address");
    }

    @Test
    public void walletRateAndRampApisAnswerTheAppFromTheirState() throws Exception {
        String address = registeredWallet("alice");
        AtomicReference<Object> found = new AtomicReference<>();
        // The nickname is searched in upper case although it was registered as "alice", so the
        // lookup must ignore case to find it.
        XwalletService.getInstance().searchUser("ALICE").subscribe(new ObserverCallback<RecentAddress>() {
            @Override
            public void onSuccess(RecentAddress data) {
                found.set(data);
            }

            @Override
            public void onFailure(Throwable e, int code, String msg) {
                // A failure is stored as a string so the wait still ends, and the cast at the
                // assertion then fails.
                found.set(code + " " + msg);
            }
        });
        TestWallet.waitFor(() -> found.get() != null);
        // Compared ignoring case, since the same hex address may come back in a different letter
        // case.
        assertTrue(address.equalsIgnoreCase(((RecentAddress) found.get()).getAddress()));

        // A token on the Ethereum network the app uses, held by the wallet's address.
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM);
        long chainId = standIns.ledger.evmForType(chainType).chainId;
        // A fresh key pair gives a token contract address no other test uses: "0x" plus 40 hex
        // digits.
        String token = "0x" + Keys.getAddress(Keys.createEcKeyPair());
        // The fields are joined with colons in the order router.fund takes them: chain id, holder,
        // an amount, contract, symbol and a last number.
        standIns.router.fund(chainId + ":" + address + ":2500000:" + token + ":USDX:6");

        // The silent start-up work: address sync, the token list, the Ramp assets.
        SilenceRepository.getInstance().onHandleWork(false);
        // Both the local coin list and the stored "ramp_coin" resource must show the token.
        // String.valueOf turns a missing resource into the text "null" instead of throwing.
        TestWallet.waitFor(() -> WalletDaoManager.getAllLocalCoinModel().stream().anyMatch(c -> token.equalsIgnoreCase(c.getContract()))
                && String.valueOf(WalletDaoManager.getInstance().queryResource("ramp_coin")).contains(token));

        JSONObject chains = new JSONObject();
        // The sync request maps each chain type, as a string key, to an array of addresses.
        chains.put(String.valueOf(chainType), new JSONArray(Arrays.asList(address)));
        AtomicReference<CoinAssetModel.CoinAssetAddressModel> synced = new AtomicReference<>();
        // The asset entry is polled until its path is filled in. An IOException becomes an
        // AssertionError, so a transport failure fails the test instead of being retried.
        TestWallet.waitFor(() -> {
            try {
                CoinAssetModel assets = XwalletService.getInstance().assetAllInfo(chains).execute().body().data;
                synced.set(assets.getAssetMap().get(String.valueOf(chainType)).get(0));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return synced.get().getPath() != null;
        });
        CoinAssetModel.CoinAssetAddressModel entry = synced.get();
        // m/44'/60'/0'/0/0 is the BIP-44 path of the first Ethereum address, the one derived from
        // the mnemonic.
        assertEquals("m/44'/60'/0'/0/0", entry.getPath());
        assertEquals("USDX", entry.getContractInfoList().get(0).getSymbol());

        // An NFT the address holds: listed, then its file cached (the NFT tab's scan).
        String nftContract = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()));
        // The chain id goes in as 0x-prefixed hex; for example, chain id 1 becomes "0x1". Token
        // number "7" is minted to the wallet's address with JSON metadata holding an image.
        standIns.router.nftIndex.mint("0x" + Long.toHexString(chainId), nftContract, "7", address, "Cat", "CAT", "{\"image\":\"https://img.example/cat.png\"}");
        new WalletServiceViewModel(new WalletServiceRepository()).upDataNftAssetInfo(Coin.ETHEREUM);
        TestWallet.waitFor(() -> WalletDaoManager.getInstance().getCoinCacheNftModel(nftContract, "7") != null);
        assertEquals("7", WalletDaoManager.getInstance().getAllCoinNftModel(address, chainType).getData().get(0).getNum());

        // The rates of the coins in the fiat the user chose (SelectFiatCurrencyActivity).
        RateSymbolUtils.getInstance().setToSymbolId("2790");
        new WalletServiceViewModel(new WalletServiceRepository()).startRate();
        // The coins of the wallet's list are asked by symbol id and kept by symbol, as the screens read them.
        TestWallet.waitFor(() -> User.getRate("BTC") != null && User.getRank("BTC") != null);
        // The rate string is rounded to two places HALF_UP before comparing; for example,
        // 27777.7777 gives 27777.78.
        assertEquals(new BigDecimal("27777.78"), new BigDecimal(User.getRate("BTC").getRate()).setScale(2, BigDecimal.ROUND_HALF_UP));
        assertEquals("1", User.getRank("BTC").getRank());
    }

    /**
     * The wallet API asks for a captcha (22001): the app opens the captcha page, whose script answers
     * through auth.recaptcha, and the request goes again with the answer.
     */
    @Test
    public void captchaTheWalletApiAsksForIsAnsweredOnItsPage() {
        // The property is set only around the registration call and cleared in the finally block,
        // so no other request in the JVM meets the captcha.
        System.setProperty("standin.captcha", "/v1/user/createNickName");
        AtomicReference<String> page = new AtomicReference<>();
        Handler main = new Handler(Looper.getMainLooper());
        // The runnable reposts itself every 10 ms on the main looper until the next started
        // activity is the captcha page. peekNextStartedActivity only looks and does not consume.
        main.post(new Runnable() {
            @Override
            public void run() {
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                if (started == null || !started.getComponent().getClassName().equals(GoogleAuthWebViewActivity.class.getName())) {
                    main.postDelayed(this, 10);
                    return;
                }
                // The intent is consumed only once it is known to be the captcha page.
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                page.set(started.getStringExtra("key_url"));
                // The activity is built from the started intent, so it loads the URL from key_url.
                WebView web = Robolectric.buildActivity(GoogleAuthWebViewActivity.class, started).setup().get().getWebView();
                // This prompt is what the page's bridge script would send. token-1 is the captcha
                // answer the retried request should carry.
                shadowOf(web).getWebChromeClient().onJsPrompt(web, page.get(),
                        "JsBridge:{\"module\":\"auth\",\"method\":\"recaptcha\",\"args\":[\"token-1\",{\"__callback\":1}]}", "", null);
            }
        });
        try {
            registeredWallet("carol");
        } finally {
            System.clearProperty("standin.captcha");
        }
        // The page URL serves as the failure message. String.valueOf avoids a NullPointerException
        // if the page never opened.
        assertTrue(page.get(), String.valueOf(page.get()).contains("/recaptcha/"));
    }
}
