package com.ralvovel.functionx.acitivity.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvovel.functionx.acitivity.swap.trade.SwapApiServices;
import com.ralvovel.functionx.acitivity.swap.trade.SwapConvert;
import com.ralvovel.functionx.acitivity.swap.trade.SwapRetrofitManager;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenPrice;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenQuote;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIns;

/**
 * The 0x swap calls as the swap screens make them (tokens, price of a sell amount, quote to send),
 * answered by the swap stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZrxSwapApiTest {

    private static final String USDT = "0xdac17f958d2ee523a2206206994597c13d831ec7";
    private StandIns standIns;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
        standIns.ledger.evm(1).addToken(USDT, "USDT", "Tether", 6);
        SwapRetrofitManager.getInstance(SwapApiServices.Z_0x_MAIN_URL).removeRetrofit();
    }

    @After
    public void stop() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    @Test
    public void tokensPriceAndQuoteOfASwap() {
        SwapApiServices api = SwapRetrofitManager.getInstance(SwapApiServices.Z_0x_MAIN_URL).createReq(SwapApiServices.class);
        ZrxSwapGetTokenList tokens = api.ZrxSwapGetTokenList().blockingFirst();
        assertEquals("ETH", tokens.getRecords().get(0).getSymbol());
        assertEquals(USDT, tokens.getRecords().get(1).getAddress());
        assertEquals(6, tokens.getRecords().get(1).getDecimals());

        String sellAmount = SwapConvert.toWei("1", 18).toBigInteger().toString();
        ZrxSwapGetSwapTokenToTokenPrice price = api.ZrxSwapFromGetSwapTokenToTokenPrice("ETH", USDT, sellAmount).blockingFirst();
        assertEquals(0, price.getCode());
        assertEquals(sellAmount, price.getSellAmount());
        // 1 ETH at 1800 USDT less the exchange's 0.3 % fee
        assertEquals("1794.6", SwapConvert.fromWei(price.getBuyAmount(), 6).stripTrailingZeros().toPlainString());
        assertEquals("standin", price.getSources().get(0).getName());

        String taker = "0x1111111111111111111111111111111111111111";
        ZrxSwapGetSwapTokenToTokenQuote quote = api.ZrxSwapFromGetSwapTokenToTokenQuote(USDT, "ETH", sellAmount, "0.01", taker).blockingFirst();
        // selling the chain's coin: the quote's transaction carries the amount as its value
        assertEquals(sellAmount, quote.getValue());
        assertEquals(price.getBuyAmount(), quote.getBuyAmount());
        assertTrue(quote.getData().length() > 10);
        assertTrue(quote.getTo().startsWith("0x"));
    }
}
