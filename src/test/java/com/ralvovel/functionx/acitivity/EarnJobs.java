package com.ralvovel.functionx.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.fxcore.FxCoreTransation;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.pub.ZrcSelectTokenDialogActivity;
import com.ralvovel.functionx.acitivity.swap.ZrxSwapActivity;
import com.ralvovel.functionx.acitivity.swap.ZrxSwapConfirmActivity;
import com.ralvovel.functionx.acitivity.swap.ZrxSwapSelectTokensActivity;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.transfer.PayFlow;
import com.ralvovel.functionx.eventbus.TransactionEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

import standin.StandIns;
import standin.WalletApi;

/** The wallet and screen steps the earn jobs' tests share. */
public final class EarnJobs {
    private EarnJobs() {
    }

    /**
     * Writes the test wallet of a user the wallet API stand-in knows (the app's own network settings in place of those the test resources
     * register), pays its first address of the coin through {@code fund}, starts the main screen as the import flow does
     * (isFirst: its scan adds the coin and loads its balance), waits for the funded balance, and returns that address.
     */
    public static AddressModel wallet(StandIns standIns, Coin coin, Consumer<String> fund) {
        WalletAccount account = TestWallet.create();
        dropNodeClients();
        // a user the wallet API stand-in knows, as the wallet's registration leaves it
        WalletApi.User user = new WalletApi.User();
        standIns.router.walletApi.usersById.put(user.userId, user);
        account.getUserInfoModel().setUserId(user.userId);
        account.getUserInfoModel().setSecret(user.secret);
        WalletDaoManager.getInstance().upDataWalletAccount(account);
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
        String address = WalletDaoManager.getInstance().getSelectChain(chainType).getAddress();
        fund.accept(address);
        // the main screen as the import flow starts it for a wallet just made: it scans every chain and loads the balances
        Robolectric.buildActivity(NewMainActivity.class, new Intent(FunctionxApp.getContext(), NewMainActivity.class).putExtra("isFirst", true)).setup();
        waitFor(() -> WalletDaoManager.getCoinListForIndex().stream().anyMatch(each -> Coin.getCoin(each.getCoinVaules()) == coin && TextUtils.isEmpty(each.getContract())
                && each.getAccountAddressList().stream().anyMatch(held -> address.equals(held.getAddress()) && !TextUtils.isEmpty(held.getDigitalBalance()) && new BigDecimal(held.getDigitalBalance()).signum() > 0)));
        return WalletDaoManager.getAddressModel(address);
    }

    /** The node clients of an earlier test's stand-ins are dropped, as a node change does. */
    public static void dropNodeClients() {
        EthereumService.getInstance(Coin.ETHEREUM).changeUrl();
        EthereumService.getInstance(Coin.BINANCE_SMART_CHAIN).changeUrl();
        EthereumService.getInstance(Coin.POLYGON).changeUrl();
        FxCoreTransation.clientMap.clear();
    }

    /**
     * Runs the main looper until the condition holds, or fails after 60 s of real time (as PayFlow does it).
     */
    public static void waitFor(BooleanSupplier condition) {
        PayFlow.waitFor(condition);
    }

    /** The wallet's coin entry of the chain's own coin. */
    public static CoinModel coinModel(Coin coin) {
        for (CoinModel each : WalletDaoManager.getCoinListForIndex()) {
            if (Coin.getCoin(each.getCoinVaules()) == coin && TextUtils.isEmpty(each.getContract())) return each;
        }
        throw new AssertionError("no coin " + coin);
    }

    /** Starts the screen {@code from} has started, checking its type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** Types into the (first) edit field inside the view. */
    public static void type(View field, String text) {
        all(field, EditText.class).get(0).setText(text);
        waitFor(() -> true);
    }

    /** Runs the fee screen, pay password and send from the screen that started the pay flow; the send must succeed. */
    public static TransactionEvent paid(Activity screen) {
        TransactionEvent result = PayFlow.pay(screen, 0);
        assertNotNull("no pay screen was started", result);
        assertEquals(result.getMsg(), TransactionEvent.TRANSFERSTATE.SUCCESS, result.getAction());
        return result;
    }

    /** Taps the matching row of the picker the screen has started, and hands its result back as Android does. */
    public static void pick(Activity screen, Class<? extends Activity> type, Predicate<String> row) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        Activity picker = PayFlow.start(started[0]);
        assertEquals(type, picker.getClass());
        tap(picker.getWindow().getDecorView(), row);
        waitFor(picker::isFinishing);
        shadowOf(screen).receiveResult(started[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The ETH address sheet's Swap on the 0x swap screen, with the coins to sell and to buy picked on the app's pickers and the amount typed. */
    public static ZrxSwapActivity swapScreen(AddressModel eth, String sell, String buy, String amount) {
        ZrxSwapActivity screen = PayFlow.start(new Intent(FunctionxApp.getContext(), ZrxSwapActivity.class)
                .putExtra("key_data", coinModel(Coin.ETHEREUM)).putExtra("key_data2", eth));
        TestWallet.tap(screen.findViewById(R.id.tv_swap_from_coin));
        pick(screen, ZrcSelectTokenDialogActivity.class, text -> text.endsWith(" " + sell));
        // ButterKnife takes one click a frame
        PayFlow.settle(100);
        TestWallet.tap(screen.findViewById(R.id.tv_swap_to_coin));
        pick(screen, ZrxSwapSelectTokensActivity.class, buy::equals);
        EditText field = screen.findViewById(R.id.et_from_coin_num);
        field.requestFocus();
        field.setText(amount);
        return screen;
    }

    /** Taps the swap button, confirms the order on the screen it starts and pays; the pay must succeed. */
    public static void confirmOrder(Activity screen, View swap) {
        TestWallet.tap(swap);
        Intent[] order = new Intent[1];
        waitFor(() -> (order[0] = shadowOf(screen).getNextStartedActivity()) != null);
        ZrxSwapConfirmActivity confirm = PayFlow.start(order[0]);
        waitFor(() -> confirm.findViewById(R.id.btn_swap_confirm).isShown());
        TestWallet.tap(confirm.findViewById(R.id.btn_swap_confirm));
        paid(confirm);
    }

    /** Taps the row (the nearest clickable view) of the first shown text that matches, once the screen, laid out, shows one. */
    public static void tap(View root, Predicate<String> text) {
        // the app may fill its list again (a reload comes) between the look and the tap: look again
        for (int tries = 0; ; tries++) {
            View[] found = new View[1];
            waitFor(() -> !root.isLayoutRequested() && (found[0] = shown(root, text)) != null);
            View row = found[0];
            while (!row.isClickable()) row = (View) row.getParent();
            try {
                TestWallet.tap(row);
                return;
            } catch (AssertionError gone) {
                if (tries == 3 || row.isShown()) throw gone;
            }
        }
    }

    /** The first shown text under the view that matches, or null. */
    public static View shown(View view, Predicate<String> text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.test(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The view of the dialog the screen shows under the tag, once it is up. */
    public static View dialog(FragmentActivity screen, String tag) {
        Fragment[] dialog = new Fragment[1];
        waitFor(() -> (dialog[0] = screen.getSupportFragmentManager().findFragmentByTag(tag)) != null && dialog[0].getView() != null);
        return dialog[0].requireView();
    }
}
