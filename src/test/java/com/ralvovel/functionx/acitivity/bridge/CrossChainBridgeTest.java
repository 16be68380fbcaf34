/*
 * Drives the bridge screen under Robolectric against the ledgers that StandIns starts. Each test
 * picks a source chain and address and a destination chain, then follows the screens that open
 * after Next. start funds an FX wallet and adds an 18-decimal FX token on the Ethereum-type EVM
 * chain before any screen exists. The first test reads the result from both ledgers; the second
 * checks that choosing the address twice still hands on that address.
 */
package com.ralvovel.functionx.acitivity.bridge;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.EarnJobs;
import com.ralvovel.functionx.acitivity.transfer.PayFlow;
import com.ralvovel.functionx.acitivity.transfer.SendAddressActivity;
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity;
import com.ralvovel.functionx.acitivity.transfer.pay.PayCrossChainTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.result.PayCrossChainSuccessDialogFragment;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.view.style.FuncitonxTermServiceView;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.EvmChain;
import standin.StandIns;

/**
 * The bridge screen: a source chain and account, a destination chain, then the cross-chain send it hands
 * over to (amount, receiver, cross-chain pay screen, password), its result dialog and the transfer f(x) sends out.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossChainBridgeTest {
    /**
     * Typed as the receiver, then used as the key for the expected token balance and for the
     * bridge record, so all three must match.
     */
    private static final String RECEIVER = "0x5aeda56215b167893e80b4fe645ba6d5bab767de";
    private StandIns standIns;
    private AddressModel address;
    /**
     * Its balance for RECEIVER is what the first test waits on to see the bridged funds arrive.
     */
    private EvmChain.Token fxOnEthereum;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
        // Credits 5000000000000000000 base units, which is 5 FX at 18 decimals.
        address = EarnJobs.wallet(standIns, Coin.FX_COIN, from -> standIns.ledger.fx.credit(from, "FX", new BigInteger("5000000000000000000")));
        // 18 decimals here make the 2 FX sent come out as 2000000000000000000 on the Ethereum
        // side.
        fxOnEthereum = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM))
                .addToken("0x00000000000000000000000000000000000000f1", "FX", "Function X", 18);
    }

    @After
    public void stop() throws Exception {
        standIns.close();
        // Clearing these keeps this test's values out of later tests in the same JVM.
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    /** Taps the side's chain field, then the chain's row in the picker, by its name. */
    private static void pickChain(CrossChainBridgeActivity screen, int layout, Coin coin) {
        TestWallet.tap(screen.findViewById(layout));
        // The row tapped is the one in the dialog named chain whose text equals the coin's
        // describe string.
        EarnJobs.tap(EarnJobs.dialog(screen, "chain"), coin.getDescribe()::equals);
    }

    @Test
    public void bridgeSendsFxToTheReceiverOnEthereum() throws Exception {
        CrossChainBridgeActivity screen = Robolectric.buildActivity(CrossChainBridgeActivity.class).setup().get();
        pickChain(screen, R.id.layoutFromClick, Coin.FX_COIN);
        // the address's row in the address dialog
        EarnJobs.tap(EarnJobs.dialog(screen, "address"), address.getAddress()::equals);
        pickChain(screen, R.id.layoutToChangeChain, Coin.ETHEREUM);
        TestWallet.tap(screen.findViewById(R.id.btnNext));

        SendAmountActivity amount = EarnJobs.next(screen, SendAmountActivity.class);
        // The bridge hands its choices on as a serialized TransactionModel under key_data, so
        // destination and source address are checked before any amount is entered.
        TransactionModel send = (TransactionModel) amount.getIntent().getSerializableExtra("key_data");
        assertEquals(Coin.ETHEREUM, send.getToCrossCoin());
        assertEquals(address.getAddress(), send.getAddressModel().getAddress());
        // Keypad 2 then OK enters an amount of 2, which at 18 decimals is the 2000000000000000000
        // asserted below.
        TestWallet.tap(amount.findViewById(R.id.tv_px_keyword_num_2));
        TestWallet.tap(amount.findViewById(R.id.tv_px_keyword_num_ok));
        SendAddressActivity receiver = EarnJobs.next(amount, SendAddressActivity.class);
        ((EditText) receiver.findViewById(R.id.edit_address)).setText(RECEIVER);
        View next = receiver.findViewById(R.id.btn_chain_next);
        // Next is tapped only once it is shown and clickable.
        EarnJobs.waitFor(() -> next.isShown() && next.isClickable());
        FuncitonxTermServiceView terms = receiver.findViewById(R.id.view_term_service);
        // The terms are ticked only when their view shows, through the first CheckBox inside it.
        if (terms.isShown()) TestWallet.tap(EarnJobs.all(terms, CheckBox.class).get(0));
        TestWallet.tap(next);

        EarnJobs.paid(receiver);
        assertTrue(PayFlow.started.stream().anyMatch(each -> each instanceof PayCrossChainTransactionActivity));
        assertTrue(receiver.getSupportFragmentManager().findFragmentByTag("success") instanceof PayCrossChainSuccessDialogFragment);
        // what f(x) sent out over the bridge, paid out by its relay to the receiver's FX on Ethereum
        EarnJobs.waitFor(() -> fxOnEthereum.balanceOf(RECEIVER).equals(new BigInteger("2000000000000000000")));
        // The first bridge record is an array, so Arrays.asList compares it by content: eth, the
        // receiver, the denom and the amount as a decimal string.
        assertEquals(Arrays.asList("eth", RECEIVER, "FX", "2000000000000000000"), Arrays.asList(standIns.ledger.bridged.get(0)));
        // 5 credited minus 2 sent leaves 3 FX; the check allows less than that, never more.
        assertTrue(standIns.ledger.fx.balance(address.getAddress(), "FX").compareTo(new BigInteger("3000000000000000000")) <= 0);
    }

    @Test
    public void changingTheSourceAddressOpensTheAddressDialogOnce() {
        CrossChainBridgeActivity screen = Robolectric.buildActivity(CrossChainBridgeActivity.class).setup().get();
        pickChain(screen, R.id.layoutFromClick, Coin.FX_COIN);
        EarnJobs.tap(EarnJobs.dialog(screen, "address"), address.getAddress()::equals);
        // the chosen source's change-address area opens the address dialog again
        TestWallet.tap(screen.findViewById(R.id.layoutFromChangeAddress));
        EarnJobs.tap(EarnJobs.dialog(screen, "address"), address.getAddress()::equals);
        pickChain(screen, R.id.layoutToChangeChain, Coin.ETHEREUM);
        TestWallet.tap(screen.findViewById(R.id.btnNext));
        // After the second choice the amount screen must still get the picked address in its
        // key_data model.
        SendAmountActivity amount = EarnJobs.next(screen, SendAmountActivity.class);
        assertEquals(address.getAddress(), ((TransactionModel) amount.getIntent().getSerializableExtra("key_data")).getAddressModel().getAddress());
    }
}
