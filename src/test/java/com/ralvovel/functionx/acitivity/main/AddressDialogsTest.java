package com.ralvovel.functionx.acitivity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.functionx.model.MainCoinModel;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.http.ServerSetting;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.main.dialog.AddressSelectDialogFragment;
import com.ralvovel.functionx.acitivity.main.dialog.RemarkDialogFragment2;
import com.ralvovel.functionx.acitivity.main.fragment.MainSwitchAddressDialogFragment;
import com.ralvovel.functionx.acitivity.main.fragment.SwitchAddressFragment;
import com.ralvovel.functionx.acitivity.main.fragment.WalletChildCoinFragment;
import com.ralvovel.functionx.acitivity.receive.ReceiveAddressActivity2;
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
import org.robolectric.annotation.LooperMode;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Numeric;

/** The coins tab's address dialogs: the address sheet (copy, QR, explorer, remark) and the switch dialog (add, select). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddressDialogsTest {
    NewMainActivity main;
    WalletChildCoinFragment coins;
    String address;

    @Before
    public void showCoins() throws Exception {
        showCoins(false);
    }

    /** The main screen (with the wallet's user made at the API when {@code signedIn}) on its coins tab. */
    void showCoins(boolean signedIn) throws Exception {
        main = MainScreen.start(signedIn);
        main.findViewById(R.id.ib_coin).performClick();
        TestWallet.waitFor(() -> MainScreen.find(main.getSupportFragmentManager(), WalletChildCoinFragment.class) != null);
        coins = MainScreen.find(main.getSupportFragmentManager(), WalletChildCoinFragment.class);
        TestWallet.waitFor(() -> WalletDaoManager.getInstance().getSelectChain(coins.getChainType()) != null);
        address = WalletDaoManager.getInstance().getSelectChain(coins.getChainType()).getAddress();
    }

    /** Opens the address sheet from the details row and taps the action with this id in it. */
    void sheetAction(int id) {
        coins.requireView().findViewById(R.id.rl_details).performClick();
        TestWallet.waitFor(() -> true);
        MainScreen.inDialog(coins.getChildFragmentManager(), AddressSelectDialogFragment.class, id).performClick();
        TestWallet.waitFor(() -> true);
    }

    /** The row at this position as the list shows it (laid out, else bound the way the list binds it). */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder row(RecyclerView rows, int position) {
        MainScreen.layOut(rows);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
            holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        return holder;
    }

    private List<String> chainAddresses() {
        return WalletDaoManager.getInstance().getAddressModelForChainType(coins.getChainType()).stream()
                .map(a -> a.getAddress()).distinct().collect(Collectors.toList());
    }

    @Test
    public void addressSheetCopiesShowsQrOpensExplorerAndNamesTheAddress() {
        sheetAction(R.id.tvCopy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        sheetAction(R.id.tvQr);
        Intent qr = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceiveAddressActivity2.class.getName(), qr.getComponent().getClassName());
        assertEquals(address, qr.getStringExtra("key_data2"));

        sheetAction(R.id.tvExplorer);
        Intent explorer = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), explorer.getComponent().getClassName());
        assertTrue(explorer.getStringExtra("key_url"), explorer.getStringExtra("key_url").endsWith(address));

        sheetAction(R.id.tvTagName);
        FragmentManager fm = main.getSupportFragmentManager();
        ((EditText) MainScreen.inDialog(fm, RemarkDialogFragment2.class, R.id.edit_adress)).setText("savings");
        MainScreen.inDialog(fm, RemarkDialogFragment2.class, R.id.btn_ok).performClick();
        assertEquals("savings", WalletDaoManager.getInstance().getRemarkFromCache(address).getRemark());
    }

    @Test
    public void switchDialogAddsAndSelectsAnAddress() {
        coins.requireView().findViewById(R.id.rl_switch).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestWallet.waitFor(() -> MainScreen.find(main.getSupportFragmentManager(), SwitchAddressFragment.class) != null);
        MainScreen.inDialog(main.getSupportFragmentManager(), MainSwitchAddressDialogFragment.class, R.id.tv_add_address).performClick();
        SwitchAddressFragment page = MainScreen.find(main.getSupportFragmentManager(), SwitchAddressFragment.class);
        RecyclerView rows = page.requireView().findViewById(R.id.rv_switch);
        TestWallet.waitFor(() -> page.getNewData().stream().anyMatch(m -> !m.isAdd()));
        int position = 0;
        while (page.getNewData().get(position).isAdd()) {
            position++;
        }
        MainCoinModel added = page.getNewData().get(position);
        RecyclerView.ViewHolder row = row(rows, position);
        row.itemView.findViewById(R.id.iv_add).performClick();
        TestWallet.waitFor(() -> chainAddresses().size() == 2);
        assertTrue(chainAddresses().contains(added.getAddress()));

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, row.itemView, position);
        TestWallet.waitFor(() -> added.getAddress().equals(WalletDaoManager.getInstance().getSelectChain(coins.getChainType()).getAddress()));
    }
}
