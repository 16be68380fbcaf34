package com.ralvovel.functionx.acitivity.delegator;

import static com.ralvovel.functionx.acitivity.EarnJobs.paid;
import static com.ralvovel.functionx.acitivity.EarnJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.EarnJobs;
import com.ralvovel.functionx.acitivity.delegator.dialog.ReDelegateTipsDialog;
import com.ralvovel.functionx.model.ValidatorInfoModel;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.viewmodel.DelegatorViewModel;
import com.ralvovel.functionx.viewmodel.DelegatorViewModelFactory;

import java.math.BigInteger;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.CosmosChain;
import standin.StandIns;

/**
 * Delegation jobs of an f(x) account, from the screens the validator overview opens, through the
 * pay flow to the f(x) gRPC stand-in: delegate, undelegate, redelegate, claim rewards.
 */
@RunWith(RobolectricTestRunner.class)
public class DelegatorJobsTest {
    private static final BigInteger ONE = new BigInteger("1000000000000000000");
    private StandIns standIns;
    private CosmosChain fx;
    private AddressModel address;
    private CoinModel coinModel;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
        fx = standIns.ledger.fx;
        address = EarnJobs.wallet(standIns, Coin.FX_COIN, from -> fx.credit(from, fx.denom, ONE.multiply(BigInteger.valueOf(100))));
        coinModel = EarnJobs.coinModel(Coin.FX_COIN);
    }

    @After
    public void stop() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    /**
     * A validator as the list screen loads it from the explorer, with this account picked and the
     * stake and rewards ValidatorOverviewActivity refreshes before it opens the job's screen.
     */
    private ValidatorListModel validator(int index) {
        DelegatorViewModel viewModel = new DelegatorViewModelFactory().create(DelegatorViewModel.class);
        Object[] list = new Object[1];
        viewModel.findValidatorListByType(Coin.FX_COIN).observeForever(v -> list[0] = v);
        EarnJobs.waitFor(() -> list[0] != null);
        ValidatorListModel model = ((List<ValidatorListModel>) list[0]).get(index);
        model.setAddressModel(address);
        model.setCoinModel(coinModel);
        Object[] info = new Object[1];
        viewModel.getValidatorInfoLiveData().observeForever(v -> info[0] = v);
        viewModel.getValidatorInfo(Coin.FX_COIN, false, address.getAddress(), model.getValidatorAddress());
        EarnJobs.waitFor(() -> info[0] != null);
        model.setDelegateAmount(((ValidatorInfoModel) info[0]).getDelegateAmount());
        model.setDelegateRewards(((ValidatorInfoModel) info[0]).getDelegateRewards());
        return model;
    }

    private CosmosChain.Delegation delegation(ValidatorListModel validator) {
        return fx.delegation(address.getAddress(), validator.getValidatorAddress());
    }

    private static <T extends FragmentActivity> T open(Class<T> type, ValidatorListModel validator, Intent extras) {
        Intent intent = new Intent(FunctionxApp.getContext(), type);
        intent.putExtra("validatorListModel", validator);
        intent.putExtra("key_data", Coin.FX_COIN);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Ticks the terms, taps Next (which the amount must have enabled), and OK on the tips dialog where the
     * screen shows one; then the pay flow.
     */
    private static void confirmAndPay(FragmentActivity screen, boolean tips) {
        ((CheckBox) screen.findViewById(com.ralvovel.functionxBeta.R.id.cb_term)).setChecked(true);
        assertTrue("Next not enabled", screen.findViewById(R.id.btn_next).isClickable());
        screen.findViewById(R.id.btn_next).performClick();
        if (tips) {
            Fragment[] dialog = new Fragment[1];
            EarnJobs.waitFor(() -> (dialog[0] = screen.getSupportFragmentManager().findFragmentByTag(screen instanceof DelegateActivity ? "rede" : "redelegate")) instanceof ReDelegateTipsDialog
                    && dialog[0].getView() != null);
            dialog[0].requireView().findViewById(R.id.btn_ok).performClick();
        }
        paid(screen);
    }

    @Test
    public void delegateSendsTheStakeToTheValidator() {
        ValidatorListModel validator = validator(0);
        DelegateActivity screen = open(DelegateActivity.class, validator, null);
        type(screen.findViewById(com.ralvovel.functionxBeta.R.id.ed_percentage_view_edit_text), "2");
        confirmAndPay(screen, false);
        assertEquals(ONE.multiply(BigInteger.valueOf(2)), delegation(validator).amount);
    }

    @Test
    public void undelegateStartsUnbondingPartOfTheStake() {
        fx.delegation(address.getAddress(), fx.validators.keySet().iterator().next()).amount = ONE.multiply(BigInteger.TEN);
        ValidatorListModel validator = validator(0);
        UnDelegateActivity screen = open(UnDelegateActivity.class, validator, null);
        type(screen.findViewById(com.ralvovel.functionxBeta.R.id.ed_percentage_view_edit_text), "3");
        confirmAndPay(screen, true);
        assertEquals(ONE.multiply(BigInteger.valueOf(7)), delegation(validator).amount);
        assertEquals(ONE.multiply(BigInteger.valueOf(3)), fx.unbondings.get(0).amount);
    }

    @Test
    public void redelegateMovesTheStakeToAnotherValidator() {
        fx.delegation(address.getAddress(), fx.validators.keySet().iterator().next()).amount = ONE.multiply(BigInteger.TEN);
        ValidatorListModel from = validator(0);
        ValidatorListModel to = validator(1);
        Intent extras = new Intent().putExtra("oldValidatorListModel", from).putExtra("isAgainDelegate", true);
        DelegateActivity screen = open(DelegateActivity.class, to, extras);
        type(screen.findViewById(com.ralvovel.functionxBeta.R.id.ed_percentage_view_edit_text), "4");
        confirmAndPay(screen, true);
        assertEquals(ONE.multiply(BigInteger.valueOf(6)), delegation(from).amount);
        assertEquals(ONE.multiply(BigInteger.valueOf(4)), delegation(to).amount);
    }

    @Test
    public void claimRewardsPaysThemToTheAccount() {
        CosmosChain.Delegation stake = fx.delegation(address.getAddress(), fx.validators.keySet().iterator().next());
        stake.amount = ONE.multiply(BigInteger.TEN);
        stake.reward = ONE;
        ValidatorListModel validator = validator(0);
        BigInteger before = fx.balance(address.getAddress(), fx.denom);
        RewardsActivity screen = open(RewardsActivity.class, validator, null);
        confirmAndPay(screen, false);
        assertTrue(delegation(validator).reward.compareTo(ONE) < 0);
        assertTrue(fx.balance(address.getAddress(), fx.denom).compareTo(before) > 0);
    }
}
