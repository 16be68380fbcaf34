/*
 * Checks what the send screens refuse and what they accept. On Polygon, an amount above the
 * balance and a zero amount start nothing, and Max sends the balance minus gasLimit × gasPrice. On
 * Ethereum, a short hex string or a Bitcoin address keeps OK disabled, while an unknown @name is
 * refused only after the tap. The fee options page disables OK for a priority fee below one gwei.
 * The rotation tests recreate the fee, sending and amount screens and check that the pay still
 * completes, that nothing is sent twice and that the asset picker closes.
 */
package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.main.MainScreen;
import com.ralvovel.functionx.acitivity.pub.PublicSelectAssetDialogFragment;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.PayTransactionData;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;

import java.math.BigInteger;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import standin.EvmChain;
import standin.StandIns;

/** The rules a send rests on: the amount against the balance and the fee, and which recipients are taken. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SendRulesTest {
    /**
     * Assigned in start and closed in stop around every test, so each test registers its wallet
     * against an empty StandIns.
     */
    private StandIns standIns;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
    }

    @After
    public void stop() throws Exception {
        standIns.close();
    }

    /**
     * Taps each key id in order on the amount keyboard, with no settling between the taps.
     */
    private static void press(SendAmountActivity screen, int... keys) {
        for (int key : keys) {
            TestWallet.tap(screen.findViewById(key));
        }
    }

    @Test
    public void amountAboveTheBalanceOrZeroIsNotTakenAndMaxLeavesTheFee() {
        SendJobs.registeredWallet(standIns, "rules");
        EvmChain chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.POLYGON));
        // 1 MATIC in wei; the Max check below subtracts the fee from this exact value.
        BigInteger balance = new BigInteger("1000000000000000000");
        Intent intent = SendJobs.fundedSendIntent(Coin.POLYGON, address -> chain.credit(address, balance));
        SendAmountActivity screen = PayFlow.start(intent);

        // 2 MATIC with 1 MATIC held: OK does nothing
        press(screen, R.id.tv_px_keyword_num_2, R.id.tv_px_keyword_num_ok);
        // Robolectric's getNextStartedActivity removes what it returns, so null here refers to
        // this OK press alone.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // 0 on a chain other than Ethereum and BNB Smart Chain is refused
        press(screen, R.id.tv_px_keyword_num_ac, R.id.tv_px_keyword_num_0, R.id.tv_px_keyword_num_ok);
        // The ac key clears the 2 first, so this press tests 0 by itself.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Max: the whole balance is taken, and the send carries balance minus the fee
        press(screen, R.id.tv_px_keyword_num_ac);
        // ac empties the amount before Max fills in the whole balance.
        TestWallet.tap(screen.findViewById(R.id.tv_max));
        press(screen, R.id.tv_px_keyword_num_ok);
        SendAddressActivity recipient = PayFlow.start(shadowOf(screen).getNextStartedActivity());
        String to = SendJobs.otherAddress(Coin.POLYGON);
        TransactionEvent result = SendJobs.sendTo(recipient, to, 0);
        assertEquals(result.getMsg(), TransactionEvent.TRANSFERSTATE.SUCCESS, result.getAction());
        // Looked up by recipient; the last transaction to it is this send.
        List<EvmChain.Tx> sent = chain.txsOf(to);
        EvmChain.Tx tx = sent.get(sent.size() - 1);
        // Worked example: Max reserves gasLimit × gasPrice, not gasUsed. 21000 × 30 gwei =
        // 630000000000000 wei, leaving a value of 999370000000000000.
        assertEquals(balance.subtract(tx.gasLimit.multiply(tx.gasPrice)), tx.value);
    }

    @Test
    public void recipientMustBeAnAddressOfTheChainOrAKnownName() {
        SendJobs.registeredWallet(standIns, "checker");
        EvmChain chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        Intent intent = SendJobs.fundedSendIntent(Coin.ETHEREUM, address -> chain.credit(address, new BigInteger("1000000000000000000")));
        SendAddressActivity screen = SendJobs.typeAmount(intent, "0.1");
        EditText address = screen.findViewById(R.id.edit_address);

        address.setText("0x1234");
        // OK stays unclickable while the text is not a valid address on the send's chain.
        assertFalse(screen.findViewById(R.id.btn_ok).isClickable());
        // a Bitcoin address is no recipient of an Ethereum send
        address.setText(SendJobs.otherAddress(Coin.BITCOIN));
        assertFalse(screen.findViewById(R.id.btn_ok).isClickable());
        address.setText(SendJobs.otherAddress(Coin.ETHEREUM));
        // A well-formed Ethereum address enables OK with no remote lookup.
        assertTrue(screen.findViewById(R.id.btn_ok).isClickable());

        // a name the wallet API does not know
        address.setText("@nobody");
        // A name enables OK because it is checked only on the tap; the failed lookup then disables
        // OK.
        TestWallet.tap(screen.findViewById(R.id.btn_ok));
        PayFlow.waitFor(() -> !screen.findViewById(R.id.btn_ok).isClickable());
        // Once OK has turned unclickable the lookup is finished, so no screen has been started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void priorityFeeBelowOneGweiIsNotTaken() {
        AllPayFeeActivity fees = feeScreen("feeopts");
        // tv_fee_option on the estimate page opens the options page inside the same fee screen.
        TestWallet.tap(page(fees, PayEstimateFeeFragment.class).findViewById(R.id.tv_fee_option));
        PayFlow.settle(500);
        View options = page(fees, PayFeeOptionsFragment.class);

        ((EditText) options.findViewById(R.id.edit_max)).setText("1000");
        // A max fee of 1000 on its own is accepted.
        assertTrue(options.findViewById(R.id.btn_ok).isClickable());
        ((EditText) options.findViewById(R.id.edit_max_priority)).setText("0.5");
        // A priority fee of 0.5, below one gwei, then disables OK even with a valid max fee.
        assertFalse(options.findViewById(R.id.btn_ok).isClickable());
    }

    @Test
    public void feeOptionsRecreatedWhenTheDeviceTurnsStillLeadToThePay() {
        AllPayFeeActivity fees = feeScreen("turner");
        TestWallet.tap(page(fees, PayEstimateFeeFragment.class).findViewById(R.id.tv_fee_option));
        PayFlow.settle(500);

        // recreate returns a new activity instance; the old fees reference is not used after this
        // point.
        AllPayFeeActivity turned = PayFlow.recreate(fees);
        TestWallet.tap(page(turned, PayFeeOptionsFragment.class).findViewById(R.id.btn_ok));
        TransactionEvent result = PayFlow.pay(turned, 0);
        assertEquals(result.getMsg(), TransactionEvent.TRANSFERSTATE.SUCCESS, result.getAction());
        // 0.1 ETH is 10^17 wei, the amount that feeScreen typed.
        assertEquals(new BigInteger("100000000000000000"), ethereum().balanceOf(SendJobs.otherAddress(Coin.ETHEREUM)));
    }

    @Test
    public void feeEstimateRecreatedWhenTheDeviceTurnsStillLeadsToThePay() {
        // Recreated on the estimate page, before any option has been opened.
        AllPayFeeActivity turned = PayFlow.recreate(feeScreen("spinner"));
        TestWallet.tap(page(turned, PayEstimateFeeFragment.class).findViewById(R.id.btn_ok));
        TransactionEvent result = PayFlow.pay(turned, 0);
        assertEquals(result.getMsg(), TransactionEvent.TRANSFERSTATE.SUCCESS, result.getAction());
        assertEquals(new BigInteger("100000000000000000"), ethereum().balanceOf(SendJobs.otherAddress(Coin.ETHEREUM)));
    }

    @Test
    public void sendingScreenRecreatedWhenTheDeviceTurnsShowsTheSendAndHides() {
        // a 0x approve as the swap hands it to the sending screen (its send is not what this is about)
        PayTransactionModel model = new PayTransactionModel();
        // Only what the sending screen needs for its title and its send is filled in; the buy
        // symbol appears in the title "Approving USDT".
        model.setCoin(Coin.ETHEREUM);
        model.setTransferAction(NTransferAction.ZRX_APPROVE);
        TransactionShowData show = new TransactionShowData();
        AmountModel amount = new AmountModel();
        amount.setBuySymbol("USDT");
        show.setAmount(amount);
        model.setTransactionShowData(show);
        model.setPayTransactionData(new PayTransactionData());
        Sends sends = new Sends();
        // Registered before the screen starts, so that the first send's outcome is captured too.
        EventBus.getDefault().register(sends);
        AllPayBlockActivity sending = PayFlow.start(new Intent(RuntimeEnvironment.getApplication(), AllPayBlockActivity.class)
                .putExtra("key_data", GsonUtils.toJson(model)));

        AllPayBlockActivity turned = PayFlow.recreate(sending);
        PayFlow.waitFor(() -> !sends.results.isEmpty());
        // After the first outcome, one more second of looper time gives any duplicate send room to
        // report before the count.
        PayFlow.settle(1000);
        // Unregistered before the asserts, so a failing assert never leaves this subscriber on the
        // shared default EventBus.
        EventBus.getDefault().unregister(sends);
        // the re-created screen does not send the transaction a second time
        assertEquals(1, sends.results.size());
        // Fetched from the recreated activity's fragment manager, because the page of the
        // discarded instance no longer shows.
        View page = MainScreen.find(turned.getSupportFragmentManager(), PayBlockTxFragment.class).requireView();
        assertEquals("Approving USDT", ((TextView) page.findViewById(R.id.tv_block_title)).getText().toString());
        TestWallet.tap(page.findViewById(R.id.btn_hide));
        // the click's debounce is lifted on the looper's next turn (it is static: a later test's clicks wait on it)
        PayFlow.settle(100);
        assertTrue(turned.isFinishing());
    }

    /** A rotation while the asset picker shows: the picker, its caller's listener gone, closes and the amount screen stays. */
    @Test
    public void assetPickerClosesOnARotation() {
        SendJobs.registeredWallet(standIns, "picker");
        EvmChain chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.POLYGON));
        Intent intent = SendJobs.fundedSendIntent(Coin.POLYGON, address -> chain.credit(address, new BigInteger("1000000000000000000")));
        // Built with Robolectric's controller so that recreate runs on the same controller and
        // get() then returns the new instance.
        ActivityController<SendAmountActivity> screen = Robolectric.buildActivity(SendAmountActivity.class, intent).setup();
        TestWallet.tap(screen.get().findViewById(R.id.layout_select));
        PayFlow.settle(500);
        // The picker must be showing before the rotation; otherwise its absence afterwards would
        // prove nothing.
        assertTrue(MainScreen.find(screen.get().getSupportFragmentManager(), PublicSelectAssetDialogFragment.class) != null);
        screen.recreate();
        PayFlow.settle(500);
        // After the recreate the picker is gone, while the amount screen's select row still shows.
        assertNull(MainScreen.find(screen.get().getSupportFragmentManager(), PublicSelectAssetDialogFragment.class));
        assertTrue(screen.get().findViewById(R.id.layout_select).isShown());
    }

    /** The outcomes of the sends started while registered. */
    public static class Sends {
        /**
         * Read by the test only after waitFor has seen it non-empty and the looper has settled.
         */
        final List<TransactionEvent> results = new java.util.ArrayList<>();

        @Subscribe
        public void onResult(TransactionEvent event) {
            // Actions other than SUCCESS and ERROR are dropped, so the size counts finished sends
            // only.
            if (event.getAction() == TransactionEvent.TRANSFERSTATE.SUCCESS || event.getAction() == TransactionEvent.TRANSFERSTATE.ERROR) {
                results.add(event);
            }
        }
    }

    private EvmChain ethereum() {
        // Resolved through the app's current node configuration on every call, so the ledger chain
        // always matches the node type the app sends to.
        return standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
    }

    /** A wallet of {@code user} holding 1 ETH sends 0.1 ETH to SendJobs.otherAddress: the fee screen that Next starts. */
    private AllPayFeeActivity feeScreen(String user) {
        SendJobs.registeredWallet(standIns, user);
        Intent intent = SendJobs.fundedSendIntent(Coin.ETHEREUM, address -> ethereum().credit(address, new BigInteger("1000000000000000000")));
        SendAddressActivity screen = SendJobs.typeAmount(intent, "0.1");
        ((EditText) screen.findViewById(R.id.edit_address)).setText(SendJobs.otherAddress(Coin.ETHEREUM));
        PayFlow.waitFor(() -> screen.findViewById(R.id.btn_ok).isClickable());
        TestWallet.tap(screen.findViewById(R.id.btn_ok));
        Intent[] next = new Intent[1];
        // getNextStartedActivity is polled because the next screen starts only after the recipient
        // check; the one-slot array carries the intent out of the lambda.
        PayFlow.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return PayFlow.start(next[0]);
    }

    private static View page(AllPayFeeActivity screen, Class<? extends Fragment> type) {
        // Waits for both the fragment and its view, because a fragment can be found before its
        // view exists, and requireView would throw then.
        PayFlow.waitFor(() -> MainScreen.find(screen.getSupportFragmentManager(), type) != null
                && MainScreen.find(screen.getSupportFragmentManager(), type).getView() != null);
        return MainScreen.find(screen.getSupportFragmentManager(), type).requireView();
    }
}
