/*
 * Checks that the transaction history opened from an address sheet lists a real transfer to that
 * address. AddressDialogsTest.showCoins(true) brings up the signed-in main screen, and its address
 * and main fields are reused. A sender key is funded from the faucet, then sends the wallet
 * address an Ether transfer through the Ethereum node. The history screen opened from the sheet
 * must show that transfer's hash first.
 */
package com.ralvovel.functionx.acitivity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.common.http.ServerSetting;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;

import java.math.BigInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Numeric;

/** Transaction records: the address sheet's history lists what the wallet API reports for the address (signed in). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TxRecordsTest {

    @Test
    public void recordsListTheTransactionsOfTheAddress() throws Exception {
        AddressDialogsTest screen = new AddressDialogsTest();
        screen.showCoins(true);
        String address = screen.address;
        Credentials sender = Credentials.create("0x41722a621b64a7d76e3b1e1648d6c78fd7457b50260fd9d158f37c8ffd9ebfb4");
        NodeModel ethereum = FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM);
        long chainId = Long.parseLong(ethereum.getChainId());
        Web3j node = Web3j.build(new HttpService(ServerSetting.map(ethereum.getUrl())));
        // One ETH (10^18 wei) covers the transfer plus its gas: 21000 × 5 gwei is 1.05×10^14 wei.
        MainScreen.faucet("chainId=" + chainId + "&address=" + sender.getAddress() + "&amount=1000000000000000000");
        // Nonce 0 assumes the sender has sent nothing before on this node; the transfer is 10^16
        // wei (0.01 ETH) at a 21000 gas limit, which is what a plain Ether transfer costs.
        RawTransaction tx = RawTransaction.createEtherTransaction(BigInteger.ZERO, BigInteger.valueOf(5_000_000_000L), BigInteger.valueOf(21000), address, BigInteger.TEN.pow(16));
        // Signing with the chain id gives an EIP-155 signature bound to this chain's id.
        String hash = node.ethSendRawTransaction(Numeric.toHexString(TransactionEncoder.signMessage(tx, chainId, sender))).send().getTransactionHash();

        screen.sheetAction(R.id.tv_history);
        Intent intent = shadowOf(screen.main).getNextStartedActivity();
        assertEquals(TxRecordActivity.class.getName(), intent.getComponent().getClassName());
        TxRecordActivity records = Robolectric.buildActivity(TxRecordActivity.class, intent).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_transaction);
        TestWallet.waitFor(() -> list.getAdapter().getItemCount() > 2);
        // Index 0 is expected to be the newest record, the one just sent.
        TransactionModel shown = ((com.ralvovel.functionx.adapter.TxRecordAdapter) list.getAdapter()).getData().get(0);
        assertEquals(hash, shown.getHash());
    }
}
