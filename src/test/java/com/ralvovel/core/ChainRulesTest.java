/*
 * Checks chain settings and the code chosen for each chain without any network:
 * FunctionxNodeConfig picks a node and chain id from the JSON that select stores,
 * TransationFactory returns a transaction class per coin, MsgType and MethodIdUtils name message
 * ids and contract calls, FxCoreTransation builds protobuf messages from FxData, and generated
 * protobuf classes load their descriptors. The config is one instance, yet its answers follow each
 * later select, so it reads the stored choice on each call.
 */
package com.ralvovel.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.bitcoin.BitcoinjTransation;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.EthereumTransation;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract;
import com.ralvovel.core.ethereum.contract.FuncitonxSwapContract;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.fxcore.FxCoreTransation;
import com.ralvovel.core.model.FxData;
import com.ralvovel.core.tron.TronTransation;
import com.ralvovel.functionx.utils.MethodIdUtils;

import java.math.BigInteger;

import org.bitcoinj.params.TestNet3Params;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cosmos.base.tendermint.v1beta1.Query;
import tendermint.p2p.Types;

/**
 * The rules the chain jobs rest on: which network and node a chain uses, which code serves it,
 * what a message id means, and that the kept generated schemas load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChainRulesTest {

    private static void select(String json) {
        // The JSON maps a coin key such as "ethereum" to a ServiceChainType number;
        // FunctionxNodeConfig reads its choice from here.
        PreferencesUtil.saveStringData(BaseApplication.getContext(), FunctionxNodeConfig.KEY_CHAIN_SELECT, json);
    }

    @Test
    public void selectedNetworkDecidesNodeChainIdAndAddressRules() {
        FunctionxNodeConfig config = FunctionxNodeConfig.getInstance();
        // With nothing selected, Ethereum uses mainnet with chain id "1", while FX_DEX defaults to
        // its testnet.
        assertEquals(ServiceChainType.ETHEREUM_MAIN.getChainType(), config.getNodeChainType(Coin.ETHEREUM));
        assertEquals(ServiceChainType.FX_DEX_TESTNET.getChainType(), config.getNodeChainType(Coin.FX_DEX));
        assertEquals("1", config.getNodeConfig(Coin.ETHEREUM).getChainId());

        // a stored number of another chain's network is not taken
        select("{\"ethereum\":" + ServiceChainType.POLYGON_MAIN.getChainType() + "}");
        assertEquals(ServiceChainType.ETHEREUM_MAIN.getChainType(), config.getNodeChainType(Coin.ETHEREUM));

        // One JSON object switches both coins: Ethereum to "Ethereum Testnet" with chain id "5",
        // and Bitcoin to TestNet3.
        select("{\"ethereum\":" + ServiceChainType.ETHEREUM_TESTNET.getChainType() + ",\"bitcoin\":" + ServiceChainType.BITCOIN_TESTNET.getChainType() + "}");
        assertEquals("Ethereum Testnet", config.getNodeConfig(Coin.ETHEREUM).getName());
        assertEquals("5", config.getNodeConfig(Coin.ETHEREUM).getChainId());
        assertFalse(config.isEthereumMain());
        assertEquals(TestNet3Params.get(), config.getNetworkParameters());
        // A "bc1" mainnet address is rejected once Bitcoin is on testnet.
        assertFalse(Coin.isValidAddress(Coin.BITCOIN, "bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu"));
        // Lookup by display name and coin id gives the same testnet entry.
        assertEquals(ServiceChainType.BITCOIN_TESTNET, ServiceChainType.getChainType("Bitcoin Testnet", Coin.BITCOIN.getId()));
    }

    @Test
    public void eachChainFamilyHasItsTransactionCode() {
        TransationFactory factory = TransationFactory.getInstance();
        assertTrue(factory.createTransationFactory(Coin.FX_DEX) instanceof FxCoreTransation);
        assertTrue(factory.createTransationFactory(Coin.FX_RALVOVEL) instanceof FxCoreTransation);
        // AVAX_C is served by the Ethereum transaction code.
        assertTrue(factory.createTransationFactory(Coin.AVAX_C) instanceof EthereumTransation);
        assertTrue(factory.createTransationFactory(Coin.TRON) instanceof TronTransation);
        assertTrue(factory.createTransationFactory(Coin.BITCOIN) instanceof BitcoinjTransation);
        // A lookup by name resolves "SMARTCHAIN" and returns null for a name the app has no coin
        // for.
        assertEquals(Coin.BINANCE_SMART_CHAIN, Coin.getCoin("SMARTCHAIN"));
        assertEquals(null, Coin.getCoin("dogecoin"));
    }

    @Test
    public void messageIdsNameTheirTypes() {
        // getMethodId takes either a message type URL or a hex selector, and the uppercase "0X"
        // prefix still matches APPROVE.
        assertEquals(MsgType.MSG_DELEGATE, MsgType.getMethodId("/cosmos.staking.v1beta1.MsgDelegate"));
        assertEquals(MsgType.APPROVE, MsgType.getMethodId("0X095EA7B3"));
        // An unknown selector gives UNKNOWN, while null means a plain TRANSFER.
        assertEquals(MsgType.UNKNOWN, MsgType.getMethodId("0xdeadbeef"));
        assertEquals(MsgType.TRANSFER, MsgType.getMethodId(null));
        assertTrue(MsgType.MSG_SNED_TO_ETH.isCorssChain());
        assertFalse(MsgType.MSG_DELEGATE.isCorssChain());
        // The path of a type maps back to that same type.
        assertEquals(MsgType.MSG_UNDELEGATE, MsgType.getMethodId(MsgType.MSG_UNDELEGATE.getPath()));
        // the contract calls the app sends, named as their result dialogs name them
        String to = "0x742d35cc6634c0532925a3b844bc454e4438f44e";
        assertEquals("Transfer NFT", MethodIdUtils.buildMethodId(ERC20Contract.transferFromToAbi(to, to, BigInteger.ONE)));
        assertEquals("Stake", MethodIdUtils.buildMethodId(FuncitonxStakingContract.stackeToAbi(BigInteger.TEN)));
        assertEquals("Redeem", MethodIdUtils.buildMethodId(FuncitonxStakingContract.withdrawStakeToAbi(BigInteger.TEN)));
        assertEquals("Swap", MethodIdUtils.buildMethodId(FuncitonxSwapContract.transferAndCallToAbi(to, BigInteger.TEN)));

        FxData fxData = new FxData();
        fxData.setMsgType(MsgType.MSG_VOTE);
        fxData.setProposal_id("12");
        fxData.setOption("yes");
        FunctionXTransationData data = new FunctionXTransationData();
        data.setFromAddress("fx1voter");
        data.setFxData(fxData);
        // getMessage builds the protobuf message for the type in fxData: proposal id "12" becomes
        // 12L and option "yes" becomes VOTE_OPTION_YES.
        cosmos.gov.v1beta1.Tx.MsgVote vote = (cosmos.gov.v1beta1.Tx.MsgVote) new FxCoreTransation(Coin.FX_COIN).getMessage(data);
        assertEquals(cosmos.gov.v1beta1.Gov.VoteOption.VOTE_OPTION_YES, vote.getOption());
        assertEquals(12L, vote.getProposalId());
        fxData.setMsgType(MsgType.MSG_CREAT_ORDER);
        // getMessage is expected to throw IllegalArgumentException naming the type; the
        // AssertionError is not caught by this catch, so the test fails if nothing is thrown.
        try {
            new FxCoreTransation(Coin.FX_DEX).getMessage(data);
            throw new AssertionError("a dex order has no message here");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("MSG_CREAT_ORDER"));
        }
    }

    @Test
    public void keptGeneratedSchemasLoadAndLink() throws Exception {
        // findMessageTypeByName returns null when the file lacks that message, so each
        // assertNotNull shows the named type is present.
        assertNotNull(Types.getDescriptor().findMessageTypeByName("DefaultNodeInfo"));
        assertNotNull(ethermint.intrarelayer.v1.Genesis.getDescriptor().findMessageTypeByName("GenesisState"));
        assertNotNull(cosmos.auth.v1beta1.Genesis.getDescriptor());
        assertNotNull(tendermint.types.Params.getDescriptor());
        assertNotNull(fx.gravity.v1.Batch.getDescriptor());
        assertNotNull(fx.dex.Genesis.getDescriptor().findMessageTypeByName("GenesisState"));
        assertNotNull(fx.oracle.QueryGrpc.getServiceDescriptor());
        assertNotNull(com.google.protobuf.AnyProto2.getDescriptor());
        // A round trip through bytes keeps the nested network field, which shows the cosmos and
        // tendermint classes link together.
        Query.GetNodeInfoResponse response = Query.GetNodeInfoResponse.newBuilder()
                .setDefaultNodeInfo(Types.DefaultNodeInfo.newBuilder().setNetwork("fxcore")).build();
        assertEquals("fxcore", Query.GetNodeInfoResponse.parseFrom(response.toByteArray()).getDefaultNodeInfo().getNetwork());
    }
}
