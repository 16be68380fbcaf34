/*
 * Takes a swap from quote to settled balance: it fetches a 0x quote through SwapRetrofitManager
 * and SwapApiServices, copies it into EthereumTransationData, signs it with EthereumService and
 * sends it raw. The servers run inside try-with-resources, so they close even when an assertion
 * fails; tearDown only clears the two system properties. A fresh key is funded with 1 ETH and a
 * zero USDT balance. The test then checks the receipt status and that the USDT balance equals the
 * quoted buy amount.
 */
package com.ralvovel.functionx.acitivity.swap.trade;

import static org.junit.Assert.assertEquals;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenQuote;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

import standin.StandIns;

/**
 * A 0x quote fetched through SwapRetrofitManager and SwapApiServices from the swap API stand-in,
 * then signed and sent with EthereumService to the EVM node stand-in: the swap is carried out and
 * the bought tokens arrive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ZeroExSwapTest {

    @After
    public void tearDown() {
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    @Test
    public void aSentQuoteBuysTheTokens() throws Exception {
        try (StandIns standIns = StandIns.start(0, 0).pointAppHere()) {
            EthereumService eth = new EthereumService(Coin.ETHEREUM);
            Credentials taker = Credentials.create(Keys.createEcKeyPair());
            String usdt = "0xdac17f958d2ee523a2206206994597c13d831ec7";
            // The fund entry reads chain id : address : amount in wei; 10^18 wei is 1 ETH, which
            // covers the 0.1 ETH sold plus gas.
            standIns.router.fund(eth.getChainId() + ":" + taker.getAddress() + ":1000000000000000000");
            // The same entry form, extended with the token contract, symbol and 6 decimals, at an
            // amount of 0, so the USDT balance starts empty.
            standIns.router.fund(eth.getChainId() + ":" + taker.getAddress() + ":0:" + usdt + ":USDT:6");

            // 100000000000000000 wei is 0.1 ETH. blockingFirst makes the request synchronous, so
            // the quote is ready before the transaction is built.
            ZrxSwapGetSwapTokenToTokenQuote quote = SwapRetrofitManager.getInstance(SwapApiServices.Z_0x_MAIN_URL)
                    .createReq(SwapApiServices.class)
                    .ZrxSwapFromGetSwapTokenToTokenQuote("USDT", "ETH", "100000000000000000", "0.01", taker.getAddress())
                    .blockingFirst();
            EthereumTransationData data = new EthereumTransationData();
            data.setFromAddress(taker.getAddress());
            data.setToAddress(quote.getTo());
            data.setData(quote.getData());
            data.setValue(quote.getValue());
            data.setGasLimit(quote.getGas());
            data.setGasPrice(quote.getGasPrice());
            data.setPrivateKey(Numeric.toHexStringNoPrefix(taker.getEcKeyPair().getPrivateKey()));
            // SignTransaction's result carries the signed raw transaction in getHash, and that
            // string is what gets broadcast.
            TransationResult sent = eth.sendRawTransaction(eth.SignTransaction(data).getHash());
            assertEquals(Integer.valueOf(0), sent.getCode());
            // A receipt status of 0x1 means the transaction executed, not just that it was
            // accepted.
            assertEquals("0x1", eth.getTransactionReceipt(sent.getHash()).getStatus());
            // 0.1 ETH × 1800 × (1 − 0.003) = 179.46 USDT, which is 179460000 at 6 decimals.
            assertEquals("179460000", quote.getBuyAmount());
            assertEquals(quote.getBuyAmount(), eth.getErc20Balance(usdt, taker.getAddress()));
        }
    }
}
