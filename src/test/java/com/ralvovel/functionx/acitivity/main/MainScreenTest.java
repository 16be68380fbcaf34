/*
 * Robolectric tests that drive the main screen NewMainActivity as MainScreen.start brings it up,
 * with the looper paused so queued work runs only inside the TestWallet waits and idles. Each test
 * starts its own screen, taps views and checks the result through the view tree, the shadow's
 * record of started activities and the stored preferences. A screen that a tap opens is not
 * started on its own: the test takes the intent from the shadow and builds that activity itself.
 * Tests that need the wallet API's answers start signed in, and the balance test grants faucet
 * funds before the screen starts, so its first scan finds them.
 */
package com.ralvovel.functionx.acitivity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.main.fragment.OverViewFragment;
import com.ralvovel.functionx.acitivity.setting.NetworkStatusActivity;
import com.ralvovel.functionx.acitivity.setting.SelectFiatCurrencyActivity;
import com.ralvovel.functionx.acitivity.setting.SettingMessageActivity;
import com.ralvovel.functionx.adapter.SelectCoinAdapter;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.model.AllChainModel;
import com.ralvovel.functionx.model.LegalUnitModel;
import com.ralvovel.functionx.utils.BalanceUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.web3j.crypto.Keys;

/** The main screen with a wallet: its four tabs, the overview's balances, the network status page its bar opens, the push settings. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenTest {

    @Test
    public void tabsSwitchByTheirButtons() throws Exception {
        NewMainActivity main = MainScreen.start();
        ViewPager pager = main.findViewById(R.id.view_pager);
        int[] buttons = {R.id.ib_overview, R.id.ib_coin, R.id.ib_dapp, R.id.ib_system};
        // A 0 marks a tab with no list to check; the last assert skips it through the lists[tab]
        // == 0 test.
        int[] lists = {0, R.id.vp2_wallet, R.id.vp_dapp_list, 0};
        // The walk goes from the last button to the first, so each index in buttons must match the
        // pager page that button selects.
        for (int tab = buttons.length - 1; tab >= 0; tab--) {
            TestWallet.tap(main.findViewById(buttons[tab]));
            // The condition already holds, so this wait only lets the work the tap posted run
            // before the checks.
            TestWallet.waitFor(() -> true);
            assertEquals(tab, pager.getCurrentItem());
            assertTrue(main.findViewById(buttons[tab]).isSelected());
            // A height above zero shows the tab's list was measured and laid out, not just
            // inflated.
            assertTrue("the tab's list gets the screen's height", lists[tab] == 0 || main.findViewById(lists[tab]).getHeight() > 0);
        }
    }

    /** A turn of the device on the coin tab: the screen is built again and its coin list shows. */
    @Test
    public void coinTabRecreatedWhenTheDeviceTurnsShowsItsCoins() throws Exception {
        NewMainActivity main = MainScreen.start();
        TestWallet.tap(main.findViewById(R.id.ib_coin));
        TestWallet.waitFor(() -> main.findViewById(R.id.vp2_wallet).getHeight() > 0);
        // Recreating destroys this activity and builds a new one, so the main reference now points
        // at the old screen and the new one must be taken from the controller.
        MainScreen.controller.recreate();
        NewMainActivity turned = MainScreen.controller.get();
        // The new screen's fragments may not have inflated the list yet, so the null check comes
        // before the height check.
        TestWallet.waitFor(() -> turned.findViewById(R.id.vp2_wallet) != null && turned.findViewById(R.id.vp2_wallet).getHeight() > 0);
        TestWallet.tap(turned.findViewById(R.id.ib_overview));
        TestWallet.waitFor(() -> ((ViewPager) turned.findViewById(R.id.view_pager)).getCurrentItem() == 0);
    }

    @Test
    public void networkBarOpensTheStatusPage() throws Exception {
        NewMainActivity main = MainScreen.start();
        assertTrue(main.findViewById(R.id.rl_network_view).isShown());
        TestWallet.tap(main.findViewById(R.id.rl_network_view));
        // Robolectric only records the intent and does not start the activity, so the status page
        // is built by hand from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NetworkStatusActivity.class.getName(), intent.getComponent().getClassName());
        NetworkStatusActivity status = Robolectric.buildActivity(NetworkStatusActivity.class, intent).setup().get();
        ViewGroup page = status.findViewById(R.id.ll_web_view);
        // The WebView sits somewhere below ll_web_view, so it is found by the depth-first search
        // at the end of this class.
        WebView web = find(page);
        assertEquals("file:///android_asset/network-status/src/pages/en/networkStatus.html", shadowOf(web).getLastLoadedUrl());
        TestWallet.tap(status.findViewById(R.id.btn_confirm));
        // The confirm button starts an intent that carries only an action, with no component, so
        // the action is compared instead of a class name.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(status).getNextStartedActivity().getAction());
    }

    /** The settings tab's push screen: each switch is set at the wallet API (signed in: the one signed-in start of this class), then shown and stored. */
    @Test
    public void pushSwitchIsSetOnTheServerAndStored() throws Exception {
        // Signed in because the push switches are set at the wallet API, which answers only the
        // wallet's user.
        SettingMessageActivity screen = MainScreen.fromSettings(MainScreen.start(true), R.id.layout_message, SettingMessageActivity.class);
        SwitchButton all = screen.findViewById(R.id.sc_switch_open_message);
        TestWallet.tap(screen.findViewById(R.id.v_open_message));
        // The switch turns on only once the request is answered, so the test waits for it rather
        // than asserting right after the tap.
        TestWallet.waitFor(all::isChecked);
        assertTrue(PreferencesUtil.getBooleanData(screen, SettingMessageActivity.PUSH_MESSAGE_OPEN_KEY));
        // With all push messages on, the group of per-type switches becomes visible, and the
        // system message switch below it can be tapped.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_push_various).getVisibility());
        TestWallet.tap(screen.findViewById(R.id.v_system_message));
        TestWallet.waitFor(((SwitchButton) screen.findViewById(R.id.sc_switch_system_message))::isChecked);
        assertTrue(PreferencesUtil.getBooleanData(screen, SettingMessageActivity.PUSH_MESSAGE_OPEN_SYSTEM_KEY));
    }

    /**
     * A wallet just made whose Ethereum address holds 1.5 ETH and a token: the overview's scan gives every
     * chain its coin row, shows both balances and their value ($1800 an ETH at the rate API), and follows
     * a change of the fiat currency in the settings (signed in: the rate API answers the wallet's user).
     */
    @Test
    public void overviewShowsTheFundedBalancesInTheChosenCurrency() throws Exception {
        // The same Ethereum address that MainScreen.signIn derives from the test mnemonic, so the
        // grants fund the wallet's own address.
        String address = FxWallet.getAddress(FxWallet.getPrivateKey(Arrays.asList(TestWallet.MNEMONIC.split(" ")), Coin.ETHEREUM), Coin.ETHEREUM);
        // Keys.getAddress returns hex without a prefix, hence the added 0x; the address is random,
        // so the token contract is new on each run.
        String token = "0x" + Keys.getAddress(Keys.createEcKeyPair());
        String grant = "chainId=" + FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getChainId() + "&address=" + address;
        // Amounts are in the smallest unit: 1500000000000000000 wei with 18 decimals is 1.5 ETH,
        // and 2500000 with decimals 6 is 2.5 USDX; isFirst makes the screen scan every chain.
        NewMainActivity main = MainScreen.start(true, true, grant + "&amount=1500000000000000000", grant + "&amount=2500000&token=" + token + "&symbol=USDX&decimals=6");
        OverViewFragment overview = MainScreen.find(main.getSupportFragmentManager(), OverViewFragment.class);
        TextView total = overview.requireView().findViewById(R.id.tv_total_amount);
        // 1.5 ETH at $1800 is 2700, so the expected total carries no value for the new token.
        TestWallet.waitFor(() -> ("$" + BalanceUtils.formatLegalBalance("2700")).equals(total.getText().toString()));
        Map<Coin, List<String>> rows = new HashMap<>();
        for (AllChainModel chain : overview.getOverviewAdapet().getData()) {
            // Each chain becomes a list of "symbol balance" strings; getDigitalBalance holds the
            // raw smallest-unit amount, as the expected values show.
            rows.put(chain.getCoin(), chain.getChildData().stream().map(child -> child.getSymbol() + " " + child.getDigitalBalance()).collect(Collectors.toList()));
        }
        assertEquals(Arrays.asList("ETH 1500000000000000000", "USDX 2500000"), rows.get(Coin.ETHEREUM));
        // BNB was never funded, yet it still has a row with 0, which shows the scan covers chains
        // beyond the funded one.
        assertEquals(Arrays.asList("BNB 0"), rows.get(Coin.BINANCE_SMART_CHAIN));

        SelectFiatCurrencyActivity currencies = MainScreen.fromSettings(main, R.id.layout_currency, SelectFiatCurrencyActivity.class);
        RecyclerView list = currencies.findViewById(R.id.rv_public_recyclerview);
        List<LegalUnitModel.LegalUnit> units = ((SelectCoinAdapter) list.getAdapter()).getData();
        // units is read only once, so this wait relies on the adapter filling that same list
        // object when the currency list arrives.
        TestWallet.waitFor(() -> !units.isEmpty());
        int eur = 0;
        // If EUR is not in the list, get throws IndexOutOfBoundsException and the test fails
        // there.
        while (!"EUR".equals(units.get(eur).getUnit())) {
            eur++;
        }
        MainScreen.tapRow(list, eur);
        // The total on the overview that is still open must follow the new currency, using the EUR
        // figure the rate API gives for the same holdings.
        TestWallet.waitFor(() -> ("€" + BalanceUtils.formatLegalBalance("2500")).equals(total.getText().toString()));
    }

    /**
     * Searches depth first and returns the first WebView found, or null if the tree has none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = find(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }
}
