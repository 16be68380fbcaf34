/*
 * Drives the two ways a pending BNB Smart Chain send reaches its final state. The first test funds
 * the wallet and sends through the screens. It records each BlockQueryViewModel result as a
 * "taskState hash state" string until the SUCCESS entry for the send's hash appears. It then
 * checks that the first entry was the new PENDING build, that the stored row is SUCCESS and that
 * its fee matches the ledger's gas cost. The second test inserts a pending record directly and
 * raises a push through CloudMessageObservable, waiting until the view model reports SUCCESS for
 * that hash.
 */
package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.cloudmessag.CloudMessageObservable;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.viewmodel.BlockQueryViewModel;
import com.ralvovel.functionx.viewmodel.BlockQueryViewModelFactory;

import com.google.firebase.messaging.RemoteMessage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.EvmChain;
import standin.StandIns;

/** A sent transaction is stored pending, and the block query polls its chain until the record holds the result. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PendingTransactionTest {
    /**
     * Assigned in start and closed in stop around every test, so no test reads another's ledger,
     * router or wallet API users.
     */
    private StandIns standIns;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
    }

    @After
    public void stop() throws Exception {
        standIns.close();
    }

    @Test
    public void pendingSendIsFollowedToItsResult() {
        SendJobs.registeredWallet(standIns, "pending");
        // The EVM chain that the app's configured BNB Smart Chain node type maps to; both the
        // funding and the fee check below read this same object.
        EvmChain chain = standIns.ledger.evmForType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BINANCE_SMART_CHAIN));
        // Credits 3 BNB in wei (3 × 10^18) before the main screen loads, so the coin row shows a
        // nonzero balance, which SendJobs waits for before tapping Send.
        Intent intent = SendJobs.fundedSendIntent(Coin.BINANCE_SMART_CHAIN, address -> chain.credit(address, new BigInteger("3000000000000000000")));
        // the main screen's transaction list observes the block changes
        List<String> changes = new ArrayList<>();
        BlockQueryViewModel blocks = BlockQueryViewModelFactory.getFactory().create(BlockQueryViewModel.class);
        // observeForever needs no lifecycle owner. Each result is flattened from its first
        // transaction model only, for example into "NEW_BUILD 0x… PENDING", so results with
        // several models contribute one entry each.
        blocks.getBlockHashResult().observeForever(c -> changes.add(c.getTaskState() + " " + c.getTransactionModel().get(0).getHash()
                + " " + BlockState.valueOf(c.getTransactionModel().get(0).getState())));

        TransactionEvent result = SendJobs.sendTo(SendJobs.typeAmount(intent, "1"), SendJobs.otherAddress(Coin.BINANCE_SMART_CHAIN), 0);
        String hash = result.getTransationResult().getHash();
        // Uses contains rather than an index because any number of intermediate results may arrive
        // before the final SUCCESS.
        PayFlow.waitFor(() -> changes.contains("SUCCESS " + hash + " SUCCESS"));

        // The very first change must be the new build still PENDING, which shows that the record
        // was stored pending before polling resolved it.
        assertEquals("NEW_BUILD " + hash + " PENDING", changes.get(0));
        // Reads the record back by the hash the send returned; get(0) assumes the query found at
        // least one row.
        TransactionModel stored = WalletDaoManager.getInstance().queryHashTransaction(hash).get(0);
        assertEquals(BlockState.SUCCESS.getState(), stored.getState());
        // the fee of the mined transaction (gas used x price, in BNB)
        EvmChain.Tx tx = chain.txByHash.get(hash.toLowerCase());
        // Worked example: with gasUsed 21000 and gasPrice 5 gwei the product is 105000000000000
        // wei, which moves 18 places to 0.000105. compareTo ignores scale, so a stored "0.0001050"
        // also passes.
        assertEquals(0, new java.math.BigDecimal(tx.gasUsed.multiply(tx.gasPrice)).movePointLeft(18).compareTo(new java.math.BigDecimal(stored.getFees())));
    }

    /** A push telling of a stored pending send ends it: the record is saved done and the list hears of it. */
    @Test
    public void pushOfAPendingSendMarksItDone() {
        SendJobs.registeredWallet(standIns, "pushed");
        // push messages switched on, as the settings' push switch does
        PreferencesUtil.saveBooleanData(RuntimeEnvironment.getApplication(), "push_message_open", true);
        List<String> changes = new ArrayList<>();
        BlockQueryViewModel blocks = BlockQueryViewModelFactory.getFactory().create(BlockQueryViewModel.class);
        blocks.getBlockHashResult().observeForever(c -> changes.add(c.getTaskState() + " " + c.getTransactionModel().get(0).getHash()));
        // A 0x-prefixed hash of 64 hex digits, inserted only locally, so that only the push below
        // can move it out of PENDING.
        String hash = "0x" + "ab".repeat(32);
        TransactionModel pending = new TransactionModel();
        pending.setAccountId(WalletDaoManager.getInstance().getWalletAccountId());
        pending.setHash(hash);
        pending.setCoinId(Coin.BINANCE_SMART_CHAIN.getId());
        pending.setTokenName("BNB");
        pending.setMethodId("0x");
        pending.setState(BlockState.PENDING.getState());
        // The pending record has to exist before the push, because the push names the transaction
        // only by its hash.
        WalletDaoManager.getInstance().insertOrReplaceTransaction(pending);

        Bundle push = new Bundle();
        push.putString("type", "1");
        // The explorer URL ends in the hash, which is the only place this push names the
        // transaction.
        push.putString("url", "https://bscscan.com/tx/" + hash);
        CloudMessageObservable.getInstance().notifyObservers(new RemoteMessage(push));
        // Allows up to ten seconds for the push to reach the view model as SUCCESS for the
        // inserted hash.
        PayFlow.waitFor(() -> changes.contains("SUCCESS " + hash), java.time.Duration.ofSeconds(10));
    }
}
