/*
 * Wraps a collateral contract for web3j. Static helpers build hex call data for mint, deposit and
 * withdraw, which callers send in their own transactions. Instance methods run read-only calls for
 * loan data, user information, APY, minimum ratio and converted value, and they decode the
 * results. Those instance methods need a wrapper from a load factory bound to a contract address;
 * the static encoders need no node connection. Amounts reach deposit, withdraw and effectiveValue
 * as decimal strings parsed by BigInteger, so a non-numeric string throws NumberFormatException
 * before anything is encoded or sent.
 */
package com.ralvovel.core.ethereum.contract;

import com.ralvovel.common.utils.ByteUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.utils.AddressUtil;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Bytes32;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteCall;
import org.web3j.tx.Contract;
import org.web3j.tx.TransactionManager;
import org.web3j.tx.gas.ContractGasProvider;

public class FunctionxCollateralContract extends Contract {
    /**
     * Each FUNC_ value is hashed into a selector with the argument types, so it must match the
     * on-chain name exactly, including case, as with "APY".
     */
    public static final String FUNC_WITHDRAW = "withdraw";

    public static final String FUNC_DEPOSIT = "deposit";

    public static final String FUNC_MINT = "mint";
    public static final String FUNC_GET_APY = "APY";
    public static final String FUNC_GET_INFO_MATION = "getInformation";
    public static final String FUNC_GET_LOAN = "getLoan";
    public static final String FUNC_MIN_CRATIO = "minCratio";
    public static final String FUNC_EFFECTIVE_VALUE = "effectiveValue";

    /**
     * A single fixed address that, unlike the swap contract's getter, does not depend on the
     * network flag in the node configuration.
     */
    public final static String COLLATERAL_DAI_CONTRACT = "0xc599BAA3534DdE0155e88248Eaa35fb02b9B6D1b";

    /**
     * Deprecated form with a fixed gas price and gas limit; the bytecode passed to the base class
     * is not sent when wrapping an existing address.
     */
    @Deprecated
    protected FunctionxCollateralContract(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    protected FunctionxCollateralContract(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider contractGasProvider) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, credentials, contractGasProvider);
    }

    @Deprecated
    protected FunctionxCollateralContract(String contractAddress, Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    /**
     * Variant that takes a caller-supplied TransactionManager, which controls signing and sending,
     * with gas values taken from the provider.
     */
    protected FunctionxCollateralContract(String contractAddress, Web3j web3j, TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029",
                contractAddress, web3j, transactionManager, contractGasProvider);
    }

    /**
     * Each load overload forwards to the matching protected constructor; the instance read methods
     * below need a wrapper created this way.
     */
    @Deprecated
    public static FunctionxCollateralContract load(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        return new FunctionxCollateralContract( contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    @Deprecated
    public static FunctionxCollateralContract load(String contractAddress, Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        return new FunctionxCollateralContract( contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    public static FunctionxCollateralContract load(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider contractGasProvider) {
        return new FunctionxCollateralContract( contractAddress, web3j, credentials, contractGasProvider);
    }

    public static FunctionxCollateralContract load(String contractAddress, Web3j web3j, TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        return new FunctionxCollateralContract( contractAddress, web3j, transactionManager, contractGasProvider);
    }

    /**
     * Two static arguments give a 4-byte selector plus 2 × 32-byte words, so 68 bytes, or "0x"
     * followed by 136 hex characters.
     */
    public static String mintToAbi(String account, BigInteger amount) {
        Function function = new Function(
                FUNC_MINT,
                Arrays.<Type>asList(new Address(account),
                        new Uint256(amount)),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }

    /**
     * Runs an eth_call, which spends no gas and sends no transaction. It decodes the reply in
     * declared order: index 0 is an Address and indexes 1 and 2 are Uint256. Callers cast the raw
     * Type elements themselves.
     */
    public RemoteCall<List<Type>> getLoan(String account) {
        final Function function = new Function(FUNC_GET_LOAN,
                Arrays.<Type>asList(new Address(account)),
                Arrays.asList(new TypeReference<Address>() {}, new TypeReference<Uint256>() {},new TypeReference<Uint256>() {}));
        return executeRemoteCallMultipleValueReturn(function);
    }

    /**
     * The Java name differs from the on-chain name it calls, getInformation; the reply decodes to
     * three Uint256 values in the contract's return order.
     */
    public RemoteCall<List<Type>> getUserinformation(String account) {
        final Function function = new Function(FUNC_GET_INFO_MATION,
                Arrays.<Type>asList(new Address(account)),
                Arrays.asList(new TypeReference<Uint256>() {}, new TypeReference<Uint256>() {},new TypeReference<Uint256>() {}));
        return executeRemoteCallMultipleValueReturn(function);
    }

    /**
     * Takes no arguments and converts the single Uint256 result to a BigInteger through the base
     * class's single-value helper.
     */
    public RemoteCall<BigInteger> getApy() {
        final Function function = new Function(FUNC_GET_APY,
                Arrays.<Type>asList(),
                Arrays.asList(new TypeReference<Uint256>() {}));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    public RemoteCall<BigInteger> minCratio() {
        final Function function = new Function(FUNC_MIN_CRATIO,
                Arrays.<Type>asList(),
                Arrays.asList(new TypeReference<Uint256>() {}));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * Both currency keys go into Bytes32, which requires arrays of exactly 32 bytes. sourceAmount
     * must be a decimal integer string, since it is parsed by new BigInteger before the call.
     */
    public RemoteCall<BigInteger> effectiveValue(byte[] sourceCurrencyKey, String sourceAmount, byte[] destinationCurrencyKey) {
        final Function function = new Function(FUNC_EFFECTIVE_VALUE,
                Arrays.<Type>asList(new Bytes32(sourceCurrencyKey), new Uint256(new BigInteger(sourceAmount)), new Bytes32(destinationCurrencyKey)),
                Arrays.asList(new TypeReference<Uint256>() {}));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * Four static arguments give 4 + 4 × 32 = 132 bytes of call data. The Uint256 output reference
     * does not affect the encoded string, because encoding uses only the name and the inputs.
     */
    public static String depositToAbi( String borrower, String amount, String _destination, Coin targetIBC) {
        // Only FX_COIN and FX_RALVOVEL set this value. For any other coin it stays null when handed
        // to Bytes32, so callers must pass one of those two.
        byte[] byte32AddressTarget = null;
        // Compared by reference, so targetIBC must be the very same constant object for a branch
        // to match.
        if (targetIBC ==  Coin.FX_COIN) {
            byte32AddressTarget = ByteUtils.hexStringToByteArray("0000000000000000000000000000000000000000000000000000000000000000");
        } else if (targetIBC == Coin.FX_RALVOVEL) {
            // The text label is converted by ByteUtils into the byte-array form that Bytes32
            // receives as the fourth argument.
            byte32AddressTarget = ByteUtils.strToByte32("pay/transfer/channel-0");
        }

        Function function = new Function(
                FUNC_DEPOSIT,
                Arrays.<Type>asList(new Address( borrower),
                        new Uint256(new BigInteger(amount)),
                        new Bytes32(AddressUtil.formatAddressToByte(_destination)),
                        new Bytes32(byte32AddressTarget)),
                Arrays.<TypeReference<?>>asList(new TypeReference<Uint256>() {}));
        return FunctionEncoder.encode(function);
    }

    /**
     * The amount string is parsed as decimal; with two static arguments the result is 68 bytes of
     * call data, and the output reference does not affect it.
     */
    public static String withdrawToAbi(String address, String amount) {
        Function function = new Function(FUNC_WITHDRAW,
                Arrays.<Type>asList(new Address(address),
                        new Uint256(new BigInteger(amount))),
                Arrays.asList(new TypeReference<Uint256>() {}));
        return FunctionEncoder.encode(function);
    }
}
