package com.ralvovel.functionx.acitivity.delegator;

import static com.ralvovel.functionx.acitivity.EarnJobs.dialog;
import static com.ralvovel.functionx.acitivity.EarnJobs.next;
import static com.ralvovel.functionx.acitivity.EarnJobs.paid;
import static com.ralvovel.functionx.acitivity.EarnJobs.tap;
import static com.ralvovel.functionx.acitivity.EarnJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.EarnJobs;

import java.math.BigInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.CosmosChain;
import standin.StandIns;

/**
 * Delegation jobs of an f(x) account, from the screens the delegation launcher opens (all
 * validators, my delegations) through the validator overview and the pay flow to the f(x) gRPC
 * stand-in: delegate, undelegate, redelegate, claim rewards. The later jobs start from a delegation made through the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DelegatorJobsTest {
    private static final BigInteger ONE = new BigInteger("1000000000000000000");
    private StandIns standIns;
    private CosmosChain fx;
    private AddressModel address;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
        fx = standIns.ledger.fx;
        address = EarnJobs.wallet(standIns, Coin.FX_COIN, from -> fx.credit(from, fx.denom, ONE.multiply(BigInteger.valueOf(100000))));
    }

    @After
    public void stop() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    private String validator(String moniker) {
        return fx.validators.values().stream().filter(v -> v.moniker.equals(moniker)).findFirst().get().operatorAddress;
    }

    private CosmosChain.Delegation delegation(String moniker) {
        return fx.delegation(address.getAddress(), validator(moniker));
    }

    /** A list screen as the delegation launcher opens it: all validators, or the account's delegations. */
    private static FragmentActivity list(Class<? extends FragmentActivity> type) {
        Intent intent = new Intent(FunctionxApp.getContext(), type).putExtra("key_data", Coin.FX_COIN);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The overview of the validator, opened from its row on the list screen. */
    private static ValidatorOverviewActivity overview(FragmentActivity list, String moniker) {
        tap(list.getWindow().getDecorView(), moniker::equals);
        return next(list, ValidatorOverviewActivity.class);
    }

    /** Delegate on an overview of a validator with nothing of the account's: past the warning on its voting power (a third each). */
    private static void delegateHere(ValidatorOverviewActivity overview) {
        // the user sees the voting power the overview loads, then taps
        EarnJobs.waitFor(() -> ((android.widget.TextView) overview.findViewById(R.id.tv_voting_power)).length() > 0);
        TestWallet.tap(overview.findViewById(R.id.btn_nothing_delegate));
        TestWallet.tap(dialog(overview, "tips").findViewById(R.id.tv_neutral));
    }

    /**
     * Ticks the terms, taps Next (which the amount must have enabled), and OK on the tips dialog where the
     * screen shows one; then the pay flow.
     */
    private static void confirmAndPay(FragmentActivity screen, boolean tips) {
        TestWallet.tap(screen.findViewById(com.ralvovel.functionxBeta.R.id.cb_term));
        assertTrue("Next not enabled", screen.findViewById(R.id.btn_next).isClickable());
        TestWallet.tap(screen.findViewById(R.id.btn_next));
        if (tips) {
            android.view.View tip = dialog(screen, screen instanceof DelegateActivity ? "rede" : "redelegate");
            // the tip is set with no arguments: a format placeholder would show as is
            assertTrue("tip shows a placeholder", !((android.widget.TextView) tip.findViewById(R.id.tv_delegate_tips)).getText().toString().contains("%"));
            TestWallet.tap(tip.findViewById(R.id.btn_ok));
        }
        paid(screen);
    }

    /** Delegates the amount to validator-1 as a user does: from all validators through its overview and the pay flow. */
    private void delegate(String amount) {
        ValidatorOverviewActivity overview = overview(list(ValidatorsActivity.class), "validator-1");
        delegateHere(overview);
        tap(dialog(overview, "address"), address.getAddress()::equals);
        DelegateActivity screen = next(overview, DelegateActivity.class);
        type(screen.findViewById(com.ralvovel.functionxBeta.R.id.ed_percentage_view_edit_text), amount);
        confirmAndPay(screen, false);
    }

    @Test
    public void delegateSendsTheStakeToTheValidator() {
        delegate("2");
        assertEquals(ONE.multiply(BigInteger.valueOf(2)), delegation("validator-1").amount);
    }

    @Test
    public void undelegateStartsUnbondingPartOfTheStake() {
        delegate("10");
        ValidatorOverviewActivity overview = overview(list(MyDelegatorsActivity.class), "validator-1");
        TestWallet.tap(overview.findViewById(R.id.btn_undelegate));
        UnDelegateActivity screen = next(overview, UnDelegateActivity.class);
        type(screen.findViewById(com.ralvovel.functionxBeta.R.id.ed_percentage_view_edit_text), "3");
        confirmAndPay(screen, true);
        assertEquals(ONE.multiply(BigInteger.valueOf(7)), delegation("validator-1").amount);
        assertEquals(ONE.multiply(BigInteger.valueOf(3)), fx.unbondings.get(0).amount);
    }

    @Test
    public void undelegateTipsShownWhenTheScreenIsRecreatedGo() {
        delegate("10");
        ValidatorOverviewActivity overview = overview(list(MyDelegatorsActivity.class), "validator-1");
        TestWallet.tap(overview.findViewById(R.id.btn_undelegate));
        EarnJobs.waitFor(() -> shadowOf(overview).peekNextStartedActivity() != null);
        ActivityController<UnDelegateActivity> screen = Robolectric.buildActivity(UnDelegateActivity.class, shadowOf(overview).getNextStartedActivity()).setup();
        type(screen.get().findViewById(com.ralvovel.functionxBeta.R.id.ed_percentage_view_edit_text), "3");
        TestWallet.tap(screen.get().findViewById(com.ralvovel.functionxBeta.R.id.cb_term));
        TestWallet.tap(screen.get().findViewById(R.id.btn_next));
        dialog(screen.get(), "redelegate");
        // the device turns: the tips, which have lost their message and their OK's callback, go
        screen.recreate();
        EarnJobs.waitFor(() -> true);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("redelegate"));
    }

    @Test
    public void redelegateMovesTheStakeToAnotherValidator() {
        delegate("10");
        ValidatorOverviewActivity from = overview(list(MyDelegatorsActivity.class), "validator-1");
        TestWallet.tap(from.findViewById(R.id.btn_redeleagte));
        // a user searches the list for the validator, whose row a small screen may not show
        FragmentActivity validators = next(from, ValidatorsActivity.class);
        type(validators.findViewById(R.id.edit_coin), "2");
        ValidatorOverviewActivity to = overview(validators, "validator-2");
        delegateHere(to);
        DelegateActivity screen = next(to, DelegateActivity.class);
        type(screen.findViewById(com.ralvovel.functionxBeta.R.id.ed_percentage_view_edit_text), "4");
        confirmAndPay(screen, true);
        assertEquals(ONE.multiply(BigInteger.valueOf(6)), delegation("validator-1").amount);
        assertEquals(ONE.multiply(BigInteger.valueOf(4)), delegation("validator-2").amount);
    }

    @Test
    public void claimRewardsPaysThemToTheAccount() {
        delegate("90000");
        BigInteger before = fx.balance(address.getAddress(), fx.denom);
        // blocks pass till the reward is more than the fee of claiming it
        EarnJobs.waitFor(() -> delegation("validator-1").reward.compareTo(ONE.divide(BigInteger.TEN)) > 0);
        ValidatorOverviewActivity overview = overview(list(MyDelegatorsActivity.class), "validator-1");
        TestWallet.tap(overview.findViewById(R.id.layout_rewards));
        RewardsActivity screen = next(overview, RewardsActivity.class);
        confirmAndPay(screen, false);
        assertTrue(fx.balance(address.getAddress(), fx.denom).compareTo(before) > 0);
    }
}
