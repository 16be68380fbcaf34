/*
 * Wraps one deployed contract for web3j. Read-only functions become web3j Function objects that
 * the inherited Contract helpers send as calls when the returned RemoteCall is sent; each decodes
 * the declared output types into either a BigInteger or a web3j ABI type. approve sends a real
 * transaction through the instance's transaction manager. The remaining state-changing operations
 * are static methods that only ABI-encode call data into a hex string, so the caller must put that
 * string into a transaction elsewhere. Instances come only from the two load factories, which bind
 * address, client, signer and gas provider.
 */
package com.ralvovel.core.ethereum.fxdefi;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Bytes32;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteCall;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.tx.Contract;
import org.web3j.tx.TransactionManager;
import org.web3j.tx.gas.ContractGasProvider;
import org.web3j.utils.Numeric;

/**
 * Raw Type appears in the List<Type> returned by remainingIssuableSynths; the annotation silences
 * those raw-type warnings.
 */
@SuppressWarnings("rawtypes")
public class FxDeFiContract extends Contract {
    /**
     * Both load methods hand this to the parent as the contract binary; no method in this class
     * deploys.
     */
    private static final String BINARY = "Bin file was not provided";
    /**
     * These are the contract's function names as the ABI sees them; the four-byte selector is
     * hashed from name plus parameter types, so changing any spelling sends calls to a different
     * selector.
     */
    public static final String FUNC_ALLOWANCE = "allowance";
    public static final String FUNC_APPROVE = "approve";
    public static final String FUNC_COLLATERALINANDISSUEMAX = "collateralInAndIssueMax";
    public static final String FUNC_BURNSYNTHS = "burnSynths";
    public static final String FUNC_COLLATERALOUT = "collateralOut";
    public static final String FUNC_C0LLATERALIN = "collateralIn";
    public static final String FUNC_ISSUEMAXSYNTHS = "issueMaxSynths";
    public static final String FUNC_EXCHANGE = "exchange";
    public static final String FUNC_MAXSECSLEFTINWAITINGPERIOD = "maxSecsLeftInWaitingPeriod";
    public static final String FUNC_ALLCOLLATERAL = "allCollateral";
    public static final String FUNC_ALLCOLLATERALRATI0S = "allCollateralRatios";
    public static final String FUNC_AVAILABLECOLLATERALS = "availableCollaterals";
    public static final String FUNC_AVAILABLECURRENCYKEYS = "availableCurrencyKeys";
    public static final String FUNC_DEBTBALANCEOF = "debtBalanceOf";
    public static final String FUNC_LASTISSUEEVENT = "lastIssueEvent";
    public static final String FUNC_MINIMUMSTAKETIME = "minimumStakeTime";
    public static final String FUNC_CANBURNSYNTHS = "canBurnSynths";
    public static final String FUNC_COLLATERALISATIONRATIO = "collateralisationRatio";
    public static final String FUNC_REMAININGISSUABLESYNTHS = "remainingIssuableSynths";
    public static final String FUNC_COLLATERALOUTNEEDBURNED = "collateralOutNeedBurned";
    public static final String FUNC_BALANCEOF = "balanceOf";
    public static final String FUNC_CLAIMFEES = "claimFees";
    public static final String FUNC_EFFECTIVEVALUE = "effectiveValue";
    public static final String FUNC_FEEPERIODURATION = "feePeriodDuration";
    public static final String FUNC_FEESAVAILABLE = "feesAvailable";
    public static final String FUNC_GETLASTFEEWITHDRAWAL = "getLastFeeWithdrawal";
    public static final String FUNC_GETNEXTVESTINGENTRY = "getNextVestingEntry";
    public static final String FUNC_ISFEESCLAIMABLE = "isFeesClaimable";
    public static final String FUNC_RATEFORCURRENCY = "rateForCurrency";
    public static final String FUNC_RATESFORCURRENCIES = "ratesForCurrencies";
    public static final String FUNC_RECENFEEPERIODS = "recentFeePeriods";
    public static final String FUNC_VEST = "vest";


    /**
     * Constructors are protected so instances are created through load.
     */
    protected FxDeFiContract(String contractBinary, String contractAddress, Web3j web3j, TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        super(contractBinary, contractAddress, web3j, transactionManager, contractGasProvider);
    }

    protected FxDeFiContract(String contractBinary, String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider contractGasProvider) {
        super(contractBinary, contractAddress, web3j, credentials, contractGasProvider);
    }

    /**
     * With Credentials, the parent builds its own transaction manager that signs locally with that
     * key.
     */
    public static FxDeFiContract load(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider contractGasProvider) {
        return new FxDeFiContract(BINARY, contractAddress, web3j, credentials, contractGasProvider);
    }

    public static FxDeFiContract load(String contractAddress, Web3j web3j, TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        return new FxDeFiContract(BINARY, contractAddress, web3j, transactionManager, contractGasProvider);
    }

    /**
     * Encodes two addresses, asks for one uint256 and converts the decoded Uint256 to a
     * BigInteger; runs as a call, so no gas is spent and no state changes.
     */
    public RemoteCall<BigInteger> allowance(String address, String spender) {
        final Function function = new Function(FUNC_ALLOWANCE,
                Arrays.asList(new Address(address), new Address(spender)),
                Collections.singletonList(new TypeReference<Uint256>() {
                }));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * Output list is empty because the result is the transaction receipt rather than a decoded
     * return value.
     */
    public RemoteCall<TransactionReceipt> approve(String spender, BigInteger value) {
        final Function function = new Function(
                FUNC_APPROVE,
                Arrays.asList(new Address(spender), new Uint256(value)),
                Collections.emptyList());
        return executeRemoteCallTransaction(function);
    }

    /**
     * Static, so no contract instance or network is needed. The result is "0x", an eight-hex-digit
     * selector and one 64-hex-digit word per argument, so 2 + 8 + 2 × 64 = 138 characters here.
     */
    public static String collateralInAndIssueMax(String sAssetTokenAddress, BigInteger collateralIn) {
        final Function function = new Function(
                FUNC_COLLATERALINANDISSUEMAX,
                Arrays.asList(new Address(sAssetTokenAddress), new Uint256(collateralIn)),
                Collections.emptyList());
        return FunctionEncoder.encode(function);
    }


    /**
     * Same layout as collateralInAndIssueMax: an address word then a uint256 word, 138 characters
     * in total.
     */
    public static String burnSynths(String sAssetTokenAddress, BigInteger amountSynths) {
        final Function function = new Function(
                FUNC_BURNSYNTHS,
                Arrays.asList(new Address(sAssetTokenAddress), new Uint256(amountSynths)),
                Collections.emptyList());
        return FunctionEncoder.encode(function);
    }

    // No call data is built for collateralOut.
    public static final String collateralOut() {
        // Callers receive null, so they must check before using the result as transaction data.
        return null;
    }

    /**
     * Three static words follow the selector, giving 2 + 8 + 3 × 64 = 202 characters.
     */
    public static String collateralIn(String sAssetTokenAddress, String v3PoolAddress, BigInteger collateralIn) {
        final Function function = new Function(
                FUNC_C0LLATERALIN,
                Arrays.asList(new Address(sAssetTokenAddress), new Address(v3PoolAddress), new Uint256(collateralIn)),
                Collections.emptyList());
        return FunctionEncoder.encode(function);
    }

    /**
     * One address word, so the result is 2 + 8 + 64 = 74 characters.
     */
    public static String issueMaxSynths(String sAssetTokenAddress) {
        final Function function = new Function(
                FUNC_ISSUEMAXSYNTHS,
                Collections.singletonList(new Address(sAssetTokenAddress)),
                Collections.emptyList());
        return FunctionEncoder.encode(function);
    }

    /**
     * Both keys must be exactly 32 bytes or the Bytes32 constructor rejects them. The uint256
     * output type is not part of the encoded data; FunctionEncoder uses only the name and inputs,
     * so any return value must be decoded by whoever sends the transaction.
     */
    public static String exchange(byte[] flowKey, BigInteger flowAmount, byte[] originKey) {
        final Function function = new Function(
                FUNC_EXCHANGE,
                Arrays.asList(new Bytes32(flowKey), new Uint256(flowAmount), new Bytes32(originKey)),
                Collections.singletonList(new TypeReference<Uint256>() {
                }));
        return FunctionEncoder.encode(function);
    }

    /**
     * Both wallet and key are encoded into the call data.
     */
    public static String maxSecsLeftInWaitingPeriod(String wallet, BigInteger key) {
        // The key is padded on the left to 32 big-endian bytes, so key 1 becomes 31 zero bytes
        // followed by 0x01; a value needing more than 32 bytes makes Numeric throw.
        final Function function = new Function(
                FUNC_MAXSECSLEFTINWAITINGPERIOD,
                Arrays.asList(new Address(wallet), new Bytes32(Numeric.toBytesPadded(key, 32))),
                Collections.emptyList());
        return FunctionEncoder.encode(function);
    }

    /**
     * Returns the web3j DynamicArray itself; callers use getValue() to reach the Address elements.
     */
    public RemoteCall<DynamicArray<Address>> availableCollaterals() {
        final Function function = new Function(FUNC_AVAILABLECOLLATERALS,
                Arrays.asList(),
                Collections.singletonList(new TypeReference<DynamicArray<Address>>() {
                }));
        return executeRemoteCallSingleValueReturn(function);
    }

    /**
     * No inputs; the decoded uint256 values stay wrapped in a web3j DynamicArray.
     */
    public RemoteCall<DynamicArray<Uint256>> allCollateralRatios() {
        final Function function = new Function(FUNC_ALLCOLLATERALRATI0S,
                Arrays.asList(),
                Collections.singletonList(new TypeReference<DynamicArray<Uint256>>() {
                }));
        return executeRemoteCallSingleValueReturn(function);
    }

    /**
     * Same decoding as allCollateralRatios, but scoped to the given wallet address.
     */
    public RemoteCall<DynamicArray<Uint256>> allCollateral(String wallet) {
        final Function function = new Function(FUNC_ALLCOLLATERAL,
                Collections.singletonList(new Address(wallet)),
                Collections.singletonList(new TypeReference<DynamicArray<Uint256>>() {
                }));
        return executeRemoteCallSingleValueReturn(function);
    }

    /**
     * Passing BigInteger.class makes the helper unwrap the decoded Uint256 into a plain
     * BigInteger.
     */
    public RemoteCall<BigInteger> debtBalanceOf(String wallet) {
        final Function function = new Function(FUNC_DEBTBALANCEOF,
                Collections.singletonList(new Address(wallet)),
                Collections.singletonList(new TypeReference<Uint256>() {
                }));

        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * Same single-uint256 decoding as debtBalanceOf, with the wallet as the only argument.
     */
    public RemoteCall<BigInteger> lastIssueEvent(String wallet) {
        final Function function = new Function(FUNC_LASTISSUEEVENT,
                Collections.singletonList(new Address(wallet)),
                Collections.singletonList(new TypeReference<Uint256>() {
                }));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * No arguments; one uint256 is decoded and unwrapped into a BigInteger.
     */
    public RemoteCall<BigInteger> minimumStakeTime() {
        final Function function = new Function(FUNC_MINIMUMSTAKETIME,
                Arrays.asList(),
                Collections.singletonList(new TypeReference<Uint256>() {
                }));

        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * Unlike the BigInteger readers, no target class is given, so the result stays a web3j Bool
     * and callers call getValue() for the boolean.
     */
    public RemoteCall<Bool> canBurnSynths(String wallet) {
        final Function function = new Function(FUNC_CANBURNSYNTHS,
                Collections.singletonList(new Address(wallet)),
                Collections.singletonList(new TypeReference<Bool>() {
                }));
        return executeRemoteCallSingleValueReturn(function);
    }

    /**
     * Each returned Bytes32 holds a 32-byte key whose getValue() is the byte[] form that
     * rateForCurrency, ratesForCurrencies and effectiveValue accept.
     */
    public RemoteCall<DynamicArray<Bytes32>> availableCurrencyKeys() {
        final Function function = new Function(FUNC_AVAILABLECURRENCYKEYS,
                Collections.emptyList(),
                Collections.singletonList(new TypeReference<DynamicArray<Bytes32>>() {
                }));
        return executeRemoteCallSingleValueReturn(function);
    }

    /**
     * Decoded as one uint256 and unwrapped into a BigInteger.
     */
    public RemoteCall<BigInteger> collateralisationRatio(String wallet) {
        final Function function = new Function(FUNC_COLLATERALISATIONRATIO,
                Collections.singletonList(new Address(wallet)),
                Collections.singletonList(new TypeReference<Uint256>() {
                }));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * Three uint256 outputs need the multiple-value helper; the list keeps the contract's return
     * order, and each element must be cast to Uint256 before reading its value.
     */
    public RemoteCall<List<Type>> remainingIssuableSynths(String wallet) {
        final Function function = new Function(FUNC_REMAININGISSUABLESYNTHS,
                Collections.singletonList(new Address(wallet)),
                Arrays.asList(new TypeReference<Uint256>() {
                }, new TypeReference<Uint256>() {
                }, new TypeReference<Uint256>() {
                }));
        return executeRemoteCallMultipleValueReturn(function);
    }

    /**
     * The key must be exactly 32 bytes for Bytes32.
     */
    public RemoteCall<BigInteger> rateForCurrency(byte[] key) {
        final Function function = new Function(FUNC_RATEFORCURRENCY,
                Collections.singletonList(new Bytes32(key)),
                Collections.singletonList(new TypeReference<Uint256>() {
                }));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * The single key is wrapped in a one-element dynamic bytes32 array, so only one key is sent
     * per call; the uint256 array comes back still wrapped in a web3j DynamicArray.
     */
    public RemoteCall<DynamicArray<Uint256>> ratesForCurrencies(byte[] key) {
        final Function function = new Function(FUNC_RATESFORCURRENCIES,
                Collections.singletonList(new DynamicArray<Bytes32>(new Bytes32(key))),
                Collections.singletonList(new TypeReference<DynamicArray<Uint256>>() {
                }));
        return executeRemoteCallSingleValueReturn(function);
    }

    /**
     * Takes the same three arguments in the same order as exchange, but runs as a call and decodes
     * one uint256 into a BigInteger instead of producing call data.
     */
    public RemoteCall<BigInteger> effectiveValue(byte[] flowKey, BigInteger flowAmount, byte[] originKey) {
        final Function function = new Function(FUNC_EFFECTIVEVALUE,
                Arrays.asList(new Bytes32(flowKey), new Uint256(flowAmount), new Bytes32(originKey)),
                Collections.singletonList(new TypeReference<Uint256>() {
                }));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * One wallet address in, one uint256 out, unwrapped into a BigInteger.
     */
    public RemoteCall<BigInteger> balanceOf(String wallet) {
        final Function function = new Function(FUNC_BALANCEOF,
                Collections.singletonList(new Address(wallet)),
                Collections.singletonList(new TypeReference<Uint256>() {
                }));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }
}
