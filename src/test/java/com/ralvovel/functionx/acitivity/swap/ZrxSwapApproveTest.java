package com.ralvovel.functionx.acitivity.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inspector.WindowInspector;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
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
import standin.SwapApi;

/** Selling a token on the 0x swap screen: the approve transaction comes first, then the swap takes the tokens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ZrxSwapApproveTest {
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

    /** The wallet's ETH address with 1 ETH and 500 USDT (approved for the 0x proxy when asked), once the main screen's scan lists USDT with its balance. */
    private AddressModel usdtWallet(EvmChain chain, boolean approved) {
        chain.addToken(USDT, "USDT", "Tether", 6);
        AddressModel eth = EarnJobs.wallet(standIns, Coin.ETHEREUM, owner -> {
            chain.credit(owner, new BigInteger("1000000000000000000"));
            chain.mint(USDT, owner, new BigInteger("500000000"));
            if (approved) {
                chain.token(USDT).allowances.put(owner.toLowerCase() + SwapApi.PROXY, BigInteger.TWO.pow(256).subtract(BigInteger.ONE));
            }
        });
        PayFlow.waitFor(() -> WalletDaoManager.getCoinListForIndex().stream().anyMatch(each -> USDT.equalsIgnoreCase(each.getContract())
                && each.getAccountAddressList().stream().anyMatch(held -> !TextUtils.isEmpty(held.getDigitalBalance()))));
        return eth;
    }

    @Test
    public void tokenSaleIsApprovedFirstThenSwapped() {
        EvmChain chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        AddressModel eth = usdtWallet(chain, false);
        String owner = eth.getAddress().toLowerCase();

        // the ETH address sheet's Swap, then USDT picked to sell and ETH to buy
        ZrxSwapActivity screen = EarnJobs.swapScreen(eth, "USDT", "ETH", "100");

        // no allowance yet: step 1 (approve) is offered, step 2 (swap) is not
        View approve = screen.findViewById(R.id.ll_approve_btn);
        View swap = screen.findViewById(R.id.ll_approve_swap);
        PayFlow.waitFor(() -> screen.findViewById(R.id.rl_approve).getVisibility() == View.VISIBLE && approve.isClickable() && !swap.isClickable());
        TestWallet.tap(approve);
        EarnJobs.paid(screen);
        PayFlow.waitFor(swap::isClickable);
        assertEquals(BigInteger.TWO.pow(256).subtract(BigInteger.ONE), chain.token(USDT).allowances.get(owner + SwapApi.PROXY));

        EarnJobs.confirmOrder(screen, swap);
        // the success dialog's banner tells what was sold and bought
        PayFlow.waitFor(() -> WindowInspector.getGlobalWindowViews().stream()
                .anyMatch(window -> EarnJobs.shown(window, "Swapped 100 USDT for 0.05538888 ETH"::equals) != null));

        assertEquals(new BigInteger("400000000"), chain.token(USDT).balanceOf(owner));
        assertEquals(new BigInteger("100000000"), chain.token(USDT).balanceOf(SwapApi.PROXY));
    }

    @Test
    public void successDialogClosedBeforeItsBannerShowsNone() {
        EvmChain chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        // approved before: the swap is offered without the approve step
        AddressModel eth = usdtWallet(chain, true);
        ZrxSwapActivity screen = EarnJobs.swapScreen(eth, "USDT", "ETH", "100");
        View swap = screen.findViewById(R.id.btn_swap);
        PayFlow.waitFor(() -> swap.isShown() && swap.isClickable());
        // back on the success dialog as soon as it shows, before its banner's 500 ms are up
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                View dialog = WindowInspector.getGlobalWindowViews().stream().filter(window -> window.findViewById(R.id.cv_ok) != null && window.findViewById(R.id.cv_ok).isShown()).findFirst().orElse(null);
                if (dialog == null) {
                    main.postDelayed(this, 10);
                    return;
                }
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        });
        EarnJobs.confirmOrder(screen, swap);
        PayFlow.settle(1000);
        // the dialog is gone, and no banner came
        assertTrue(WindowInspector.getGlobalWindowViews().stream().noneMatch(window -> window.findViewById(R.id.cv_ok) != null || window.findViewById(R.id.tv_swap_toast_message) != null));
    }
}
