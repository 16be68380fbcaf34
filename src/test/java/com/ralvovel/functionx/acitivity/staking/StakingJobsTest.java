/*
 * Checks FX staking end to end. start() adds the FX token and its staking contract to the ledger's
 * Ethereum-type chain and funds a new wallet. It then repeats the silent start-up work until FX is
 * a local coin. fxCard() walks the launcher and the staking screen, picks the address and waits
 * for the FX card. From the card, each test pays a stake, a redeem or a claim through
 * EarnJobs.paid. The tests check the contract's books and the token balance. waitFor and settled
 * lay out every screen recorded by screen() on each pass, so lists bind their rows.
 */
package com.ralvovel.functionx.acitivity.staking;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.EarnJobs;
import com.ralvovel.functionx.acitivity.transfer.PayFlow;
import com.ralvovel.functionx.enums.StackType;
import com.ralvovel.functionx.model.StakeInfoModel;
import com.ralvovel.functionx.repository.SilenceRepository;
import com.ralvovel.functionx.view.StackingFxView;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;


import standin.EvmChain;
import standin.StandIns;

/**
 * FX staking from the staking launcher: the address chosen on the staking screen, then a stake
 * (approve, then stake), a redeem and a claim of the unlocked rewards, each through the pay flow to
 * the EVM node stand-in's staking contract.
 */
@RunWith(RobolectricTestRunner.class)
public class StakingJobsTest {
    /**
     * 10^18 base units, one whole FX at 18 decimals.
     */
    private static final BigInteger ONE = BigInteger.TEN.pow(18);
    /**
     * Seconds in a day, because the staking times are in Unix seconds.
     */
    private static final long DAY = 86_400;
    /**
     * keccak-256 of the bytes gives 64 hex digits. substring(24) keeps the last 40, a 20-byte
     * address in lower case, which is matched against the lower-cased contract in fxCard.
     */
    private static final String FX = "0x" + Numeric.toHexStringNoPrefix(Hash.sha3("FX token".getBytes())).substring(24);
    private StandIns standIns;
    private EvmChain chain;
    private EvmChain.Staking staking;
    private String address;
    /**
     * Every screen the test builds, recorded so that settled() can lay each one out on every pass.
     */
    private final List<Activity> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
        chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        // the FX token, listed by the wallet API before the chains' own coins, and its staking contract
        chain.addToken(FX, "FX", "Function X", 18).sort = 1;
        long now = System.currentTimeMillis() / 1000;
        // Times are in Unix seconds: now − 864000, now + 864000 and now + 1728000.
        staking = chain.addStaking(FuncitonxStakingContract.getFxStackingContract(), FX, FX, ONE, now - 10 * DAY, now + 10 * DAY, now + 20 * DAY);
        // Mints 10^6 FX (10^24 base units) to the staking contract's own address.
        chain.mint(FX, staking.address, ONE.multiply(BigInteger.valueOf(1_000_000)));
        // Lower-cased because the address is used as a key in the token's and the contract's maps.
        address = EarnJobs.wallet(standIns, Coin.ETHEREUM, from -> {
            chain.credit(from, ONE.multiply(BigInteger.valueOf(5)));
            chain.mint(FX, from, ONE.multiply(BigInteger.valueOf(100)));
        }).getAddress().toLowerCase();
        // the silent start-up work brings the wallet API's token list into the local coins (a
        // failed answer leaves it to the next start, as the app does)
        BooleanSupplier listed = () -> WalletDaoManager.getAllLocalCoinModel().stream().anyMatch(c -> FX.equalsIgnoreCase(c.getContract()));
        // At most three start-up passes, each waiting up to 30 s for the FX coin to appear. The
        // assertion below fails if none brings it in.
        for (int start = 0; start < 3 && !listed.getAsBoolean(); start++) {
            SilenceRepository.getInstance().onHandleWork(false);
            settled(listed, 30);
        }
        assertTrue(listed.getAsBoolean());
    }

    @After
    public void stop() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    /** An earlier stake of the address (approved for all), made 100 s ago. */
    private void staked(BigInteger amount) {
        // The allowance key joins the owner and the spender address. 2^256 − 1 is the largest
        // uint256, so the allowance never runs out.
        chain.token(FX).allowances.put(address + staking.address, BigInteger.ONE.shiftLeft(256).subtract(BigInteger.ONE));
        // The stake is dated 100 s in the past.
        assertTrue(staking.stake(address, amount, System.currentTimeMillis() / 1000 - 100));
    }

    /** Launcher, staking screen, the wallet's address chosen in its dialog; returns the FX card once it shows the stake. */
    private StackingFxView fxCard() {
        LaunchStakingActivity launcher = screen(Robolectric.buildActivity(LaunchStakingActivity.class).setup().get());
        TestWallet.tap(launcher.findViewById(R.id.tv_stacking));
        StakingActivity stakingScreen = screen(next(launcher, StakingActivity.class));
        TestWallet.tap(stakingScreen.findViewById(R.id.rl_select_address_layout));
        View[] row = new View[1];
        // Polls until the "address" dialog has a view and its list has a bound first row. The
        // array lets the lambda hand that row out.
        waitFor(() -> {
            Fragment dialog = stakingScreen.getSupportFragmentManager().findFragmentByTag("address");
            return dialog != null && dialog.getView() != null && (row[0] = row(dialog.requireView().findViewById(R.id.rv_address))) != null;
        });
        TestWallet.tap(row[0]);
        StackingFxView card = stakingScreen.findViewById(R.id.view_stacking_fx);
        // The card is ready only once the stake info, its balance and the unlocked amount are all
        // loaded.
        waitFor(() -> card.getStakeInfoModel() != null && card.getStakeInfoModel().getBalance() != null
                && card.getStakeInfoModel().getStakeModel().getUnLocked() != null);
        assertEquals(FX, card.getStakeInfoModel().getCoinModel().getContract().toLowerCase());
        return card;
    }

    private static View row(RecyclerView list) {
        // Returns null while the list has no data, or while row 0 has no view holder yet, so the
        // caller keeps polling.
        if (((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()) return null;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    /** The screen the card's button for the type starts, with the intent the card builds. */
    private <T extends Activity> T fromCard(StackingFxView card, int button, Class<T> type) {
        TestWallet.tap(card.findViewById(button));
        // The card's context is the staking screen, so the started activity is read from that
        // screen.
        return screen(next((Activity) card.getContext(), type));
    }

    private void agreeAndPay(Activity screen, int button) {
        TestWallet.tap(screen.findViewById(R.id.cb_term));
        TestWallet.tap(screen.findViewById(button));
        EarnJobs.paid(screen);
    }

    private void typeAmount(Activity screen, String amount, FunctionxChainSendVIew.STATE ready) {
        // The first EditText inside the percentage view receives the amount.
        EarnJobs.all(screen.findViewById(R.id.ed_percentage_view_edit_text), EditText.class).get(0).setText(amount);
        FunctionxChainSendVIew send = screen.findViewById(R.id.staking_send_view);
        // Waits for the send view to reach the state that enables the button the caller taps next.
        waitFor(() -> send.getState() == ready);
    }

    @Test
    public void stakeAfterApprovingTheContract() {
        StakingTransactionActivity stake = fromCard(fxCard(), R.id.btn_fx_stake, StakingTransactionActivity.class);
        // With no allowance yet, only the left button (approve) is active, so approval is paid
        // first.
        assertEquals(StackType.STACK, stake.getIntent().getSerializableExtra("key_type"));
        FunctionxChainSendVIew send = stake.findViewById(R.id.staking_send_view);
        waitFor(() -> send.getState() == FunctionxChainSendVIew.STATE.LEFT_CLICK);
        agreeAndPay(stake, R.id.layout_chain_left);
        // the screen follows the approval to its receipt, then lets the stake go
        typeAmount(stake, "40", FunctionxChainSendVIew.STATE.RIGHT_CLICK);
        TestWallet.tap(stake.findViewById(R.id.layout_chain_right));
        EarnJobs.paid(stake);

        // 100 FX minted minus 40 staked leaves 60 FX in the wallet.
        assertEquals(ONE.multiply(BigInteger.valueOf(40)), staking.stakedOf(address));
        assertEquals(ONE.multiply(BigInteger.valueOf(60)), chain.token(FX).balanceOf(address));
    }

    @Test
    public void redeemPartOfTheStake() {
        staked(ONE.multiply(BigInteger.valueOf(30)));
        StakingTransactionActivity redeem = fromCard(fxCard(), R.id.btn_fx_redeem, StakingTransactionActivity.class);
        assertEquals(StackType.REDEEM, redeem.getIntent().getSerializableExtra("key_type"));
        // A redeem is a single-button send, so the view must reach RIGHT_SINGLE_CLICK.
        typeAmount(redeem, "12.5", FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
        agreeAndPay(redeem, R.id.btn_chain_next);

        // 30 − 12.5 = 17.5 FX stays staked; 100 − 30 + 12.5 = 82.5 FX returns to the wallet.
        assertEquals(new BigInteger("17500000000000000000"), staking.stakedOf(address));
        assertEquals(new BigInteger("82500000000000000000"), chain.token(FX).balanceOf(address));
    }

    @Test
    public void claimTheUnlockedRewards() {
        staked(ONE.multiply(BigInteger.valueOf(30)));
        StackingFxView card = fxCard();
        // the claim's explanation, confirmed once
        TestWallet.tap(card.findViewById(R.id.btn_fx_claim));
        waitFor(() -> dialogButton(card) != null);
        TestWallet.tap(dialogButton(card));
        StakingClaimActivity claim = screen(next((Activity) card.getContext(), StakingClaimActivity.class));
        // The claim screen must receive stake info with a positive unlocked amount.
        assertTrue(new BigInteger(((StakeInfoModel) claim.getIntent().getSerializableExtra("key_data")).getStakeModel().getUnLocked()).signum() > 0);
        agreeAndPay(claim, R.id.btn_chain_next);

        BigInteger claimed = staking.claimed.get(address);
        assertTrue(claimed.signum() > 0);
        // After the stake, 70 FX stay in the wallet, and the claim adds exactly the amount the
        // contract recorded as claimed.
        assertEquals(ONE.multiply(BigInteger.valueOf(70)).add(claimed), chain.token(FX).balanceOf(address));
    }

    /** The OK button of the claim explanation the card shows. */
    private static View dialogButton(StackingFxView card) {
        // Returns the neutral button of the first tips dialog that has a view, or null while none
        // is shown.
        for (Fragment fragment : ((StakingActivity) card.getContext()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.ralvovel.common.dialog.PublicTipsDialogFragment && fragment.getView() != null) {
                return fragment.requireView().findViewById(com.ralvovel.opensource.R.id.tv_neutral);
            }
        }
        return null;
    }

    /** Starts the screen {@code from} has started, checking its type. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        // Polls the activities that from has started, and fails if the first one found is not of
        // the expected type.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private <T extends Activity> T screen(T activity) {
        screens.add(activity);
        return activity;
    }

    /**
     * Lays the screens out and runs the main looper until the condition holds (answers come from
     * the stand-ins on other threads); fails after 90 s.
     */
    private void waitFor(BooleanSupplier condition) {
        // The 90 s limit turns a stalled flow into a failure instead of a hang.
        if (!settled(condition, 90)) {
            throw new AssertionError("timed out");
        }
    }

    /** As waitFor, false once {@code seconds} have passed. */
    private boolean settled(BooleanSupplier condition, long seconds) {
        // The deadline uses nanoTime, so changes to the wall clock do not shorten or stretch the
        // wait.
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (System.nanoTime() < end) {
            for (Activity screen : screens) {
                View decor = screen.getWindow().getDecorView();
                android.util.DisplayMetrics size = screen.getResources().getDisplayMetrics();
                // Measures and lays out each screen at the full display size. Without a layout
                // pass, findViewHolderForAdapterPosition and view heights stay empty.
                decor.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, size.widthPixels, size.heightPixels);
            }
            PayFlow.settle(10);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // Pauses 10 ms between passes, giving answers from other threads time to arrive.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }
}
