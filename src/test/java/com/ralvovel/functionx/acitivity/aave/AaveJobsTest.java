/*
 * Drives the AAVE earn screens under Robolectric against the EVM chain held by StandIns, where
 * each test starts with a fresh ETH wallet credited with 5 ETH. Each test reaches
 * AssetsOverviewActivity through overview(), then opens the deposit or withdraw screen and
 * finishes it with typeAndPay. It then checks the aWETH token balance on the chain and the
 * wallet's transaction history. The withdraw test first seeds WETH, aWETH, an allowance and
 * gateway ETH directly on the chain. start() and stop() share the StandIns instance, and stop()
 * also clears the two functionx system properties.
 */
package com.ralvovel.functionx.acitivity.aave;

import static com.ralvovel.functionx.acitivity.EarnJobs.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;


import com.ralvovel.account.User;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.EarnJobs;
import com.ralvovel.functionx.model.EarnDefiModel;

import java.math.BigInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.EvmChain;
import standin.StandIns;

/**
 * AAVE from the deposit launcher: the asset list and its overview, an ETH deposit into the pool
 * and a withdrawal of it, each through the pay flow to the EVM node stand-in's lending pool.
 */
@RunWith(RobolectricTestRunner.class)
public class AaveJobsTest {
    /**
     * 10^18 wei, one ETH at 18 decimals; every amount below is a multiple of it, e.g. ONE * 5 is
     * the 5 ETH the wallet starts with.
     */
    private static final BigInteger ONE = new BigInteger("1000000000000000000");
    private StandIns standIns;
    private EvmChain chain;
    private AddressModel address;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
        // The chain the node config maps Coin.ETHEREUM to; the tests both seed and read balances
        // on it.
        chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        // Creates the wallet's ETH address and credits it 5 ETH through the callback; the coin
        // dialog in the tests looks for a "5 ETH" row, so the two amounts must agree.
        address = EarnJobs.wallet(standIns, Coin.ETHEREUM, from -> chain.credit(from, ONE.multiply(BigInteger.valueOf(5))));
    }

    @After
    public void stop() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    /** The overview of the ETH asset, its row tapped in the launcher's list. */
    private AssetsOverviewActivity overview() {
        LaunchDepositActivity launcher = Robolectric.buildActivity(LaunchDepositActivity.class).setup().get();
        // Taps the view in the launcher's list whose text is exactly "ETH".
        EarnJobs.tap(launcher.getWindow().getDecorView(), "ETH"::equals);
        return next(launcher, AssetsOverviewActivity.class);
    }

    private void typeAndPay(Activity screen, String amount) {
        EarnJobs.type(screen.findViewById(R.id.ed_percentage_view_edit_text), amount);
        TestWallet.tap(screen.findViewById(R.id.cb_term));
        View next = screen.findViewById(R.id.btn_chain_next);
        // Only one of the two next controls is expected to be visible, so btn_chain_next is tapped
        // when shown and layout_chain_right otherwise.
        TestWallet.tap(next.isShown() ? next : screen.findViewById(R.id.layout_chain_right));
        EarnJobs.paid(screen);
    }

    /**
     * Last 40 hex digits (20 bytes) of the Keccak-256 hash of a fixed text plus the WETH address;
     * substring(24) drops the first 12 of the hash's 32 bytes, giving an address-sized value.
     */
    private String aWeth() {
        return "0x" + org.web3j.utils.Numeric.toHexStringNoPrefix(org.web3j.crypto.Hash.sha3(("standin a token of " + standin.AavePool.WETH).getBytes())).substring(24);
    }

    @Test
    public void depositEthFromTheOverview() {
        AssetsOverviewActivity overview = overview();
        // The asset the overview was started with, read from its "key_data" extra; its unit shows
        // the ETH row maps to aWETH.
        EarnDefiModel asset = (EarnDefiModel) overview.getIntent().getSerializableExtra("key_data");
        assertEquals("aWETH", asset.getUnit());
        // the address of the wallet's ETH, chosen in the deposit's coin and address dialog
        TestWallet.tap(overview.findViewById(R.id.btn_deposit));
        // Picks the "5 ETH" row of the dialog tagged "coin", matching the amount credited in
        // start().
        EarnJobs.tap(EarnJobs.dialog(overview, "coin"), "5 ETH"::equals);
        DepositActivity deposit = next(overview, DepositActivity.class);

        typeAndPay(deposit, "1.5");

        // Depositing 1.5 ETH gives the wallet 1.5 * 10^18 aWETH, looked up under the lower-cased
        // address.
        assertEquals(new BigInteger("1500000000000000000"), chain.token(aWeth()).balanceOf(address.getAddress().toLowerCase()));
        // Exactly one history entry, the deposit.
        assertEquals(1, User.getWalletAccount().getTransactionHistoryModelList().size());
    }

    @Test
    public void depositResultShownWhenTheDeviceTurnsStaysWithItsAmount() {
        AssetsOverviewActivity overview = overview();
        TestWallet.tap(overview.findViewById(R.id.btn_deposit));
        EarnJobs.tap(EarnJobs.dialog(overview, "coin"), "5 ETH"::equals);
        EarnJobs.waitFor(() -> shadowOf(overview).peekNextStartedActivity() != null);
        // Built through an ActivityController rather than next so that recreate() can be called on
        // it later.
        ActivityController<DepositActivity> deposit = Robolectric.buildActivity(DepositActivity.class, shadowOf(overview).getNextStartedActivity()).setup();
        typeAndPay(deposit.get(), "1.5");
        // The result dialog tagged "crypto" shows the paid amount and its unit.
        String shown = ((TextView) EarnJobs.dialog(deposit.get(), "crypto").findViewById(R.id.tv_digital_balance)).getText().toString();
        org.junit.Assert.assertTrue(shown, shown.contains("1.5") && shown.contains("ETH"));

        // Recreating the activity as a device turn would; the result dialog must come back with
        // the same text.
        deposit.recreate();
        View result = EarnJobs.dialog(deposit.get(), "crypto");
        assertEquals(shown, ((TextView) result.findViewById(R.id.tv_digital_balance)).getText().toString());
    }

    @Test
    public void withdrawEthFromTheOverviewRow() {
        // an earlier deposit of 2 ETH, with the gateway approved for the "a" tokens
        String gateway = com.ralvovel.core.ethereum.contract.AaveContract.getLendingPoolEth();
        // WETH held by the pool, 2 ETH worth, for the withdrawal to draw on.
        chain.addToken(standin.AavePool.WETH, "WETH", "Wrapped Ether", 18);
        chain.mint(standin.AavePool.WETH, standin.AavePool.POOL, ONE.multiply(BigInteger.valueOf(2)));
        chain.addToken(aWeth(), "aWETH", "Aave interest bearing WETH", 18);
        // The wallet's earlier deposit: 2 aWETH.
        chain.mint(aWeth(), address.getAddress(), ONE.multiply(BigInteger.valueOf(2)));
        // Allowance map keyed by owner and spender concatenated, both lower-cased; 10 aWETH lets
        // the gateway take the 0.5 withdrawn.
        chain.token(aWeth()).allowances.put(address.getAddress().toLowerCase() + gateway.toLowerCase(), ONE.multiply(BigInteger.TEN));
        // ETH the gateway can pay back to the wallet.
        chain.credit(gateway, ONE.multiply(BigInteger.valueOf(2)));
        // ETH balance before the withdrawal; the test only requires that it rises.
        BigInteger before = chain.balanceOf(address.getAddress());

        AssetsOverviewActivity overview = overview();
        // Taps the view whose text is "Withdraw" on the overview.
        EarnJobs.tap(overview.getWindow().getDecorView(), "Withdraw"::equals);
        WithdrawActivity withdraw = next(overview, WithdrawActivity.class);

        typeAndPay(withdraw, "0.5");

        // 2 aWETH minus the 0.5 withdrawn leaves 1.5 * 10^18.
        assertEquals(new BigInteger("1500000000000000000"), chain.token(aWeth()).balanceOf(address.getAddress().toLowerCase()));
        org.junit.Assert.assertTrue(chain.balanceOf(address.getAddress()).compareTo(before) > 0);
        assertEquals(1, User.getWalletAccount().getTransactionHistoryModelList().size());
    }
}
