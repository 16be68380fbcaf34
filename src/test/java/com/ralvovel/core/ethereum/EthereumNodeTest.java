/*
 * Sends two signed transfers from a fresh funded key through EthereumService to the EVM node of
 * StandIns, first legacy, then EIP-1559. Gas price and gas limit come from the node before
 * signing. It checks the recipient's balance, the sender's balance after both fees, and the final
 * nonce.
 */
package com.ralvovel.core.ethereum;

import static org.junit.Assert.assertEquals;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.TransationResult;

import java.math.BigInteger;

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
 * EthereumService against the EVM node stand-in (reached through the server setting): a signed
 * transfer, legacy and EIP-1559, is taken, mined and moves the balances, fee included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EthereumNodeTest {

    /**
     * Clears the server properties after the test so the next one does not start with them set.
     */
    @After
    public void tearDown() {
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    @Test
    public void signedTransfersMoveTheBalances() throws Exception {
        try (StandIns standIns = StandIns.start(0, 0).pointAppHere()) {
            EthereumService eth = new EthereumService(Coin.ETHEREUM);
            Credentials from = Credentials.create(Keys.createEcKeyPair());
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            BigInteger start = new BigInteger("1000000000000000000");
            // For EVM chains the fund key starts with the chain id the service reports;
            // 1000000000000000000 wei is one ether.
            standIns.router.fund(eth.getChainId() + ":" + from.getAddress() + ":" + start);

            BigInteger value = new BigInteger("100000000000000000");
            BigInteger gasPrice = eth.getGasPrice();
            EthereumTransationData data = new EthereumTransationData();
            data.setFromAddress(from.getAddress());
            data.setToAddress(to);
            data.setValue(value.toString());
            // Gas limit is the node's estimate for this transfer with empty data.
            data.setGasLimit(eth.estimateGas(from.getAddress(), to, value, "").toString());
            data.setGasPrice(gasPrice.toString());
            data.setPrivateKey(Numeric.toHexStringNoPrefix(from.getEcKeyPair().getPrivateKey()));
            TransationResult legacy = eth.sendRawTransaction(eth.SignTransaction(data).getHash());
            assertEquals(Integer.valueOf(0), legacy.getCode());
            assertEquals("0x1", eth.getTransactionReceipt(legacy.getHash()).getStatus());

            // The nonce is cleared before signing again; the final nonce of 2 shows each transfer
            // took its own.
            data.setNonce(null);
            data.setPriorityFee("1000000000");
            data.setGasPrice(gasPrice.multiply(BigInteger.valueOf(2)).toString());
            TransationResult typed = eth.sendRawTransaction(eth.SignTransaction(data).getHash());
            assertEquals(Integer.valueOf(0), typed.getCode());

            assertEquals(value.multiply(BigInteger.valueOf(2)), eth.getEthBalance(to));
            // Each transfer uses 21000 gas: the first at gasPrice, the second at gasPrice plus the
            // 1 gwei tip, which stays within its cap of twice gasPrice whenever gasPrice is at
            // least 1 gwei.
            BigInteger fees = gasPrice.multiply(BigInteger.valueOf(21000)).add(gasPrice.add(new BigInteger("1000000000")).multiply(BigInteger.valueOf(21000)));
            assertEquals(start.subtract(value.multiply(BigInteger.valueOf(2))).subtract(fees), eth.getEthBalance(from.getAddress()));
            assertEquals(BigInteger.valueOf(2), eth.getNonce(from.getAddress()));
        }
    }
}
