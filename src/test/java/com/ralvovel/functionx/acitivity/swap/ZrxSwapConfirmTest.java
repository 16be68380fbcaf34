package com.ralvovel.functionx.acitivity.swap;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.EarnJobs;
import com.ralvovel.functionx.model.SwapConfirmModel;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;

import java.math.BigInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.EvmChain;
import standin.StandIns;

/** Confirming a 0x swap of ETH for a token on the order screen: the quote is sent and the tokens arrive. */
@RunWith(RobolectricTestRunner.class)
public class ZrxSwapConfirmTest {
    private static final String USDT = "0xdac17f958d2ee523a2206206994597c13d831ec7";
    private StandIns standIns;
    private EvmChain chain;
    private AddressModel address;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
        chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        chain.addToken(USDT, "USDT", "Tether", 6);
        address = EarnJobs.wallet(standIns, Coin.ETHEREUM, from -> chain.credit(from, new BigInteger("2000000000000000000")));
    }

    @After
    public void stop() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    @Test
    public void confirmedSwapBuysTheToken() {
        // what ZrxSwapActivity's swap button hands on for 0.1 ETH to USDT
        SwapConfirmModel order = new SwapConfirmModel();
        order.setSwapTye("0");
        order.setFromToken(EarnJobs.coinModel(Coin.ETHEREUM));
        order.setFromAddressModel(address);
        order.setFromNum("0.1");
        order.setFromSymbol("ETH");
        order.setToNum("179.46");
        order.setToSymbol("USDT");
        ZrxSwapGetTokenList.RecordsBean usdt = new ZrxSwapGetTokenList.RecordsBean();
        usdt.setAddress(USDT);
        usdt.setSymbol("USDT");
        usdt.setName("Tether");
        usdt.setDecimals(6);
        Intent intent = new Intent(FunctionxApp.getContext(), ZrxSwapConfirmActivity.class)
                .putExtra("swapConfirmModel", order).putExtra("ZrxSwapGetTokenList.RecordsBean", usdt);
        ZrxSwapConfirmActivity screen = Robolectric.buildActivity(ZrxSwapConfirmActivity.class, intent).setup().get();
        TestWallet.waitFor(() -> screen.findViewById(R.id.btn_swap_confirm).isShown());

        screen.findViewById(R.id.btn_swap_confirm).performClick();
        EarnJobs.paid(screen);

        assertEquals(new BigInteger("179460000"), chain.token(USDT).balanceOf(address.getAddress().toLowerCase()));
    }
}
