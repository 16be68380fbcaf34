/*
 * Wraps an on-chain staking contract for web3j and picks per-network addresses and token symbols
 * from a singleton node config, where mainnet selects the first literal and any other network the
 * second. Instances come only from the static load overloads, since the constructors are
 * protected. Reads such as earned and rewardPart run as calls against the loaded address. Staking,
 * reward claiming and withdrawal are not sent from here: the static *ToAbi helpers only build hex
 * calldata, which a caller must place in a transaction it signs and sends to the matching contract
 * address.
 */
package com.ralvovel.core.ethereum.contract;

import com.ralvovel.core.FunctionxNodeConfig;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteCall;
import org.web3j.protocol.core.RemoteFunctionCall;
import org.web3j.tx.Contract;
import org.web3j.tx.TransactionManager;
import org.web3j.tx.gas.ContractGasProvider;

public class FuncitonxStakingContract extends Contract {
    /**
     * These strings are the contract function names hashed into each call's selector, so a
     * spelling change here changes the selector and the contract will not recognise the call. Of
     * these constants, only earned, rewardPart, stake, getReward and withdraw are used in this
     * class.
     */
    public static final String FUNC_EARNED = "earned";

    public static final String FUNC_END_TIME = "_endTime";

    public static final String FUNC_GET_REWARD = "getReward";

    public static final String FUNC_LAST_UPDATE_TIME = "_lastUpdateTime";

    public static final String FUNC_REWARD_END_TIME = "_getRewardEndTime";

    public static final String FUNC_REWARD_PART = "rewardPart";

    public static final String FUNC_REWARD_PER_TOKEN = "rewardPerToken";

    public static final String FUNC_REWARD_PER_TOKEN_STORED = "_rewardPerTokenStored";

    public static final String FUNC_REWARD_RATE = "_rewardRate";

    public static final String FUNC_STACKE = "stake";

    public static final String FUNC_START_TIME = "_startTime";

    public static final String FUNC_SUPPLY = "_supply";

    public static final String FUNC_WITHDRAW = "withdraw";

    /**
     * Re-reads the network flag on every call, so switching the config between mainnet and another
     * network changes the address returned without reloading this class.
     */
    public static String getFxStackingContract() {
        return FunctionxNodeConfig.getInstance().isEthereumMain()
                ? "0x8fb0FCbE3B8F3183E192B1071EE4AB3ab9588332" : "0x72A09784F5CbAa41cDb6643a8e126269470b5f8d";
    }

    public static String getNpxsStackingContract() {
        return FunctionxNodeConfig.getInstance().isEthereumMain()
                ? "0x4a66c80dd463dbd5f04ea1dc44316cb5df61417a" : "0x2c764d7FD5ee546FeDe4c65fe327a1b0Aa733B88";
    }

    public static String getFxSymbol() {
        // Same symbol on every network
        FunctionxNodeConfig.getInstance().isEthereumMain();
        return "FX";
    }

    /**
     * Mainnet yields "RALVOVEL" and any other network yields "XS".
     */
    public static String getNpxsSymbol() {
        return FunctionxNodeConfig.getInstance().isEthereumMain() ? "RALVOVEL" : "XS";
    }

    @Deprecated
    protected FuncitonxStakingContract(String contractAddress, Web3j web3j,
            Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        // The bytecode string goes to the web3j Contract base together with the address, web3j
        // client, signer and fixed gas price and limit.
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    /**
     * Same as the constructor above, except gas comes from a ContractGasProvider that can choose a
     * price and limit for each function.
     */
    protected FuncitonxStakingContract(String contractAddress, Web3j web3j,
            Credentials credentials, ContractGasProvider contractGasProvider) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, credentials, contractGasProvider);
    }

    @Deprecated
    protected FuncitonxStakingContract(String contractAddress, Web3j web3j,
            TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    /**
     * A TransactionManager replaces Credentials here, so signing and nonces are handled by that
     * manager.
     */
    protected FuncitonxStakingContract(String contractAddress, Web3j web3j,
            TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, transactionManager, contractGasProvider);
    }

    @Deprecated
    public static FuncitonxStakingContract load(String contractAddress, Web3j web3j,
            Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        return new FuncitonxStakingContract(contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    @Deprecated
    public static FuncitonxStakingContract load(String contractAddress, Web3j web3j,
            TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        return new FuncitonxStakingContract(contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    /**
     * The address is not checked here, so a wrong or empty address only fails once a call reaches
     * the node.
     */
    public static FuncitonxStakingContract load(String contractAddress, Web3j web3j,
            Credentials credentials, ContractGasProvider contractGasProvider) {
        return new FuncitonxStakingContract(contractAddress, web3j, credentials, contractGasProvider);
    }

    public static FuncitonxStakingContract load(String contractAddress, Web3j web3j,
                                                TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        return new FuncitonxStakingContract(contractAddress, web3j, transactionManager, contractGasProvider);
    }

    /**
     * Read-only call that passes the account as an ABI address and decodes the one uint256 result
     * into a BigInteger.
     */
    public RemoteCall<BigInteger> earned(String account) {
        Function function = new Function(FUNC_EARNED,
                Arrays.<Type>asList(new org.web3j.abi.datatypes.Address(account)),
                Arrays.<TypeReference<?>>asList(new TypeReference<Uint256>() {}));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * The two uint256 values come back as raw web3j Types, in the order declared, so callers must
     * index and convert them; a change to the declared outputs shifts what each index holds.
     */
    public RemoteFunctionCall<List<Type>> rewardPart(String account) {
        Function function = new Function(FUNC_REWARD_PART,
                Arrays.<Type>asList(new org.web3j.abi.datatypes.Address(account)),
                Arrays.<TypeReference<?>>asList(new TypeReference<Uint256>() {}, new TypeReference<Uint256>() {}));
        return executeRemoteCallMultipleValueReturn(function);
    }

    /**
     * Returns "0x" plus the 4-byte selector of stake(uint256) and the amount padded to 32 bytes,
     * for 74 hex characters in all. web3j rejects a negative amount, or one wider than 256 bits,
     * while building the Uint256.
     */
    public static String stackeToAbi(BigInteger amount) {
        final Function function = new Function(
                FUNC_STACKE,
                Arrays.<Type>asList(new org.web3j.abi.datatypes.generated.Uint256(amount)),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }

    /**
     * Takes no arguments, so the calldata is the selector alone: "0x" plus 8 hex characters.
     */
    public static String getRewardToAbi() {
        final Function function = new Function(
                FUNC_GET_REWARD,
                Arrays.<Type>asList(),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }

    /**
     * Encodes withdraw(uint256) the same way stake is encoded. Whether the amount fits the
     * caller's staked balance is left to the contract when the transaction executes.
     */
    public static String withdrawStakeToAbi(BigInteger _amount) {
        final Function function = new Function(
                FUNC_WITHDRAW,
                Arrays.<Type>asList(new org.web3j.abi.datatypes.generated.Uint256(_amount)),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }
}
