/*
 * Drives the Tron resource screen the way a user reaches it, against a Tron ledger held by
 * StandIns. Setup funds a fresh Tron wallet with 500 TRX and waits until TronViewModel has loaded
 * that account, so every test starts from an address with a known balance. Each test then calls
 * open(), which shows the address sheet, taps its resource link and waits for the freeze button.
 * The tests check four things: the ledger after a freeze for the own address, delegation to
 * another address, the freeze button turning off for a bad receiver, and the rows of the unfreeze
 * tab.
 */
package com.ralvovel.functionx.acitivity.tron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.tron.TronService;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.EarnJobs;
import com.ralvovel.functionx.acitivity.main.dialog.AddressSelectDialogFragment;
import com.ralvovel.functionx.viewmodel.TronViewModel;
import com.ralvovel.functionx.viewmodel.TronViewModelFactory;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.TronNode;

/**
 * The Tron resource screen of a wallet address: freezing TRX for energy, and the unfreeze tab (the app has
 * no unfreeze transaction: its tab lists fixed rows).
 */
@RunWith(RobolectricTestRunner.class)
public class TronResourceTest {
    private StandIns standIns;
    private TronNode tron;
    private AddressModel address;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
        tron = standIns.ledger.tronForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.TRON));
        // The wallet is funded with 500_000_000 sun, which is 500 TRX at 10^6 sun per TRX. The
        // later freeze of 100 TRX is checked against this amount.
        String scanned = EarnJobs.wallet(standIns, Coin.TRON, from -> tron.fund(from, 500_000_000L)).getAddress();
        // the account's resources and balance, as the address dialog refreshes them before its resource link
        TronViewModel viewModel = new TronViewModelFactory().create(TronViewModel.class);
        viewModel.upDataTronAccountInfo(scanned);
        // The account loads asynchronously. A positive available balance is the sign that the
        // funding has been read back, so tests never open the screen with an empty account.
        EarnJobs.waitFor(() -> viewModel.getAddressLiveData().getValue() != null
                && viewModel.getAddressLiveData().getValue().getAccountTron() != null
                && viewModel.getAddressLiveData().getValue().getAccountTron().getAvailableBalance() > 0);
        // This loaded model supplies both the address and the chain type to open() and to the
        // ledger lookups in the tests.
        address = viewModel.getAddressLiveData().getValue();
    }

    @After
    public void stop() throws Exception {
        // System properties are JVM-wide, so the two server properties are cleared here to keep
        // later test classes from picking up their values.
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    /** The address sheet of the Tron address, as the coin list opens it, then its resource link. */
    private TronResourceActivity open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Both callbacks are no-ops because the test only needs the sheet's resource link, not its
        // selection results.
        AddressSelectDialogFragment sheet = new AddressSelectDialogFragment(1, address.getAddress(), address.getChanType(), (a, c) -> { }, a -> { });
        sheet.show(host.getSupportFragmentManager(), "address");
        // The sheet's view is created after show() returns. Tapping before it exists would fail in
        // requireView().
        EarnJobs.waitFor(() -> sheet.getView() != null);
        TestWallet.tap(sheet.requireView().findViewById(R.id.tv_tron_resource));
        // EarnJobs.next picks up the activity that the tap started from the host, as a
        // TronResourceActivity.
        TronResourceActivity screen = EarnJobs.next(host, TronResourceActivity.class);
        EarnJobs.waitFor(() -> screen.findViewById(R.id.btnFrozen) != null);
        return screen;
    }

    @Test
    public void freezeGetsEnergyForTheOwnAddress() {
        TronResourceActivity screen = open();
        EarnJobs.type(screen.findViewById(R.id.editInputPercentage), "100");
        // The button's clickable state stands in for the screen accepting the amount. With 100
        // typed it must accept, since the wallet holds 500.
        assertTrue("Freeze not enabled", screen.findViewById(R.id.btnFrozen).isClickable());
        TestWallet.tap(screen.findViewById(R.id.btnFrozen));
        EarnJobs.paid(screen);
        assertEquals("Freeze", ((TextView) EarnJobs.dialog(screen, "baseSuccess").findViewById(R.id.tv_type)).getText().toString());
        // The ledger keys its accounts by the hex form of the address, so the base58 address is
        // converted with TronNode.hex first.
        TronNode.Account account = tron.accounts.get(TronNode.hex(address.getAddress()));
        assertEquals(100_000_000L, account.frozenEnergy);
        // 500 − 100 frozen leaves at most 400 TRX (400_000_000 sun). The check is an upper bound
        // rather than an equality, so any further deduction still passes.
        assertTrue(account.balance <= 400_000_000L);
    }

    @Test
    public void freezeForAnotherAddressGivesThatAccountTheEnergy() throws Exception {
        // A 21-byte hex address with Tron's 0x41 prefix and twenty 0x33 bytes, turned by
        // TronNode.base58 into the form the address field takes.
        String receiver = TronNode.base58("41" + "33".repeat(20));
        TronResourceActivity screen = open();
        EarnJobs.type(screen.findViewById(R.id.editInputPercentage), "100");
        EarnJobs.type(screen.findViewById(R.id.editInputAddress), receiver);
        TestWallet.tap(screen.findViewById(R.id.btnFrozen));
        EarnJobs.paid(screen);
        // 100 TRX frozen for energy give 3000 energy, on the receiver's resources, not the sender's
        assertEquals(3000, TronService.getInstance().getAccountResourceMessage(receiver).getEnergyLimit());
        // A zero energy limit on the sender shows that the energy was delegated rather than kept.
        assertEquals(0, TronService.getInstance().getAccountResourceMessage(address.getAddress()).getEnergyLimit());
    }

    @Test
    public void freezeIsNotTakenOnceTheReceiverIsNoLongerAnAddress() {
        TronResourceActivity screen = open();
        EarnJobs.type(screen.findViewById(R.id.editInputPercentage), "100");
        assertTrue("Freeze not enabled", screen.findViewById(R.id.btnFrozen).isClickable());
        // The text starts with T like a Tron base58 address but contains '-', which base58 never
        // uses, so the screen must reject it.
        EarnJobs.type(screen.findViewById(R.id.editInputAddress), "Tnot-an-address");
        assertFalse("Freeze still enabled", screen.findViewById(R.id.btnFrozen).isClickable());
    }

    @Test
    public void unfreezeTabListsTheUnfreezeRows() {
        TronResourceActivity screen = open();
        List<ClipPagerTitleView> tabs = EarnJobs.all(screen.findViewById(R.id.magicIndicator), ClipPagerTitleView.class);
        // Index 1 is the second indicator title, the unfreeze tab.
        TestWallet.tap(tabs.get(1));
        EarnJobs.waitFor(() -> screen.findViewById(R.id.rvUnFreeze) != null);
        RecyclerView rows = screen.findViewById(R.id.rvUnFreeze);
        assertEquals(6, rows.getAdapter().getItemCount());
    }
}
