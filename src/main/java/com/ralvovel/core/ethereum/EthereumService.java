package com.ralvovel.core.ethereum;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.common.http.ServerSetting;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.contract.AaveContract;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.core.factory.TransationResult;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.DynamicStruct;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameter;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthBlock;
import org.web3j.protocol.core.methods.response.EthCall;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * JSON-RPC access to one EVM chain (the node selected for the coin): balances, ERC20 reads,
 * nonce, gas, code and receipts, and signing and sending raw transactions. One instance per
 * chain; changeUrl() re-reads the selected node.
 */
@SuppressWarnings("rawtypes")
public class EthereumService {
    private static final Map<Coin, EthereumService> SERVICES = new ConcurrentHashMap<>();

    protected final Coin coin;
    protected Web3j web3j;

    public EthereumService(Coin coin) {
        this.coin = coin;
        changeUrl();
    }

    public static EthereumService getInstance(Coin coin) {
        return SERVICES.computeIfAbsent(coin, EthereumService::new);
    }

    /**
     * Connects to the node now selected for the chain (through the server setting).
     */
    public void changeUrl() {
        NodeModel nodeModel = FunctionxNodeConfig.getInstance().getNodeConfig(coin);
        if (nodeModel == null) {
            throw new IllegalStateException("no node for " + coin);
        }
        web3j = Web3j.build(new HttpService(ServerSetting.map(nodeModel.getRpcUrl())));
    }

    public Web3j getWeb3j() {
        return web3j;
    }

    public Coin getCoin() {
        return coin;
    }

    public long getChainId() {
        return Long.parseLong(FunctionxNodeConfig.getInstance().getNodeConfig(coin).getChainId());
    }

    public BigInteger getEthBalance(String address) throws IOException {
        return web3j.ethGetBalance(address, DefaultBlockParameterName.LATEST).send().getBalance();
    }

    /**
     * eth_call of a view function; the decoded outputs.
     */
    public List<Type> callFunction(String from, String contract, Function function) throws IOException {
        EthCall ethCall = web3j.ethCall(Transaction.createEthCallTransaction(from, contract, FunctionEncoder.encode(function)),
                DefaultBlockParameterName.LATEST).send();
        if (ethCall.hasError()) {
            throw new IOException(ethCall.getError().getMessage());
        }
        return FunctionReturnDecoder.decode(ethCall.getValue(), function.getOutputParameters());
    }

    private Object callSingle(String from, String contract, String name, List<Type> inputs, TypeReference<?> output) throws IOException {
        Function function = new Function(name, inputs, Collections.singletonList(output));
        List<Type> result = callFunction(from, contract, function);
        return result.isEmpty() ? null : result.get(0).getValue();
    }

    /**
     * The token balance of address (smallest unit, decimal string).
     */
    public String getErc20Balance(String contract, String address) throws IOException {
        Object value = callSingle(address, contract, "balanceOf", Collections.singletonList(new Address(address)), new TypeReference<Uint256>() {
        });
        return value == null ? "0" : value.toString();
    }

    public String getErc20Name(String contract, String address) throws IOException {
        return (String) callSingle(address, contract, "name", Collections.emptyList(), new TypeReference<Utf8String>() {
        });
    }

    public String getErc20Symbol(String contract, String address) throws IOException {
        return (String) callSingle(address, contract, "symbol", Collections.emptyList(), new TypeReference<Utf8String>() {
        });
    }

    public int getErc20Decimals(String contract, String address) throws IOException {
        Object value = callSingle(address, contract, "decimals", Collections.emptyList(), new TypeReference<Uint8>() {
        });
        return value == null ? 0 : ((BigInteger) value).intValue();
    }

    /**
     * What spender may still take of owner's tokens (decimal string).
     */
    public String allowance(String owner, String spender, String contract) throws IOException {
        Object value = callSingle(owner, contract, "allowance", Arrays.asList(new Address(owner), new Address(spender)), new TypeReference<Uint256>() {
        });
        return value == null ? "0" : value.toString();
    }

    /**
     * The allowance of the transaction's sender towards the transaction's target (the contract
     * that will take the tokens), read on an IO thread; the result or the error goes to the
     * consumers on the main thread (they update the screen).
     */
    public void allowance(EthereumTransationData transationData, String contract, Consumer<String> success, Consumer<Throwable> error) {
        Observable.fromCallable(() -> allowance(transationData.getFromAddress(), transationData.getToAddress(), contract))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * A no-argument uint256 view function of the contract, by name (null when it returns nothing).
     */
    public BigInteger getWithName(String contract, String from, String name) throws IOException {
        return (BigInteger) callSingle(from, contract, name, Collections.emptyList(), new TypeReference<Uint256>() {
        });
    }

    /**
     * The staking contract's unlocked and locked reward of address, as decimal strings.
     */
    public List<String> rewardPart(String contract, String address) throws IOException {
        Function function = new Function("rewardPart", Collections.singletonList(new Address(address)),
                Arrays.asList(new TypeReference<Uint256>() {
                }, new TypeReference<Uint256>() {
                }));
        List<String> result = new ArrayList<>();
        for (Type type : callFunction(address, contract, function)) {
            result.add(type.getValue().toString());
        }
        return result;
    }

    /**
     * The lending pool of the Aave addresses provider (AaveContract.getLendingPoolEth()).
     */
    public String getLendingPoolAddress(String address) throws IOException {
        return (String) callSingle(address, AaveContract.getLendingPoolAddressesProvider(), "getLendingPool", Collections.emptyList(), new TypeReference<Address>() {
        });
    }

    /**
     * The Aave data provider's reserve data of asset: availableLiquidity, totalStableDebt,
     * totalVariableDebt, liquidityRate, variableBorrowRate, stableBorrowRate,
     * averageStableBorrowRate, liquidityIndex, variableBorrowIndex, lastUpdateTimestamp.
     */
    public HashMap<String, String> getReserveData(String address, String asset) throws IOException {
        String[] names = {"availableLiquidity", "totalStableDebt", "totalVariableDebt", "liquidityRate", "variableBorrowRate",
                "stableBorrowRate", "averageStableBorrowRate", "liquidityIndex", "variableBorrowIndex", "lastUpdateTimestamp"};
        List<TypeReference<?>> outputs = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            outputs.add(new TypeReference<Uint256>() {
            });
        }
        Function function = new Function("getReserveData", Collections.singletonList(new Address(asset)), (List) outputs);
        List<Type> result = callFunction(address, AaveContract.getProtocolDataProvider(), function);
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < result.size() && i < names.length; i++) {
            map.put(names[i], result.get(i).getValue().toString());
        }
        return map;
    }

    public JSONArray getAllReservesTokens() throws IOException {
        return getTokenList("getAllReservesTokens");
    }

    public JSONArray getAllATokens() throws IOException {
        return getTokenList("getAllATokens");
    }

    /**
     * The data provider's (symbol, address) list as [{"symbol", "address"}].
     */
    private JSONArray getTokenList(String name) throws IOException {
        Function function = new Function(name, Collections.emptyList(),
                Collections.singletonList(new TypeReference<DynamicArray<TokenData>>() {
                }));
        List<Type> result = callFunction(null, AaveContract.getProtocolDataProvider(), function);
        JSONArray array = new JSONArray();
        if (!result.isEmpty()) {
            for (Object item : ((DynamicArray) result.get(0)).getValue()) {
                TokenData tokenData = (TokenData) item;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("symbol", tokenData.symbol);
                jsonObject.put("address", tokenData.tokenAddress);
                array.add(jsonObject);
            }
        }
        return array;
    }

    /**
     * The Aave data provider's TokenData struct.
     */
    public static class TokenData extends DynamicStruct {
        public String symbol;
        public String tokenAddress;

        public TokenData(Utf8String symbol, Address tokenAddress) {
            super(symbol, tokenAddress);
            this.symbol = symbol.getValue();
            this.tokenAddress = tokenAddress.getValue();
        }
    }

    /**
     * Whether contract has code on the chain (a deployed token).
     */
    public boolean checkAssetStatus(String contract) throws IOException {
        String code = web3j.ethGetCode(contract, DefaultBlockParameterName.LATEST).send().getCode();
        return !TextUtils.isEmpty(code) && !"0x".equals(code);
    }

    public Observable<Object> ethGetCode(String contract) {
        return Observable.fromCallable(() -> (Object) web3j.ethGetCode(contract, DefaultBlockParameterName.LATEST).send().getCode())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Whether the block at blockNumber is the block blockHash (the chain was not reorganised).
     */
    public Observable<Object> ethGetBlockByNumber(BigInteger blockNumber, String blockHash) {
        return Observable.fromCallable(() -> {
            EthBlock.Block block = web3j.ethGetBlockByNumber(DefaultBlockParameter.valueOf(blockNumber), false).send().getBlock();
            return (Object) (block != null && block.getHash() != null && block.getHash().equalsIgnoreCase(blockHash));
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The next nonce of address, counting its pending transactions.
     */
    public BigInteger getNonce(String address) throws IOException {
        return web3j.ethGetTransactionCount(address, DefaultBlockParameterName.PENDING).send().getTransactionCount();
    }

    public BigInteger getGasPrice() throws IOException {
        return web3j.ethGasPrice().send().getGasPrice();
    }

    /**
     * The node's gas estimate of the call; an error of the node (e.g. the call reverts) is thrown.
     */
    public BigInteger estimateGas(String from, String to, BigInteger value, String data) throws IOException {
        EthEstimateGas estimateGas = web3j.ethEstimateGas(Transaction.createFunctionCallTransaction(from, null, null, null, to, value, data)).send();
        if (estimateGas.hasError()) {
            throw new IOException(estimateGas.getError().getMessage());
        }
        return estimateGas.getAmountUsed();
    }

    /**
     * The receipt of a transaction, or null while it is not mined.
     */
    public TransactionReceipt getTransactionReceipt(String hash) throws IOException {
        EthGetTransactionReceipt receipt = web3j.ethGetTransactionReceipt(hash).send();
        return receipt.getTransactionReceipt().orElse(null);
    }

    /**
     * Signs tx with privateKey (hex) for chainId (EIP-155) and sends it.
     */
    public EthSendTransaction sendRawTransaction(String privateKey, RawTransaction tx, String chainId) throws IOException {
        byte[] signed = TransactionEncoder.signMessage(tx, Long.parseLong(chainId), Credentials.create(privateKey));
        return web3j.ethSendRawTransaction(Numeric.toHexString(signed)).send();
    }

    /**
     * Sends a transaction signed elsewhere (hex): code 0 and the hash, or -1 and the node's error.
     */
    public TransationResult sendRawTransaction(String signedTransaction) throws IOException {
        EthSendTransaction send = web3j.ethSendRawTransaction(signedTransaction).send();
        TransationResult result = new TransationResult();
        if (send.hasError()) {
            result.setCode(-1);
            result.setMsg(send.getError().getMessage());
        } else {
            result.setCode(0);
            result.setHash(send.getTransactionHash());
        }
        return result;
    }

    /**
     * The transaction of the data as a RawTransaction: a type-2 (EIP-1559) transaction when a
     * priority fee is given (gasPrice is then the max fee), else a legacy one; a missing nonce is
     * read from the node.
     */
    public RawTransaction buildRawTransaction(EthereumTransationData data) throws IOException {
        BigInteger nonce = TextUtils.isEmpty(data.getNonce()) ? getNonce(data.getFromAddress()) : new BigInteger(data.getNonce());
        BigInteger value = TextUtils.isEmpty(data.getValue()) ? BigInteger.ZERO : new BigInteger(data.getValue());
        String input = TextUtils.isEmpty(data.getData()) ? "" : data.getData();
        BigInteger gasLimit = new BigInteger(data.getGasLimit());
        BigInteger gasPrice = new BigInteger(data.getGasPrice());
        if (!TextUtils.isEmpty(data.getPriorityFee())) {
            return RawTransaction.createTransaction(getChainId(), nonce, gasLimit, data.getToAddress(), value, input,
                    new BigInteger(data.getPriorityFee()), gasPrice);
        }
        return RawTransaction.createTransaction(nonce, gasPrice, gasLimit, data.getToAddress(), value, input);
    }

    /**
     * The data's transaction signed with its private key for this chain: code 0 and the signed
     * transaction as hex in hash.
     */
    public TransationResult SignTransaction(EthereumTransationData data) throws IOException {
        RawTransaction rawTransaction = buildRawTransaction(data);
        byte[] signed;
        if (rawTransaction.getType() == org.web3j.crypto.transaction.type.TransactionType.EIP1559) {
            signed = TransactionEncoder.signMessage(rawTransaction, Credentials.create(data.getPrivateKey()));
        } else {
            signed = TransactionEncoder.signMessage(rawTransaction, getChainId(), Credentials.create(data.getPrivateKey()));
        }
        return new TransationResult(0, Numeric.toHexString(signed), null);
    }
}
