/*
 * Runs BitcoinjTransation against the Bitcoin API of StandIns. Each test funds a fresh address
 * with unspent outputs, then has the app sign and send a payment. It reads balances back through
 * the same object to see what was spent and what came back as change. Both tests use mainnet
 * addresses and set main on the data.
 */
package com.ralvovel.core.bitcoin;

import static org.junit.Assert.assertEquals;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.core.factory.TransationResult;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.script.Script;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIns;

/**
 * BitcoinjTransation against the Bitcoin API stand-in (through the server setting): a payment
 * signed over the sender's unspent outputs is checked and applied, and the change and the fee
 * come out right; a second payment spends the change output.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BitcoinNodeTest {

    /**
     * Clears the functionx.server and functionx.grpc properties after each test so the next one
     * does not start with them set.
     */
    @After
    public void tearDown() {
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    @Test
    public void paymentsSpendTheSendersOutputs() throws Exception {
        // StandIns is closed by try-with-resources when the block ends.
        try (StandIns standIns = StandIns.start(0, 0).pointAppHere()) {
            ECKey key = new ECKey();
            String from = Address.fromKey(MainNetParams.get(), key, Script.ScriptType.P2WPKH).toString();
            String to = Address.fromKey(MainNetParams.get(), new ECKey(), Script.ScriptType.P2PKH).toString();
            // fund takes chain, address and amount joined by colons; here one 100000-satoshi
            // output.
            standIns.router.fund("bitcoin:" + from + ":100000");
            BitcoinTransationData data = new BitcoinTransationData();
            data.setFromAddress(from);
            data.setToAddress(to);
            data.setAmount("60000");
            data.setFee("2000");
            data.setMain(true);
            data.setPrivateKey(key.getPrivateKeyAsHex());
            BitcoinjTransation bitcoin = new BitcoinjTransation();
            TransationResult result = bitcoin.sendTransation(data);
            assertEquals(Integer.valueOf(0), result.getCode());
            assertEquals("60000", bitcoin.getBalance(to));
            // 100000 minus 60000 paid minus the 2000 fee leaves 38000 change.
            assertEquals("38000", bitcoin.getBalance(from));

            data.setAmount("30000");
            // The sender now holds only the 38000 change: minus 30000 and 2000 fee leaves 6000,
            // and the recipient has 60000 plus 30000.
            assertEquals(Integer.valueOf(0), bitcoin.sendTransation(data).getCode());
            assertEquals("90000", bitcoin.getBalance(to));
            assertEquals("6000", bitcoin.getBalance(from));
        }
    }

    @Test
    public void paymentSpendsTwoOutputsFromLegacyAndSegwitAddresses() throws Exception {
        try (StandIns standIns = StandIns.start(0, 0).pointAppHere()) {
            // Runs once for a legacy and once for a native SegWit sender, each with new keys,
            // inside the same StandIns.
            for (Script.ScriptType type : new Script.ScriptType[]{Script.ScriptType.P2PKH, Script.ScriptType.P2WPKH}) {
                ECKey key = new ECKey();
                String from = Address.fromKey(MainNetParams.get(), key, type).toString();
                String to = Address.fromKey(MainNetParams.get(), new ECKey(), Script.ScriptType.P2PKH).toString();
                // Two separate 50000 outputs, so 60000 plus the fee needs both inputs; 100000
                // minus 62000 leaves 38000.
                standIns.router.fund("bitcoin:" + from + ":50000");
                standIns.router.fund("bitcoin:" + from + ":50000");
                BitcoinTransationData data = new BitcoinTransationData();
                data.setFromAddress(from);
                data.setToAddress(to);
                data.setAmount("60000");
                data.setFee("2000");
                data.setMain(true);
                data.setPrivateKey(key.getPrivateKeyAsHex());
                BitcoinjTransation bitcoin = new BitcoinjTransation();
                assertEquals(Integer.valueOf(0), bitcoin.sendTransation(data).getCode());
                assertEquals("60000", bitcoin.getBalance(to));
                assertEquals("38000", bitcoin.getBalance(from));
            }
        }
    }
}
