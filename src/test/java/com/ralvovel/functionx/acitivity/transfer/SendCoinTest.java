/*
 * Sends one coin per chain family through the real screens: ETH to a nickname with the fast fee,
 * FX on FX Core, TRX on Tron and BTC with the slow fee. Each test funds its wallet on the StandIns
 * ledger, types the amount and recipient through SendJobs, and reads back the recipient's balance
 * and the single record stored under the result's hash. Three tests also wait until the main
 * screen's coin row shows the new balance. One StandIns instance serves the whole class, so every
 * test registers a different nickname.
 */
package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.main.MainScreen;
import com.ralvovel.functionx.adapter.TxRecordAdapter;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.TransactionModel;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.web3j.utils.Numeric;

import standin.BitcoinNode;
import standin.CosmosChain;
import standin.EvmChain;
import standin.TronNode;
import standin.StandIns;
import standin.WalletApi;

/** Sending a coin from the main screen's Send: amount, recipient, fee, pay password, record, balances. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SendCoinTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.close();
    }

    @Test
    public void sendEthereumToANameWithTheFastFee() {
        SendJobs.registeredWallet(standIns, "alice");
        EvmChain chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        // 2 ETH in wei (2 × 10^18).
        Intent intent = SendJobs.fundedSendIntent(Coin.ETHEREUM, address -> chain.credit(address, new BigInteger("2000000000000000000")));
        String from = ((TransactionModel) intent.getSerializableExtra("key_data")).getAddressModel().getAddress();
        WalletApi.User bob = new WalletApi.User();
        bob.nickName = "bob";
        bob.address = SendJobs.otherAddress(Coin.ETHEREUM);
        // Registering bob by nickname lets the recipient screen resolve "@bob" to bob's address.
        standIns.router.walletApi.usersByNick.put("bob", bob);

        TransactionEvent result = SendJobs.sendTo(SendJobs.typeAmount(intent, "0.5"), "@bob", R.id.layout_fast);

        assertEquals(result.getMsg(), TransactionEvent.TRANSFERSTATE.SUCCESS, result.getAction());
        // 0.5 ETH is 5 × 10^17 wei, arriving intact at bob's address.
        assertEquals(new BigInteger("500000000000000000"), chain.balanceOf(bob.address));
        // 2 − 0.5 leaves 1.5 ETH, so a balance strictly below it shows that a nonzero fee was
        // taken from the sender.
        assertTrue(chain.balanceOf(from).compareTo(new BigInteger("1500000000000000000")) < 0);
        assertEquals(1, WalletDaoManager.getInstance().queryHashTransaction(result.getTransationResult().getHash()).size());
    }

    @Test
    public void sendFxOnFxCore() {
        SendJobs.registeredWallet(standIns, "fxsender");
        CosmosChain fx = standIns.ledger.cosmosForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.FX_COIN));
        // 10 FX in the chain's base unit (10 × 10^18).
        BigInteger ten = new BigInteger("10000000000000000000");
        Intent intent = SendJobs.fundedSendIntent(Coin.FX_COIN, address -> fx.credit(address, fx.denom, ten));
        String from = ((TransactionModel) intent.getSerializableExtra("key_data")).getAddressModel().getAddress();
        String to = SendJobs.otherAddress(Coin.FX_COIN);

        TransactionEvent result = SendJobs.sendTo(SendJobs.typeAmount(intent, "2"), to, 0);

        assertEquals(result.getMsg(), TransactionEvent.TRANSFERSTATE.SUCCESS, result.getAction());
        assertEquals(new BigInteger("2000000000000000000"), fx.balance(to, fx.denom));
        assertTrue(fx.balance(from, fx.denom).compareTo(new BigInteger("8000000000000000000")) < 0);
        // The stored FX record is keyed by the 0x-prefixed hash, so the result's hash gets the
        // prefix before the lookup. The other chains look up the hash exactly as returned.
        assertEquals(1, WalletDaoManager.getInstance().queryHashTransaction(Numeric.prependHexPrefix(result.getTransationResult().getHash())).size());
        // Worked example: 10 − 2 = 8, and a row showing 7.94175 means a fee of 0.05825 FX.
        SendJobs.rowShows(Coin.FX_COIN, "7.94175");
        // the history lists the send once, with its amount: the wallet API's record is the app's own, found by its hash
        TxRecordAdapter records = (TxRecordAdapter) SendJobs.history(from, Coin.FX_COIN).getAdapter();
        // Waits until some record carries a page id, meaning the wallet API's history has been
        // merged into the list. The size check then proves that the merge did not duplicate the
        // app's own record.
        PayFlow.waitFor(() -> records.getData().stream().anyMatch(record -> record.getPageId() != null));
        assertEquals(1, records.getData().size());
        // compareTo ignores scale, so a value of "2" or "2.000000" both pass.
        assertEquals(0, new BigDecimal(2).compareTo(new BigDecimal(records.getData().get(0).getValue())));
    }

    @Test
    public void sendTrxOnTron() {
        SendJobs.registeredWallet(standIns, "trxsender");
        TronNode tron = standIns.ledger.tronForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.TRON));
        // 100 TRX in sun (1 TRX = 1,000,000 sun).
        Intent intent = SendJobs.fundedSendIntent(Coin.TRON, address -> tron.fund(address, 100_000_000L));
        String to = SendJobs.otherAddress(Coin.TRON);

        TransactionEvent result = SendJobs.sendTo(SendJobs.typeAmount(intent, "5"), to, 0);

        assertEquals(result.getMsg(), TransactionEvent.TRANSFERSTATE.SUCCESS, result.getAction());
        // 5 TRX is 5,000,000 sun, credited in full to the recipient.
        assertEquals(5_000_000L, tron.account(to).balance);
        assertEquals(1, WalletDaoManager.getInstance().queryHashTransaction(result.getTransationResult().getHash()).size());
        // Worked example: 100 − 5 = 95 TRX, and a row showing 93.9 means a fee of 1.1 TRX.
        SendJobs.rowShows(Coin.TRON, "93.9");
    }

    @Test
    public void sendBitcoinWithTheSlowFee() {
        SendJobs.registeredWallet(standIns, "btcsender");
        BitcoinNode bitcoin = standIns.ledger.bitcoinForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BITCOIN));
        // 1,000,000 satoshi, which is 0.01 BTC.
        Intent intent = SendJobs.fundedSendIntent(Coin.BITCOIN, address -> bitcoin.fund(address, 1_000_000L));
        String from = ((TransactionModel) intent.getSerializableExtra("key_data")).getAddressModel().getAddress();
        String to = SendJobs.otherAddress(Coin.BITCOIN);

        TransactionEvent result = SendJobs.sendTo(SendJobs.typeAmount(intent, "0.001"), to, R.id.layout_slow);

        assertEquals(result.getMsg(), TransactionEvent.TRANSFERSTATE.SUCCESS, result.getAction());
        // 0.001 BTC is 100,000 satoshi, counted in the recipient's funded_txo_sum.
        assertEquals(100_000L, bitcoin.addressJson(to).getJSONObject("chain_stats").getLongValue("funded_txo_sum"));
        assertEquals(1, WalletDaoManager.getInstance().queryHashTransaction(result.getTransationResult().getHash()).size());
        // The fee is read from the ledger's own transaction rather than computed, because the slow
        // fee rate decides it.
        long fee = bitcoin.txs.get(result.getTransationResult().getHash()).fee;
        // Worked example: the row should show 1,000,000 − 100,000 − fee satoshi at 8 decimals. A
        // fee of 2,000 gives 898000 at scale 8, which strips to 0.00898.
        SendJobs.rowShows(Coin.BITCOIN, BigDecimal.valueOf(900_000L - fee, 8).stripTrailingZeros().toPlainString());
        // the address's history, as its sheet opens it, shows the send's record in its Bitcoin row
        RecyclerView records = SendJobs.history(from, Coin.BITCOIN);
        // Waits for the send's own hash in the adapter data, not for just any record.
        PayFlow.waitFor(() -> ((TxRecordAdapter) records.getAdapter()).getData().stream().anyMatch(record -> result.getTransationResult().getHash().equals(record.getHash())));
        // getChildCount counts only views that have been laid out, so the list is laid out before
        // its children are counted.
        MainScreen.layOut(records);
        assertTrue(records.getChildCount() > 1);
    }
}
