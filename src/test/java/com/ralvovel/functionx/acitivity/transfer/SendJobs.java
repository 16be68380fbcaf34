package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.EarnJobs;
import com.ralvovel.functionx.acitivity.main.MainScreen;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.main.TxRecordActivity;
import com.ralvovel.functionx.acitivity.main.dialog.AddressDetailDialogFragment;
import com.ralvovel.functionx.acitivity.main.dialog.MainNftToolDialog;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.view.WalletHomeTabView;

import java.util.function.Consumer;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;
import standin.WalletApi;

/** The wallet and screen steps the send tests share: a registered wallet, a funded coin's Send, the amount and recipient screens. */
final class SendJobs {
    /** The main screen of the last fundedSendIntent, below the send's screens. */
    private static NewMainActivity main;

    private SendJobs() {
    }

    /** A wallet (TestWallet) whose user the wallet API stand-in knows, under the nickname given. */
    static void registeredWallet(StandIns standIns, String nickName) {
        PreferencesUtil.saveStringData(RuntimeEnvironment.getApplication(), "coin_chain_select", GsonUtils.toJson(FunctionxNodeConfig.getDefuletNodeMap()));
        WalletAccount account = TestWallet.create();
        EarnJobs.dropNodeClients();
        WalletApi.User user = new WalletApi.User();
        user.nickName = nickName;
        user.address = WalletDaoManager.getInstance().getSelectChain(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)).getAddress();
        standIns.router.walletApi.usersById.put(user.userId, user);
        standIns.router.walletApi.usersByNick.put(nickName, user);
        account.getUserInfoModel().setUserId(user.userId);
        account.getUserInfoModel().setSecret(user.secret);
        WalletDaoManager.getInstance().upDataWalletAccount(account);
    }

    /**
     * Funds the wallet's address of the coin at the stand-in, starts the main screen as the create flow does (the app
     * scans the wallet's chains and loads their balances), shows the coin tab's page of the coin's chain, and taps the
     * coin's row once it shows a balance and Send on the sheet it opens; returns the intent Send started.
     */
    static Intent fundedSendIntent(Coin coin, Consumer<String> fund) {
        fund.accept(WalletDaoManager.getInstance().getSelectChain(FunctionxNodeConfig.getInstance().getNodeChainType(coin)).getAddress());
        main = chainPage(coin);
        return send(main, coinRow(main, coin), AddressDetailDialogFragment.class);
    }

    /** Waits until the coin's row on the main screen below the send shows the amount (the wallet service pushes the new balance). */
    static void rowShows(Coin coin, String amount) {
        coinRow(main, coin, amount::equals);
    }

    /** The row of the coin on the chain's page, once it shows a balance (the main screen's scan has loaded it). */
    static View coinRow(NewMainActivity main, Coin coin) {
        return coinRow(main, coin, amount -> !"0".equals(amount));
    }

    /** The row of the coin on the chain's page once its amount passes the check. */
    private static View coinRow(NewMainActivity main, Coin coin, Predicate<String> shows) {
        return row(main, R.id.rv_coin, child -> {
            TextView symbol = child.findViewById(R.id.tv_symbol);
            TextView amount = child.findViewById(R.id.tv_digital_amount);
            return symbol != null && coin.getSymbol().equals(symbol.getText().toString()) && shows.test(amount.getText().toString());
        });
    }

    /** On the coin tab's page of the chain, taps the NFTs tab, the row of the NFT once it shows, and Send on the sheet it opens; returns the intent Send started. */
    static Intent nftSendIntent(Coin coin, String shownName) {
        NewMainActivity main = chainPage(coin);
        coinRow(main, coin);
        // the NFTs tab of the chain's page (the other chains' pages have their own)
        TestWallet.tap(SendJobs.<View>shown(main.getWindow().getDecorView(), R.id.ll_tab_two));
        View nft = row(main, R.id.rv_nft, child -> {
            TextView name = child.findViewById(R.id.tvNftName);
            return name != null && shownName.equals(name.getText().toString());
        });
        return send(main, nft, MainNftToolDialog.class);
    }

    /** The (last) row of the list on screen that matches, once there is one. */
    private static View row(NewMainActivity main, int list, Predicate<View> match) {
        View[] row = new View[1];
        PayFlow.waitFor(() -> {
            RecyclerView rows = shown(main.getWindow().getDecorView(), list);
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                if (match.test(rows.getChildAt(i))) {
                    row[0] = rows.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Taps the row and Send on the sheet it opens; returns the intent Send started. */
    private static Intent send(NewMainActivity main, View row, Class<? extends DialogFragment> sheet) {
        TestWallet.tap(row);
        PayFlow.settle(500);
        TestWallet.tap(MainScreen.inDialog(main.getSupportFragmentManager(), sheet, R.id.tvSend));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("Send started nothing", next);
        return next;
    }

    /** The main screen started as the create flow starts it, on the coin tab's page of the coin's chain (its icon tapped). */
    static NewMainActivity chainPage(Coin coin) {
        NewMainActivity main = PayFlow.start(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)
                .putExtra("schemeOpen", "").putExtra("walletConnectOpen", "").putExtra("isLock", false).putExtra("isFirst", true));
        TestWallet.tap(main.findViewById(R.id.ib_coin));
        PayFlow.settle(500);
        WalletHomeTabView tabs = main.findViewById(R.id.htv_home_tab);
        int page = tabs.getTabCoinList().indexOf(coin);
        if (page > 0) {
            TestWallet.tap(((ViewGroup) tabs.findViewById(R.id.layout_tab_container)).getChildAt(page - 1));
            PayFlow.settle(500);
        }
        return main;
    }

    /** The view with this id that is on screen (not on a pager's other page), under the view. */
    @SuppressWarnings("unchecked")
    static <T extends View> T shown(View view, int id) {
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the amount on the send keyboard and taps OK; returns the recipient screen it opens. */
    static SendAddressActivity typeAmount(Intent intent, String amount) {
        SendAmountActivity screen = PayFlow.start(intent);
        String keys = "0123456789";
        int[] ids = {R.id.tv_px_keyword_num_0, R.id.tv_px_keyword_num_1, R.id.tv_px_keyword_num_2, R.id.tv_px_keyword_num_3,
                R.id.tv_px_keyword_num_4, R.id.tv_px_keyword_num_5, R.id.tv_px_keyword_num_6, R.id.tv_px_keyword_num_7,
                R.id.tv_px_keyword_num_8, R.id.tv_px_keyword_num_9};
        for (char c : amount.toCharArray()) {
            TestWallet.tap(screen.findViewById(c == '.' ? R.id.tv_px_keyword_num_dot : ids[keys.indexOf(c)]));
        }
        TestWallet.tap(screen.findViewById(R.id.tv_px_keyword_num_ok));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("amount not accepted", next);
        return PayFlow.start(next);
    }

    /** Types the recipient, waits until OK takes it, taps OK and runs the pay flow on. */
    static TransactionEvent sendTo(Activity screen, String to, int feeChoice) {
        ((EditText) screen.findViewById(R.id.edit_address)).setText(to);
        PayFlow.waitFor(() -> screen.findViewById(R.id.btn_ok).isClickable());
        TestWallet.tap(screen.findViewById(R.id.btn_ok));
        return PayFlow.pay(screen, feeChoice);
    }

    /** The records list of the address's history on the coin's chain, as its sheet opens it. */
    static RecyclerView history(String address, Coin coin) {
        TxRecordActivity history = Robolectric.buildActivity(TxRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), TxRecordActivity.class)
                .putExtra("key_data", address).putExtra("key_data2", FunctionxNodeConfig.getInstance().getNodeChainType(coin))).setup().get();
        return history.findViewById(R.id.rv_transaction);
    }

    /** An address of another wallet on the coin's chain. */
    static String otherAddress(Coin coin) {
        return FxWallet.getAddress("4646464646464646464646464646464646464646464646464646464646464646", coin);
    }
}
