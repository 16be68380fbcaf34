/*
 * Runs the client calls a 0x swap screen makes against the local servers that StandIns starts,
 * with a six-decimal USDT token added to EVM chain 1. The test fetches the token list
 * asynchronously, hands its records to saveTokensData so that searchTokensList can filter them,
 * then asks for a price and a quote for selling 1 ETH for USDT. Each callback writes into an
 * AtomicReference, and await polls it while draining the main looper, so answers posted to the
 * main thread get through. After each test the servers close and the functionx.server and
 * functionx.grpc properties are cleared so they don't carry into the next test.
 */
package com.ralvovel.functionx.acitivity.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvovel.functionx.acitivity.swap.trade.SwapConvert;
import com.ralvovel.functionx.acitivity.swap.trade.ZrxSwapClient;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenPrice;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenQuote;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;
import com.ralvovel.functionx.model.ZrxSwapTokenModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandIns;

/**
 * A 0x swap as the swap screens run it through ZrxSwapClient: the token list (searched, less the
 * coin swapped from), the price of a sell amount and the quote that becomes the transaction, all
 * from the swap stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ralvovel.common.base.BaseApplication.class)
public class ZrxSwapClientTest {

    private static final String USDT = "0xdac17f958d2ee523a2206206994597c13d831ec7";
    private StandIns standIns;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
        // The token has to be on the chain before the token list is fetched, or the search checks
        // below would find nothing.
        standIns.ledger.evm(1).addToken(USDT, "USDT", "Tether", 6);
    }

    @After
    public void stop() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s in all, idling the main looper on each pass
     * because callbacks may be queued there. On timeout it returns null, so a caller that
     * dereferences the result fails with a NullPointerException.
     */
    private static <T> T await(AtomicReference<T> value) throws InterruptedException {
        for (int i = 0; i < 100 && value.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value.get();
    }

    @Test
    public void tokensPriceAndQuoteOfASwap() throws Exception {
        ZrxSwapClient client = ZrxSwapClient.getInstance();
        // The client comes from getInstance and can keep a list from an earlier test, so it is
        // emptied before the fetch.
        client.clearTokenList();
        AtomicReference<ZrxSwapGetTokenList> tokens = new AtomicReference<>();
        client.ZrxSwapGetTokenList(tokens::set, Throwable::printStackTrace);
        client.saveTokensData(await(tokens).getRecords());

        // "tet" is in neither symbol, and it matches "Tether" only if case is ignored, so this hit
        // shows the search covers names without regard to case.
        List<ZrxSwapTokenModel> found = client.searchTokensList("tet", null);
        assertEquals(1, found.size());
        assertEquals(USDT, found.get(0).getAddress());
        // the coin swapped from is left out, whatever its case
        List<ZrxSwapTokenModel> all = client.searchTokensList("", new ArrayList<>(Arrays.asList("usdt")));
        // An empty query lists every token, and the saved list held ETH and USDT, so removing USDT
        // leaves ETH alone.
        assertEquals(1, all.size());
        assertEquals("ETH", all.get(0).getSymbol());

        // toWei("1", 18) gives 10^18, so the sell amount is "1000000000000000000".
        String sellAmount = SwapConvert.toWei("1", 18).toBigInteger().toString();
        AtomicReference<ZrxSwapGetSwapTokenToTokenPrice> price = new AtomicReference<>();
        // The buy amount comes back in the token's smallest unit: 1794.6 USDT at 6 decimals is
        // 1794600000.
        client.ZrxSwapGetSwapTokenToTokenPrice("0", "ETH", USDT, sellAmount, price::set, Throwable::printStackTrace);
        // 1 ETH at 1800 USDT less the exchange's 0.3 % fee
        assertEquals("1794.6", SwapConvert.fromWei(await(price).getBuyAmount(), 6).stripTrailingZeros().toPlainString());

        AtomicReference<ZrxSwapGetSwapTokenToTokenQuote> quote = new AtomicReference<>();
        // This call adds a slippage of "0.01" and a taker address to the price request. The answer
        // is the transaction itself: its target, calldata and value.
        client.ZrxSwapGetSwapTokenToTokenQuote("0", "ETH", USDT, sellAmount, "0.01",
                "0x1111111111111111111111111111111111111111", quote::set, Throwable::printStackTrace);
        // selling the chain's coin: the quote's transaction carries the amount as its value
        assertEquals(sellAmount, await(quote).getValue());
        // "0x" plus a 4-byte selector is 10 characters, so anything longer means the calldata
        // carries arguments.
        assertTrue(quote.get().getData().length() > 10);
    }
}
