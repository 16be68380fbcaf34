/*
 * Wraps a deployed swap contract for web3j and builds call data for its transferAndCall entry
 * point. A static getter picks the contract address from the shared node configuration's
 * main-network flag. The load factories bind the wrapper to an existing address through one of
 * four constructor forms. transferAndCallToAbi needs no node connection: it turns a recipient and
 * an amount into hex call data that a caller then sends in its own transaction.
 */
package com.ralvovel.core.ethereum.contract;

import com.ralvovel.core.FunctionxNodeConfig;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.tx.Contract;
import org.web3j.tx.TransactionManager;
import org.web3j.tx.gas.ContractGasProvider;

/**
 * <p>合约操作方法就是调用 token 的 transferAndCall
 */
public class FuncitonxSwapContract extends Contract {
    /**
     * The function name is hashed together with the argument types into the 4-byte selector, so
     * its spelling and case must match the on-chain function exactly.
     */
    public static final String FUNC_TRANSFER_AND_CALL = "transferAndCall";

    /**
     * Reads the configuration singleton on every call, so a change to its main-network flag
     * changes the returned address; when the flag is false, the second address is returned.
     */
    public static String getFxSwapContract() {
        return FunctionxNodeConfig.getInstance().isEthereumMain() ? "0x5AE1b41D1598Ae6c3AD716eCf14f55cf301c3bD0" : "0x32Cac282752d86d260a88aeA596830CdBf12d2D1";
    }

    /**
     * Deprecated form that fixes one gas price and one gas limit for every transaction, instead of
     * taking a ContractGasProvider.
     */
    @Deprecated
    protected FuncitonxSwapContract(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        // The bytecode string is only held by the web3j base class; building the wrapper this way
        // binds it to contractAddress and sends no transaction.
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    /**
     * Preferred form: the provider supplies gas values for each call, and the credentials sign any
     * transactions the base class sends.
     */
    protected FuncitonxSwapContract(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider contractGasProvider) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, credentials, contractGasProvider);
    }

    /**
     * Variant for callers that supply their own TransactionManager, which decides how transactions
     * are signed and sent; gas values stay fixed.
     */
    @Deprecated
    protected FuncitonxSwapContract(String contractAddress, Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    protected FuncitonxSwapContract(String contractAddress, Web3j web3j, TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, transactionManager, contractGasProvider);
    }

    /**
     * Each load overload matches one constructor one to one, so callers outside the package can
     * build the wrapper even though the constructors are protected.
     */
    @Deprecated
    public static FuncitonxSwapContract load(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        return new FuncitonxSwapContract( contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    @Deprecated
    public static FuncitonxSwapContract load(String contractAddress, Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        return new FuncitonxSwapContract( contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    public static FuncitonxSwapContract load(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider contractGasProvider) {
        return new FuncitonxSwapContract( contractAddress, web3j, credentials, contractGasProvider);
    }

    public static FuncitonxSwapContract load(String contractAddress, Web3j web3j, TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        return new FuncitonxSwapContract( contractAddress, web3j, transactionManager, contractGasProvider);
    }
    /**
     * Encodes with ABI rules: a 4-byte selector, a 3-word head (address, amount, and the offset
     * 0x60 = 96 for the dynamic bytes), then a length word of 1 and one padded data word. That is
     * 4 + 5 × 32 = 164 bytes, returned as "0x" plus 328 hex characters. The data argument is
     * always a single zero byte.
     */
    public static String transferAndCallToAbi( String _recipient, BigInteger amount) {
        Function function = new Function(
                FUNC_TRANSFER_AND_CALL,
                Arrays.<Type>asList(new Address( _recipient),
                        new Uint256(amount),
                        new DynamicBytes(new byte[1])),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }
}
