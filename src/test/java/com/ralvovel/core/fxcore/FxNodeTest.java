/*
 * Runs FxCoreTransation against the f(x) gRPC node of StandIns. A delegation is priced with
 * getFee, its gas limit and price are copied into the data, and it is signed and sent. The
 * delegator's balance and the ledger's delegation record are then checked. A second test lists
 * token pairs across more than one page. Cached clients are cleared around each test.
 */
package com.ralvovel.core.fxcore;

import static org.junit.Assert.assertEquals;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.model.Gas;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;

import io.functionx.acc.AccKey;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.core.ECKey;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIns;

/**
 * FxCoreTransation against the f(x) gRPC node stand-in (through the server setting): the fee
 * comes from the node's simulation and gas price, a signed delegation is taken, and the coins and
 * the fee leave the delegator's balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FxNodeTest {

    /**
     * Runs before and after each test: clientMap is static, and clearing it with the properties
     * makes each test build its clients from its own settings.
     */
    @Before
    @After
    public void forgetClients() {
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
        FxCoreTransation.clientMap.clear();
    }

    @Test
    public void delegatesWithTheNodesFee() throws Exception {
        try (StandIns standIns = StandIns.start(0, 0).pointAppHere()) {
            String privateKey = new ECKey().getPrivateKeyAsHex();
            // The delegator is the f(x)-prefixed address of a fresh random key.
            String delegator = AccKey.fromPriKey(privateKey).getAddress(Coin.FX_COIN.getHrp());
            BigInteger start = new BigInteger("10000000000000000000");
            standIns.router.fund("fxcore:" + delegator + ":" + start);
            // Whichever validator the ledger lists first.
            String validator = standIns.ledger.fx.validators.keySet().iterator().next();

            FxData fxData = new FxData();
            fxData.setMsgType(MsgType.MSG_DELEGATE);
            fxData.setValidatorAddress(validator);
            fxData.setAmount(new AmountModel("1000000000000000000", "FX"));
            FunctionXTransationData data = new FunctionXTransationData();
            data.setCoin(Coin.FX_COIN);
            data.setFromAddress(delegator);
            data.setFxData(fxData);
            data.setPrivateKey(privateKey);
            FxCoreTransation fx = new FxCoreTransation(Coin.FX_COIN);
            // getFee returns a Gas with the gas limit and price as strings; the price must equal
            // the ledger's minimum gas price.
            Gas gas = (Gas) fx.getFee(data);
            assertEquals(standIns.ledger.fx.minGasPrice.toString(), gas.getGasPrice());
            // Copied into the data so the send pays exactly the fee getFee quoted.
            data.setGasLimit(gas.getGasLimit());
            data.setGasPrice(gas.getGasPrice());

            TransationResult result = fx.sendTransation(data);
            assertEquals(Integer.valueOf(0), result.getCode());
            // Fee is gas limit times gas price; the 10000000000000000000 funded loses it plus the
            // 1000000000000000000 delegated.
            BigInteger fee = new BigInteger(gas.getGasLimit()).multiply(new BigInteger(gas.getGasPrice()));
            assertEquals(start.subtract(new BigInteger("1000000000000000000")).subtract(fee).toString(), fx.getBalance(delegator));
            // The ledger must hold the delegated amount for this delegator and validator.
            assertEquals(new BigInteger("1000000000000000000"), standIns.ledger.fx.delegation(delegator, validator).amount);
        }
    }

    @Test
    public void listsEveryTokenPair() throws Exception {
        try (StandIns standIns = StandIns.start(0, 0).pointAppHere()) {
            List<String> registered = new ArrayList<>();
            // more than the node's page of 100
            for (int i = 1; i <= 150; i++) {
                // The contract is i as 40 hex digits, e.g. i = 1 gives 0x, 39 zeros and 1.
                standIns.ledger.fx.tokenPairs.add(new String[]{String.format("0x%040x", i), "denom" + i});
                registered.add("denom" + i);
            }
            List<String> denoms = new ArrayList<>();
            new FxCoreTransation(Coin.FX_COIN).getClient().getQuerier().getTokenPairsList().forEach(pair -> denoms.add(pair.getDenom()));
            assertEquals(registered, denoms);
        }
    }
}
