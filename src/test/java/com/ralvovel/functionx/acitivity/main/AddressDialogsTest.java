/*
 * Robolectric tests of the main screen's coin tab and the dialogs it opens. showCoins, run before
 * each test, starts the main screen, opens the coin tab and records the selected address. The
 * tests then tap rows and act inside dialog fragments found through MainScreen helpers. Results
 * are read back from WalletDaoManager, the clipboard, started intents or the coin adapter.
 * addAddress leaves the switch list, row and position in fields for the test that then selects
 * that row. The main looper is paused, so posted work runs only when the test lets it.
 */
package com.ralvovel.functionx.acitivity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.functionx.model.MainCoinModel;
import com.ralvovel.functionx.model.MainSecondCoinModel;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.http.ServerSetting;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.main.dialog.AddressDetailDialogFragment;
import com.ralvovel.functionx.acitivity.main.dialog.AddressSelectDialogFragment;
import com.ralvovel.functionx.acitivity.main.dialog.RemarkDialogFragment2;
import com.ralvovel.functionx.acitivity.main.fragment.CoinFragment;
import com.ralvovel.functionx.acitivity.main.fragment.MainSwitchAddressDialogFragment;
import com.ralvovel.functionx.acitivity.main.fragment.SwitchAddressFragment;
import com.ralvovel.functionx.acitivity.main.fragment.WalletChildCoinFragment;
import com.ralvovel.functionx.acitivity.receive.ReceiveAddressActivity2;
import com.ralvovel.functionx.acitivity.setting.HideListActivity;
import com.ralvovel.account.database.TransactionModel;

import java.math.BigInteger;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Numeric;

/** The coins tab's address dialogs: the address sheet (copy, QR, explorer, remark, delete), the switch dialog (add, select), a token's detail dialog (hide). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddressDialogsTest {
    /**
     * Set by showCoins and replaced when a test calls it again.
     */
    NewMainActivity main;
    WalletChildCoinFragment coins;
    String address;
    /**
     * These three are set only by addAddress.
     */
    private RecyclerView rows;
    private RecyclerView.ViewHolder row;
    private int position;

    @Before
    public void showCoins() throws Exception {
        // Starts signed out; the hide-token test calls showCoins(true) to restart signed in.
        showCoins(false);
    }

    /** The main screen (with the wallet's user made at the API when {@code signedIn}) on its coins tab. */
    void showCoins(boolean signedIn) throws Exception {
        main = MainScreen.start(signedIn);
        TestWallet.tap(main.findViewById(R.id.ib_coin));
        TestWallet.waitFor(() -> MainScreen.find(main.getSupportFragmentManager(), WalletChildCoinFragment.class) != null);
        coins = MainScreen.find(main.getSupportFragmentManager(), WalletChildCoinFragment.class);
        // The address is read only after this wait, because the selected chain can still be null
        // right after the fragment appears.
        TestWallet.waitFor(() -> WalletDaoManager.getInstance().getSelectChain(coins.getChainType()) != null);
        address = WalletDaoManager.getInstance().getSelectChain(coins.getChainType()).getAddress();
    }

    /** Opens the address sheet from the details row and taps the action with this id in it. */
    void sheetAction(int id) {
        TestWallet.tap(coins.requireView().findViewById(R.id.rl_details));
        TestWallet.waitFor(() -> true);
        // The sheet is a child of the coin fragment, so its action is looked up in the child
        // fragment manager; the waits around it let the opening and the action's posted work run.
        TestWallet.tap(MainScreen.inDialog(coins.getChildFragmentManager(), AddressSelectDialogFragment.class, id));
        TestWallet.waitFor(() -> true);
    }

    private List<String> chainAddresses() {
        // distinct collapses repeated addresses, so the size counts addresses, not stored rows;
        // addAddress waits for it to reach 2.
        return WalletDaoManager.getInstance().getAddressModelForChainType(coins.getChainType()).stream()
                .map(a -> a.getAddress()).distinct().collect(Collectors.toList());
    }

    @Test
    public void addressSheetCopiesShowsQrOpensExplorerAndNamesTheAddress() {
        sheetAction(R.id.tvCopy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the primary clip.
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        sheetAction(R.id.tvQr);
        // getNextStartedActivity removes the intent it returns, so each action's check reads only
        // the intent that action started.
        Intent qr = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceiveAddressActivity2.class.getName(), qr.getComponent().getClassName());
        assertEquals(address, qr.getStringExtra("key_data2"));

        sheetAction(R.id.tvExplorer);
        Intent explorer = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), explorer.getComponent().getClassName());
        // String.matches needs the whole URL to fit: https, one host segment, then /address/ and
        // the address; the URL is the failure message.
        assertTrue(explorer.getStringExtra("key_url"), explorer.getStringExtra("key_url").matches("https://[^/]+/address/" + address));

        sheetAction(R.id.tvTagName);
        FragmentManager fm = main.getSupportFragmentManager();
        ((EditText) MainScreen.inDialog(fm, RemarkDialogFragment2.class, R.id.edit_adress)).setText("savings");
        TestWallet.tap(MainScreen.inDialog(fm, RemarkDialogFragment2.class, R.id.btn_ok));
        assertEquals("savings", WalletDaoManager.getInstance().getRemarkFromCache(address).getRemark());
    }

    /** Adds the chain's next address through the switch dialog; its list, row and position stay in the fields. */
    private MainCoinModel addAddress() {
        TestWallet.tap(coins.requireView().findViewById(R.id.rl_switch));
        // Advances the paused main looper by 300 ms, so delayed tasks the tap posted run before
        // the switch page is looked for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestWallet.waitFor(() -> MainScreen.find(main.getSupportFragmentManager(), SwitchAddressFragment.class) != null);
        TestWallet.tap(MainScreen.inDialog(main.getSupportFragmentManager(), MainSwitchAddressDialogFragment.class, R.id.tv_add_address));
        SwitchAddressFragment page = MainScreen.find(main.getSupportFragmentManager(), SwitchAddressFragment.class);
        rows = page.requireView().findViewById(R.id.rv_switch);
        // Waits for at least one entry whose isAdd() is false, which the loop below relies on to
        // stop.
        TestWallet.waitFor(() -> page.getNewData().stream().anyMatch(m -> !m.isAdd()));
        assertTrue("the sheet's list gets height", rows.getHeight() > 0);
        position = 0;
        // Skips leading entries flagged isAdd; with entries 0 and 1 flagged, position ends at 2.
        while (page.getNewData().get(position).isAdd()) {
            position++;
        }
        MainCoinModel added = page.getNewData().get(position);
        row = MainScreen.row(rows, position);
        TestWallet.tap(row.itemView.findViewById(R.id.iv_add));
        // Two distinct addresses means the tap added one to the single address the chain started
        // with.
        TestWallet.waitFor(() -> chainAddresses().size() == 2);
        return added;
    }

    @Test
    public void switchDialogAddsAndSelectsAnAddress() {
        MainCoinModel added = addAddress();
        assertTrue(chainAddresses().contains(added.getAddress()));

        // Tapping the same position again selects the address that was just added.
        TestWallet.tap(MainScreen.row(rows, position).itemView);
        TestWallet.waitFor(() -> added.getAddress().equals(WalletDaoManager.getInstance().getSelectChain(coins.getChainType()).getAddress()));

        // With two addresses on the chain the sheet offers to delete one.
        TestWallet.tap(coins.requireView().findViewById(R.id.rl_details));
        // The delete icon is only waited for once visible, which needs the second address.
        TestWallet.waitFor(() -> MainScreen.find(coins.getChildFragmentManager(), AddressSelectDialogFragment.class) != null
                && MainScreen.inDialog(coins.getChildFragmentManager(), AddressSelectDialogFragment.class, R.id.ivDelect).getVisibility() == View.VISIBLE);
        TestWallet.tap(MainScreen.inDialog(coins.getChildFragmentManager(), AddressSelectDialogFragment.class, R.id.ivDelect));
        TestWallet.waitFor(() -> MainScreen.find(main.getSupportFragmentManager(), PublicTipsDialogFragment.class) != null);
        // The confirmation dialog is in the activity's fragment manager, unlike the sheet.
        TestWallet.tap(MainScreen.inDialog(main.getSupportFragmentManager(), PublicTipsDialogFragment.class, R.id.tv_positiove));
        // The sheet was for the selected address, now the added one, so that is the one expected
        // gone.
        TestWallet.waitFor(() -> chainAddresses().size() == 1 && !chainAddresses().contains(added.getAddress()));
    }

    /**
     * Hide tokens: a token the asset scan found at the wallet API (signed in: the one signed-in start of this class) is hidden from its detail dialog and leaves the coin list;
     * its row (the first under the header) on Settings' Hide list shows it again.
     */
    @Test
    public void hiddenTokenLeavesTheCoinList() throws Exception {
        showCoins(true);
        // A freshly generated key's address gives a contract no existing coin can already use.
        String token = "0x" + Keys.getAddress(Keys.createEcKeyPair());
        NodeModel node = FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM);
        // amount 2500000 at 6 decimals gives the address 2.5 USDX.
        MainScreen.faucet("chainId=" + node.getChainId() + "&address=" + address + "&amount=2500000&token=" + token + "&symbol=USDX&decimals=6");
        CoinFragment list = MainScreen.find(coins.getChildFragmentManager(), CoinFragment.class);
        // The user asks the empty list to scan the address's assets.
        TestWallet.waitFor(() -> list.coinAdapter.getEmptyLayout() != null);
        TestWallet.tap(list.coinAdapter.getEmptyLayout().findViewById(R.id.layoutScan));
        // Contracts are compared ignoring case, since the stored contract and the generated
        // address may differ only in hex letter case.
        TestWallet.waitFor(() -> WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(address, coins.getChainType()).stream()
                .anyMatch(row -> token.equalsIgnoreCase(WalletDaoManager.getInstance().getCoinModelForSingleId(row.getCoinSingleId()).getContract())));
        // The list shows a scan's result on its next refresh; adding an address refreshes it (nothing at the start does).
        addAddress();
        TestWallet.waitFor(() -> position(list, token) >= 0);
        MainScreen.tapRow(list.requireView().findViewById(R.id.rv_coin), position(list, token));
        // The detail dialog belongs to the coin list's child fragment manager; hiding it raises a
        // confirmation in the activity's manager.
        TestWallet.tap(MainScreen.inDialog(list.getChildFragmentManager(), AddressDetailDialogFragment.class, R.id.imgGone));
        TestWallet.waitFor(() -> true);
        TestWallet.tap(MainScreen.inDialog(main.getSupportFragmentManager(), PublicTipsDialogFragment.class, R.id.tv_positiove));
        // The non-empty check keeps an empty list from passing as proof the token left.
        TestWallet.waitFor(() -> position(list, token) < 0 && !list.coinAdapter.getData().isEmpty());

        HideListActivity hidden = Robolectric.buildActivity(HideListActivity.class).setup().get();
        TestWallet.waitFor(() -> hidden.hideAdapter.getData().size() == 1);
        // Row 1 is tapped because row 0 is the header, so it is the one hidden token in the
        // adapter's data.
        MainScreen.tapRow(hidden.findViewById(R.id.rvCoin), 1);
        TestWallet.waitFor(() -> position(list, token) >= 0);
    }

    /**
     * A rotation while a dialog shows re-creates it without its caller: the address sheet (its listeners gone) closes,
     * the switch dialog and a coin's detail dialog show the same chain and coin again.
     */
    @Test
    public void addressDialogsSurviveARotation() {
        // A bare AppCompatActivity hosts each dialog so recreate() re-creates only the dialog
        // under test.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new AddressSelectDialogFragment(0, WalletDaoManager.getInstance().getSelectChain(coins.getChainType()), coins, remark -> { })
                .show(host.get().getSupportFragmentManager(), "address");
        TestWallet.waitFor(() -> true);
        host.recreate();
        TestWallet.waitFor(() -> true);
        // After recreation the address sheet is expected to be gone, not restored.
        assertNull(MainScreen.find(host.get().getSupportFragmentManager(), AddressSelectDialogFragment.class));

        MainSwitchAddressDialogFragment.Companion.getInstance(coins.getChainType()).show(host.get().getSupportFragmentManager(), "switch");
        TestWallet.waitFor(() -> true);
        host.recreate();
        TestWallet.waitFor(() -> MainScreen.find(host.get().getSupportFragmentManager(), SwitchAddressFragment.class) != null);
        // The re-created switch dialog must carry the same chain type it was opened with.
        assertEquals(coins.getChainType(), MainScreen.find(host.get().getSupportFragmentManager(), MainSwitchAddressDialogFragment.class).getChainType());
        // Removed without a state check so it is gone before the detail dialog is shown on the
        // same host.
        MainScreen.find(host.get().getSupportFragmentManager(), MainSwitchAddressDialogFragment.class).dismissAllowingStateLoss();

        MainSecondCoinModel coin = new MainSecondCoinModel();
        // Builds the detail dialog's model from the chain's first stored address and the first
        // indexed coin.
        coin.setAddressModel(WalletDaoManager.getInstance().getAddressModelForChainType(coins.getChainType()).get(0));
        coin.setCoinModel(WalletDaoManager.getCoinListForIndex().get(0));
        new AddressDetailDialogFragment(coin).show(host.get().getSupportFragmentManager(), "addressDeetail");
        TestWallet.waitFor(() -> true);
        host.recreate();
        TestWallet.waitFor(() -> true);
        // The balance text must still end with the coin's show symbol after recreation.
        assertTrue(((android.widget.TextView) MainScreen.inDialog(host.get().getSupportFragmentManager(), AddressDetailDialogFragment.class, R.id.tvDigitalBalance))
                .getText().toString().endsWith(coin.getCoinModel().getShowSymbol()));
    }

    /** The row of the token in the coin list, or -1. */
    private static int position(CoinFragment list, String token) {
        // Linear scan of the adapter's rows; each row is cast to MainSecondCoinModel and its
        // contract compared ignoring case.
        List<?> rows = list.coinAdapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (token.equalsIgnoreCase(((MainSecondCoinModel) rows.get(i)).getCoinModel().getContract())) {
                return i;
            }
        }
        // -1 when no row has the token, which the hide test uses to see it leave the list.
        return -1;
    }
}
