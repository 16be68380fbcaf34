/*
 * Wraps a deployed contract for use through web3j and builds call data for its transferOut
 * function. Each static load factory calls the matching protected constructor. That constructor
 * hands a fixed compiled bytecode string, the contract address, either credentials or a
 * transaction manager, and gas settings to the web3j Contract base class. transferOutToAbi needs
 * no instance: it ABI-encodes a transferOut call with an expiry taken from the system clock and
 * returns the hex string for the caller to send.
 */
package com.ralvovel.core.ethereum.contract;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.abi.datatypes.generated.Uint64;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.tx.Contract;
import org.web3j.tx.TransactionManager;
import org.web3j.tx.gas.ContractGasProvider;

/**
 * Needed because the parameter list in transferOutToAbi is built as a list of raw Type.
 */
@SuppressWarnings("rawtypes")
public class BinanceSmartChainContract extends Contract {

    /**
     * The name of the function whose four-byte selector starts the encoded call data.
     */
    public static final String FUNC_TRANSFER_OUT = "transferOut";
    public static final String TOKEN_HUB = "0x0000000000000000000000000000000000001004";

    /**
     * This deprecated form takes a fixed gas price and gas limit, while the ContractGasProvider
     * overloads supply both through a provider.
     */
    @Deprecated
    protected BinanceSmartChainContract(String contractAddress, Web3j web3j, Credentials credentials,
                                        BigInteger gasPrice, BigInteger gasLimit) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    /**
     * With Credentials, the base class signs the transactions it sends with that key; every
     * constructor passes the same bytecode string.
     */
    protected BinanceSmartChainContract(String contractAddress, Web3j web3j, Credentials credentials,
                                        ContractGasProvider contractGasProvider) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, credentials, contractGasProvider);
    }

    @Deprecated
    protected BinanceSmartChainContract(String contractAddress, Web3j web3j,
                                        TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    /**
     * The TransactionManager form lets the caller decide how transactions are signed and sent.
     */
    protected BinanceSmartChainContract(String contractAddress, Web3j web3j,
                                        TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, transactionManager, contractGasProvider);
    }

    /**
     * load only wraps an address that already exists; nothing is deployed or checked on chain
     * here.
     */
    @Deprecated
    public static BinanceSmartChainContract load(String contractAddress, Web3j web3j, Credentials credentials,
                                                 BigInteger gasPrice, BigInteger gasLimit) {
        return new BinanceSmartChainContract(contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    @Deprecated
    public static BinanceSmartChainContract load(String contractAddress, Web3j web3j,
                                                 TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        return new BinanceSmartChainContract(contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    public static BinanceSmartChainContract load(String contractAddress, Web3j web3j, Credentials credentials,
                                                 ContractGasProvider contractGasProvider) {
        return new BinanceSmartChainContract(contractAddress, web3j, credentials, contractGasProvider);
    }

    public static BinanceSmartChainContract load(String contractAddress, Web3j web3j,
                                                 TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        return new BinanceSmartChainContract(contractAddress, web3j, transactionManager, contractGasProvider);
    }

    /**
     * Encodes its arguments in this order: contract address, recipient, amount as an unsigned
     * 256-bit value, then a 64-bit expiry in epoch seconds.
     */
    public static String transferOutToAbi(String contractAddr, String recipient, BigInteger amount) {
        // Expiry three days from now, in epoch seconds
        long expireTime = (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(72)) / 1000;
        // Example: at 1,000,000,000,500 ms now, adding 259,200,000 ms gives 1,000,259,200,500, and
        // dividing by 1000 gives 1,000,259,200 seconds, since integer division drops the leftover
        // milliseconds. The empty output list declares no return values to decode.
        final Function function = new Function(FUNC_TRANSFER_OUT,
                Arrays.<Type>asList(new Address(contractAddr),
                        new Address(recipient),
                        new Uint256(amount),
                        new Uint64(expireTime)),
                Collections.emptyList());
        // The result is 0x followed by the four-byte selector and four 32-byte words, because all
        // four types are static, so 132 bytes or 264 hex digits.
        return FunctionEncoder.encode(function);
    }
}
