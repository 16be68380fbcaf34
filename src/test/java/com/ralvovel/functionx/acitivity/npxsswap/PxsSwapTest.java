/*
 * Checks that the NPXS swap sends the wallet's entire token balance in one transaction. start()
 * adds the NPXS token to the StandIns ledger's Ethereum-type chain and funds a new wallet with
 * native coin and BALANCE tokens. The test waits until the app lists the coin and has loaded its
 * balance, then drives PxsSwapActivity through the address pick, the terms box and the send.
 * Finally it inspects the last transaction the chain recorded. stop() closes the ledger and clears
 * the two functionx system properties, so each test starts from its own ledger.
 */
package com.ralvovel.functionx.acitivity.npxsswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.contract.FuncitonxSwapContract;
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

import standin.EvmChain;
import standin.StandIns;

/** The PXS swap: the wallet's whole NPXS balance is sent to the swap contract with transferAndCall. */
@RunWith(RobolectricTestRunner.class)
public class PxsSwapTest {
    private static final String NPXS = "0xa15c7ebe1f07caf6bff097d8a589fb8ac49ae5b3";
    /**
     * 5000 tokens at the token's 18 decimals: 5000 × 10^18 base units.
     */
    private static final BigInteger BALANCE = new BigInteger("5000000000000000000000");
    private StandIns standIns;
    private EvmChain chain;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
        chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        chain.addToken(NPXS, "NPXS", "Pundi X Token", 18);
        EarnJobs.wallet(standIns, Coin.ETHEREUM, from -> {
            // 10^18 base units is one whole native coin at 18 decimals, credited next to the token
            // mint.
            chain.credit(from, new BigInteger("1000000000000000000"));
            chain.mint(NPXS, from, BALANCE);
        });
    }

    @After
    public void stop() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    @Test
    public void swapSendsTheWholeBalanceToTheSwapContract() {
        // A one-element array lets the waitFor lambda store the coin it finds, since a lambda can
        // only capture effectively final locals.
        CoinModel[] npxs = new CoinModel[1];
        TestWallet.waitFor(() -> (npxs[0] = WalletDaoManager.getCoinListForIndex().stream()
                .filter(each -> "NPXS".equals(each.getSymbol()) && !each.getAccountAddressList().isEmpty()).findFirst().orElse(null)) != null);
        npxs[0].resetAccountAddress();
        AddressModel holder = npxs[0].getAccountAddressList().get(0);
        // the main screen's scan loads the balance of the token it added
        TestWallet.waitFor(() -> !TextUtils.isEmpty(holder.getDigitalBalance()));
        // The balance is compared as the plain decimal string of BALANCE's base units.
        assertEquals(BALANCE.toString(), holder.getDigitalBalance());

        PxsSwapActivity screen = Robolectric.buildActivity(PxsSwapActivity.class).setup().get();
        TestWallet.tap(screen.findViewById(com.ralvovel.functionxBeta.R.id.rl_select_address_layout));
        EarnJobs.tap(EarnJobs.dialog(screen, "address"), holder.getAddress()::equals);
        TestWallet.tap(EarnJobs.all(screen.findViewById(R.id.view_term_service), android.widget.CheckBox.class).get(0));
        View next = screen.findViewById(R.id.btn_chain_next);
        // Taps btn_chain_next when it is shown, and otherwise the right half of the chain layout,
        // so the test works with either layout the screen displays.
        TestWallet.tap(next.isShown() ? next : screen.findViewById(R.id.layout_chain_right));
        EarnJobs.paid(screen);

        // The swap is the newest entry in chain.txs. It is addressed to the NPXS token, because
        // transferAndCall is called on the token contract.
        EvmChain.Tx sent = chain.txs.get(chain.txs.size() - 1);
        assertEquals(NPXS, sent.to);
        // The swap contract appears in the call data without its 0x prefix and in lower case, as
        // hex-encoded arguments carry it.
        assertTrue(sent.input.contains(FuncitonxSwapContract.getFxSwapContract().substring(2).toLowerCase()));
        // %064x zero-pads the balance to 64 hex digits, one 32-byte ABI word, so the whole BALANCE
        // must be the encoded amount.
        assertTrue(sent.input.contains(String.format("%064x", BALANCE)));
    }
}
