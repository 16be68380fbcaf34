package com.ralvovel.core.tron;

import static org.junit.Assert.assertEquals;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.core.factory.TransationResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

import standin.StandIns;
import standin.TronNode;

/**
 * TronTransation against the Tron node stand-in (through the server setting): the node builds the
 * transfer, the app signs it, the node checks the signature and moves the TRX, charging the new
 * account's creation; a transfer signed by another key is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TronNodeTest {

    @After
    public void tearDown() {
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    @Test
    public void signedTransferMovesTheTrx() throws Exception {
        try (StandIns standIns = StandIns.start(0, 0).pointAppHere()) {
            ECKeyPair key = Keys.createEcKeyPair();
            String from = TronNode.base58("41" + Keys.getAddress(key));
            String to = TronNode.base58("41" + Keys.getAddress(Keys.createEcKeyPair()));
            standIns.router.fund("tron:" + from + ":100000000");
            TronTransationData data = new TronTransationData();
            data.setTronTranserType(TronTranserType.TRANSFER);
            data.setFrom(from);
            data.setTo(to);
            data.setAmount("2000000");

            data.setPrivateKey(Numeric.toHexStringNoPrefix(Keys.createEcKeyPair().getPrivateKey()));
            TronTransation tron = new TronTransation();
            assertEquals(Integer.valueOf(-1), tron.sendTransation(data).getCode());

            data.setPrivateKey(Numeric.toHexStringNoPrefix(key.getPrivateKey()));
            TransationResult result = tron.sendTransation(data);
            assertEquals(Integer.valueOf(0), result.getCode());
            assertEquals("2000000", tron.getBalance(to));
            assertEquals(String.valueOf(100000000 - 2000000 - 1100000), tron.getBalance(from));
            // the transaction's result as the send screen polls for it
            assertEquals(1, TronService.getInstance().getTransactionById(result.getHash()).getRet(0).getContractRet().getNumber());
        }
    }
}
