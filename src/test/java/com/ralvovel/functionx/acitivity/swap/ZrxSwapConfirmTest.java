package com.ralvovel.functionx.acitivity.swap;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.EarnJobs;
import com.ralvovel.functionx.acitivity.transfer.PayFlow;

import java.math.BigInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.EvmChain;
import standin.StandIns;

/** Selling ETH for a token on the 0x swap screen: no approve, the order is confirmed and the tokens arrive. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ZrxSwapConfirmTest {
    private static final String USDT = "0xdac17f958d2ee523a2206206994597c13d831ec7";
    private StandIns standIns;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
    }

    @After
    public void stop() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    @Test
    public void confirmedSwapBuysTheToken() {
        EvmChain chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        chain.addToken(USDT, "USDT", "Tether", 6);
        AddressModel eth = EarnJobs.wallet(standIns, Coin.ETHEREUM, owner -> chain.credit(owner, new BigInteger("2000000000000000000")));

        // the ETH address sheet's Swap, then ETH picked to sell and USDT to buy
        ZrxSwapActivity screen = EarnJobs.swapScreen(eth, "ETH", "USDT", "0.1");

        // selling ETH needs no allowance: the swap button comes straight away, with the quoted 179.46 USDT
        View swap = screen.findViewById(R.id.btn_swap);
        PayFlow.waitFor(swap::isClickable);
        assertEquals(View.GONE, screen.findViewById(R.id.rl_approve).getVisibility());
        assertEquals("179.46", ((TextView) screen.findViewById(R.id.et_to_coin_num)).getText().toString());

        EarnJobs.confirmOrder(screen, swap);

        assertEquals(new BigInteger("179460000"), chain.token(USDT).balanceOf(eth.getAddress().toLowerCase()));
    }
}
