/*
 * Checks the settings tab of the main screen and the screens it opens. showSettings() starts the
 * main screen, taps the settings tab, and finds SettingActivity as a fragment in the main screen's
 * fragment manager. The tests then cover language, chain network, Bitcoin address type, fiat
 * currency, the version row and the help centre. Each choice is checked through what it stores:
 * preferences, the chain-select map or the rate symbol. Only the fiat currency test uses a
 * signed-in start.
 */
package com.ralvovel.functionx.acitivity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.account.BitCoinType;
import com.ralvovel.account.BitcoinUtil;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.LaunchPageActivity;
import com.ralvovel.functionx.acitivity.main.MainScreen;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.pub.LanguageDialogFragment;
import com.ralvovel.functionx.utils.RateSymbolUtils;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import zendesk.support.guide.HelpCenterActivity;

/** The settings tab of the main screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsJobsTest {
    private NewMainActivity main;
    private SettingActivity settings;

    @Before
    public void showSettings() throws Exception {
        main = MainScreen.start();
        TestWallet.tap(main.findViewById(R.id.ib_system));
        TestWallet.waitFor(() -> true);
        // SettingActivity is looked up as a fragment, which is why the tests reach its views
        // through requireView().
        settings = MainScreen.find(main.getSupportFragmentManager(), SettingActivity.class);
    }

    @Test
    public void languageChoiceIsStoredAndTheAppRestartsInIt() {
        TestWallet.tap(settings.requireView().findViewById(R.id.layout_language));
        TestWallet.waitFor(() -> true);
        // Row 3 is the language the following assertions expect: ja_JP, named 日本語.
        MainScreen.tapRow((RecyclerView) MainScreen.inDialog(main.getSupportFragmentManager(), LanguageDialogFragment.class, R.id.rv_language), 3);
        TestWallet.tap(MainScreen.inDialog(main.getSupportFragmentManager(), LanguageDialogFragment.class, R.id.btn_confirm));
        TestWallet.waitFor(() -> true);
        assertEquals("ja_JP", PreferencesUtil.getStringData(main, "function_language"));
        assertEquals("日本語", PreferencesUtil.getStringData(main, "function_language_name"));
        // Confirming a language restarts the app at LaunchPageActivity.
        assertEquals(LaunchPageActivity.class.getName(), MainScreen.next(main));
        LaunchPageActivity restarted = Robolectric.buildActivity(LaunchPageActivity.class).setup().get();
        // A freshly built LaunchPageActivity must resolve strings in the stored language.
        assertEquals("キャンセル", restarted.getString(R.string.cancel));
    }

    @Test
    public void chainNetworkChoiceSwitchesTheCoinToTheTestNetwork() {
        ChainNetworksActivity screen = MainScreen.fromSettings(main, R.id.layout_networks, ChainNetworksActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_chain_list);
        TestWallet.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Tapping the first chain row shows its nested list of nodes, rv_child_chain.
        MainScreen.tapRow(list, 0);
        RecyclerView nodes = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_child_chain);
        // Finds the first node that is not selected. If every node is selected, get() runs past
        // the end and the test fails with an IndexOutOfBoundsException.
        int other = 0;
        while (((com.ralvovel.functionx.adapter.ChainChildAdapter) nodes.getAdapter()).getData().get(other).isSelect()) {
            other++;
        }
        String name = ((com.ralvovel.functionx.adapter.ChainChildAdapter) nodes.getAdapter()).getData().get(other).getName();
        MainScreen.tapRow(nodes, other);
        // Switching the node asks for confirmation first. Its positive button applies the switch.
        TestWallet.tap(MainScreen.inDialog(screen.getSupportFragmentManager(), PublicTipsDialogFragment.class, R.id.tv_positiove));
        // The expected value is the chain type that ServiceChainType maps the node's name to, for
        // the Ethereum coin id.
        int expected = ServiceChainType.getChainType(name, Coin.ETHEREUM.getId()).getChainType();
        TestWallet.waitFor(() -> Integer.valueOf(expected).equals(chainChoice().get(Coin.ETHEREUM.getId())));
    }

    private static Map<String, Integer> chainChoice() {
        // coin_chain_select holds a JSON map from coin id to chain type, the same key that
        // PurchaseTest fills from the default node map.
        return GsonUtils.fromJson(PreferencesUtil.getStringData(RuntimeEnvironment.getApplication(), "coin_chain_select"),
                new TypeToken<Map<String, Integer>>() { }.getType());
    }

    @Test
    public void bitcoinAddressTypeMarksTheWalletsAddressAndSwitchesToSegwit() {
        BitCoinChangeActivity screen = MainScreen.fromSettings(main, R.id.layout_change_btc, BitCoinChangeActivity.class);
        // sv_all becomes visible once the screen has loaded its addresses.
        TestWallet.waitFor(() -> screen.findViewById(R.id.sv_all).getVisibility() == View.VISIBLE);
        assertTrue(text(screen, R.id.tv_title_segwit_2).endsWith("/bip44)"));
        // The arrow marks the current type, compatible segwit, so the wallet's Bitcoin address
        // must equal the address shown for it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_arrow_segwit_compatible).getVisibility());
        assertEquals(text(screen, R.id.tv_segwit_copatible), bitcoinAddress());
        TestWallet.tap(screen.findViewById(R.id.layout_segwit));
        // The tap stores the P2SH type locally before the screen finishes.
        assertEquals(BitCoinType.P2SH.getType(), BitcoinUtil.getLocalBitcoinCoinType());
        TestWallet.waitFor(screen::isFinishing);
        // After the switch, the wallet's Bitcoin coin must use the address shown in tv_swgwit.
        assertEquals(text(screen, R.id.tv_swgwit), bitcoinAddress());
    }

    private static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** The address the wallet's Bitcoin coin uses now. */
    private static String bitcoinAddress() {
        // Takes the first coin whose chain type is Bitcoin's and the first address of that coin.
        // get() throws NoSuchElementException if the wallet has no such coin.
        return com.ralvovel.account.WalletDaoManager.getCoinListForIndex().stream()
                .filter(c -> c.getChainType() == com.ralvovel.core.FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BITCOIN))
                .findFirst().get().getAccountAddressList().get(0).getAddress();
    }

    /** Needs the rate API's answer to the wallet's user: the one signed-in start of this class. */
    @Test
    public void fiatCurrencyChoiceBecomesTheRateTarget() throws Exception {
        SelectFiatCurrencyActivity screen = MainScreen.fromSettings(MainScreen.start(true), R.id.layout_currency, SelectFiatCurrencyActivity.class);
        TestWallet.waitFor(() -> screen.mCoinList.size() > 0);
        // Finds EUR's index in the loaded list. If EUR is missing, get() runs past the end and the
        // test fails.
        int eur = 0;
        while (!"EUR".equals(screen.mCoinList.get(eur).getUnit())) {
            eur++;
        }
        // The list must have a height, so that tapRow can reach a laid-out row.
        assertTrue(screen.findViewById(R.id.rv_public_recyclerview).getHeight() > 0);
        MainScreen.tapRow(screen.findViewById(R.id.rv_public_recyclerview), eur);
        assertEquals("€", RateSymbolUtils.getInstance().getSymbol());
        // The stored target id must be the one the rate list gives for EUR, and picking a currency
        // closes the screen.
        assertEquals("2790", RateSymbolUtils.getInstance().getToSymbolId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void versionRowShowsTheAppVersion() {
        // Only the prefix of the version text is checked.
        assertTrue(((android.widget.TextView) settings.requireView().findViewById(R.id.tv_version)).getText().toString().startsWith("3.1.2"));
    }

    @Test
    public void helpOpensTheHelpCenter() {
        TestWallet.tap(settings.requireView().findViewById(R.id.layout_help_center));
        // The help row must start HelpCenterActivity as the main screen's next activity.
        assertEquals(HelpCenterActivity.class.getName(), MainScreen.next(main));
    }
}
