package com.ralvovel.functionx.acitivity.swap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.EarnJobs;
import com.ralvovel.functionx.acitivity.pub.ZrcSelectTokenDialogActivity;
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
        ZrxSwapActivity screen = PayFlow.start(new Intent(FunctionxApp.getContext(), ZrxSwapActivity.class)
                .putExtra("key_data", EarnJobs.coinModel(Coin.ETHEREUM)).putExtra("key_data2", eth));
        screen.findViewById(R.id.tv_swap_from_coin).performClick();
        EarnJobs.pick(screen, ZrcSelectTokenDialogActivity.class, text -> text.endsWith(" ETH"));
        // ButterKnife takes one click a frame
        PayFlow.settle(100);
        screen.findViewById(R.id.ll_swap_select_to_coin).performClick();
        EarnJobs.pick(screen, ZrxSwapSelectTokensActivity.class, "USDT"::equals);
        EditText amount = screen.findViewById(R.id.et_from_coin_num);
        amount.requestFocus();
        amount.setText("0.1");

        // selling ETH needs no allowance: the swap button comes straight away, with the quoted 179.46 USDT
        View swap = screen.findViewById(R.id.btn_swap);
        PayFlow.waitFor(swap::isClickable);
        assertEquals(View.GONE, screen.findViewById(R.id.rl_approve).getVisibility());
        assertEquals("179.46", ((TextView) screen.findViewById(R.id.et_to_coin_num)).getText().toString());

        swap.performClick();
        Intent[] order = new Intent[1];
        PayFlow.waitFor(() -> (order[0] = shadowOf(screen).getNextStartedActivity()) != null);
        ZrxSwapConfirmActivity confirm = PayFlow.start(order[0]);
        PayFlow.waitFor(() -> confirm.findViewById(R.id.btn_swap_confirm).isShown());
        confirm.findViewById(R.id.btn_swap_confirm).performClick();
        EarnJobs.paid(confirm);

        assertEquals(new BigInteger("179460000"), chain.token(USDT).balanceOf(eth.getAddress().toLowerCase()));
    }
}
