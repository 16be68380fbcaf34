/*
 * Drives a fixed staking-and-synths contract from one hard-coded account, either by signing and
 * sending transactions or by read-only contract calls whose results are only logged. Write methods
 * encode call data through FxDeFiContract and wrap it in a RawTransaction with the account's nonce
 * and the default gas price and limit. They then sign and send it with the chain id from
 * FunctionxNodeConfig and poll until a receipt settles the outcome. Query methods load
 * FxDeFiContract through a ReadonlyTransactionManager, against either toAddress or
 * exchangeRatesAddress, and log what comes back. Currency names such as sUSD become 32-byte keys
 * by hex-encoding them and right-padding with addZeroForNum, and instance methods take no
 * parameters, reading the shared fields instead.
 */
package com.ralvovel.core.ethereum.fxdefi;

import android.util.Log;

import cn.hutool.core.util.HexUtil;

import com.ralvovel.common.utils.ByteUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Bytes32;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.RawTransaction;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.tx.ReadonlyTransactionManager;
import org.web3j.tx.gas.DefaultGasProvider;

/**
 * @Description sdk对接fxdefi的使用
 * @Classname FxDeFiService
 */
@Deprecated
public class FxDeFiService extends EthereumService {
    private static final String TAG = "FxDeFiService";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static FxDeFiService fxDeFiService;

    /**
     * Token contract queried for balance and allowance and passed inside the collateral call data;
     * transactions themselves are never sent here but to toAddress.
     */
    String contractAddress = "0xeC79CDD8f27E417fA5B98EB99d79c6A43DDA3d15";
    /**
     * Signing key for every sendRawTransaction here; the nonce is always read for fromAddress, so
     * this key has to belong to that account for the nonce to fit.
     */
    String privateKey = "YOUR_PRIVATE_KEY";
    /**
     * Account whose nonce, balances, debt and ratios are read, and the "from" of every read-only
     * call.
     */
    String fromAddress = "0x77f2022532009c5eb4c6c70f395deaaa793481bc";

    /**
     * Recipient of every signed transaction, spender in the allowance check, and the address most
     * read-only calls load FxDeFiContract at.
     */
    String toAddress = "0x0d49afe1a192a20db67163a49b356ad178a8c6a8";
    /**
     * Loaded only by rateForCurrency, ratesForCurrencies and effectiveValue.
     */
    String exchangeRatesAddress = "0xa561a0BbD03c03E26358De6df1b2e11801Bf2730";

    /**
     * One fixed amount shared by collateralInAndIssueMax, burnSynths, collateralIn, exchange and
     * effectiveValue; changing it changes all five.
     */
    BigInteger amount = new BigInteger("10000000");

    /**
     * 2^256 − 1 written as a decimal string, the largest value a uint256 can hold.
     */
    String maxAllowance = new BigDecimal(2).pow(256).subtract(BigDecimal.ONE).toString();

    /**
     * Public, so instances for other coins can exist besides the singleton, yet the send and
     * receipt code below always uses the chain id and service for Coin.ETHEREUM.
     */
    public FxDeFiService(Coin coin) {
        super(coin);
    }

    /**
     * The outer null check skips the lock once built; the inner one stops two threads that both
     * passed the outer check from each creating an instance.
     */
    public static FxDeFiService getInstance() {
        if (fxDeFiService == null) {
            synchronized (FxDeFiService.class) {
                if (fxDeFiService == null) {
                    fxDeFiService = new FxDeFiService(Coin.ETHEREUM);
                }
            }
        }
        return fxDeFiService;
    }

    /**
     * 抵押质押代币并强制铸造最大数量的sUSD synths
     */
    public void collateralInAndIssueMax() throws Exception {
        // 余额
        String balanceOf = getErc20Balance(contractAddress, fromAddress);
        // Balance and allowance are only logged; the method goes on to send the transaction
        // whatever they show.
        Log.e(TAG, "collateralInAndIssueMax: 余额 = " + balanceOf);
        // 授权额度
        String allowance = allowance(fromAddress, toAddress, contractAddress);
        Log.e(TAG, "collateralInAndIssueMax: 额度 = " + allowance);

        // 抵押abi
        String issueMaxCollateralInAbi = FxDeFiContract.collateralInAndIssueMax(contractAddress, amount);
        Log.e(TAG, "collateralInAndIssueMax: 抵押abi = " + GsonUtils.toJson(issueMaxCollateralInAbi));

        // Value is zero, so no ether is attached and the call data carries the whole request; gas
        // price and limit are fixed defaults rather than estimates.
        RawTransaction tx = RawTransaction.createTransaction(
                getNonce(fromAddress), DefaultGasProvider.GAS_PRICE,
                DefaultGasProvider.GAS_LIMIT, toAddress, BigInteger.valueOf(0), issueMaxCollateralInAbi);
        Log.e(TAG, "collateralInAndIssueMax: 抵押交易参数 = " + GsonUtils.toJson(tx));

        // The chain id goes into the signature, so the signed transaction is valid only on that
        // chain.
        EthSendTransaction transaction = sendRawTransaction(privateKey, tx, FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getChainId());
        Log.e(TAG, "collateralInAndIssueMax: 抵押交易Hash = " + transaction.getTransactionHash());
        // A null hash means the node did not accept the transaction; the error text is appended
        // only when the response carries one, otherwise the suffix is empty.
        if (transaction.getTransactionHash() == null) {
            throw new Exception("collateralInAndIssueMax: send failed " + (transaction.hasError() ? transaction.getError().getMessage() : ""));
        }

        // The loop returns on a receipt with status "0x1" and throws on another non-null status.
        // A missing receipt or a thrown error is logged and retried every two seconds with no
        // limit, so this call blocks its thread until then.
        while (true) {
            TransactionReceipt transactionReceipt = null;
            try {
                transactionReceipt = EthereumService.getInstance(Coin.ETHEREUM).getTransactionReceipt(transaction.getTransactionHash());
                // If a receipt has a null status, equals throws a NullPointerException that the
                // catch below logs, and the following check does not throw either, so such a
                // receipt is retried rather than treated as failed.
                if (null != transactionReceipt && transactionReceipt.getStatus().equals("0x1")) {
                    Log.e(TAG, "collateralInAndIssueMax: 抵押成功 = " + transactionReceipt);
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "collateralInAndIssueMax: 抵押失败 = " + e.getMessage());
            }
            // Reached with a non-null status other than "0x1", for example "0x0", which ends the
            // wait with an exception carrying that status.
            if (null != transactionReceipt && null != transactionReceipt.getStatus()) {
                throw new Exception("collateralInAndIssueMax: transaction status " + transactionReceipt.getStatus());
            }
            Thread.sleep(2 * 1000);
        }
    }

    /**
     * 销毁合成资产
     */
    public void burnSynths() throws Exception {

        // 销毁abi
        String burnSynthsAbi = FxDeFiContract.burnSynths(fromAddress, amount);
        Log.e(TAG, "burnSynths: 销毁abi = " + burnSynthsAbi);

        // Burn call data is built from fromAddress and amount, not the token contract; like every
        // write here it is sent to toAddress with the nonce of fromAddress.
        RawTransaction tx = RawTransaction.createTransaction(
                getNonce(fromAddress), DefaultGasProvider.GAS_PRICE,
                DefaultGasProvider.GAS_LIMIT, toAddress, BigInteger.valueOf(0), burnSynthsAbi);
        Log.e(TAG, "collateralInAndIssueMax: 销毁交易参数 = " + GsonUtils.toJson(tx));

        EthSendTransaction transaction = sendRawTransaction(privateKey, tx, FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getChainId());
        Log.e(TAG, "collateralInAndIssueMax: 销毁交易Hash = " + transaction.getTransactionHash());
        if (transaction.getTransactionHash() == null) {
            throw new Exception("burnSynths: send failed " + (transaction.hasError() ? transaction.getError().getMessage() : ""));
        }

        // Same receipt polling as in collateralInAndIssueMax, keyed on this transaction's hash.
        while (true) {
            TransactionReceipt transactionReceipt = null;
            try {
                transactionReceipt = EthereumService.getInstance(Coin.ETHEREUM).getTransactionReceipt(transaction.getTransactionHash());
                if (null != transactionReceipt && transactionReceipt.getStatus().equals("0x1")) {
                    Log.e(TAG, "collateralInAndIssueMax: 销毁成功 = " + transactionReceipt);
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "collateralInAndIssueMax: 销毁失败 = " + e.getMessage());
            }
            if (null != transactionReceipt && null != transactionReceipt.getStatus()) {
                throw new Exception("burnSynths: transaction status " + transactionReceipt.getStatus());
            }
            Thread.sleep(2 * 1000);
        }
    }

    /**
     * 添加抵押品
     */
    public void collateralIn() throws Exception {
        // 抵押品
        String collateralInAbi = FxDeFiContract.collateralIn(contractAddress, fromAddress, amount);
        Log.e(TAG, "collateralIn: 添加抵押品abi = " + collateralInAbi);

        // Collateral call data names both the token contract and the account, then goes out the
        // same way as the other writes.
        RawTransaction tx = RawTransaction.createTransaction(
                getNonce(fromAddress), DefaultGasProvider.GAS_PRICE,
                DefaultGasProvider.GAS_LIMIT, toAddress, BigInteger.valueOf(0), collateralInAbi);
        Log.e(TAG, "collateralInAndIssueMax: 添加抵押品交易参数 = " + GsonUtils.toJson(tx));

        EthSendTransaction transaction = sendRawTransaction(privateKey, tx, FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getChainId());
        Log.e(TAG, "collateralInAndIssueMax: 添加抵押品交易Hash = " + transaction.getTransactionHash());
        if (transaction.getTransactionHash() == null) {
            throw new Exception("collateralIn: send failed " + (transaction.hasError() ? transaction.getError().getMessage() : ""));
        }

        // Same receipt polling as in collateralInAndIssueMax, keyed on this transaction's hash.
        while (true) {
            TransactionReceipt transactionReceipt = null;
            try {
                transactionReceipt = EthereumService.getInstance(Coin.ETHEREUM).getTransactionReceipt(transaction.getTransactionHash());
                if (null != transactionReceipt && transactionReceipt.getStatus().equals("0x1")) {
                    Log.e(TAG, "collateralInAndIssueMax: 添加抵押品成功 = " + transactionReceipt);
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "collateralInAndIssueMax: 添加抵押品失败 = " + e.getMessage());
            }
            if (null != transactionReceipt && null != transactionReceipt.getStatus()) {
                throw new Exception("collateralIn: transaction status " + transactionReceipt.getStatus());
            }
            Thread.sleep(2 * 1000);
        }
    }

    /**
     * 合成交易
     */
    public void exchange() throws Exception {
        String fromAddress = this.fromAddress;
        // A read-only manager can only make calls, not sign, and here it uses fromAddress as the
        // caller.
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract.load(toAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());
        // 目标
        String sETH = "sETH";
        String sUSD = "sUSD";
        // sUSD is the source key and sETH the destination, despite the variable names.
        String toExchange = HexUtil.encodeHexStr(sUSD);
        String toEcode = HexUtil.encodeHexStr(sETH);
        // Example: "sUSD" hex-encodes to "73555344" (8 chars), addZeroForNum pads it with 56 zeros
        // to 64 chars, and decodeHex turns that into 32 bytes with the four ASCII bytes first, the
        // shape a bytes32 key needs.
        byte[] sourceKey = HexUtil.decodeHex(addZeroForNum(toExchange));
        byte[] destKey1 = HexUtil.decodeHex(addZeroForNum(toEcode));
        Log.e(TAG, "exchange: 合成资产KEY1 =  " + addZeroForNum(toExchange)
                + "  合成资产KEY2 = " + addZeroForNum(toEcode)
        );

        // 合成资产间交易
        String exchangeAbi = FxDeFiContract.exchange(sourceKey, amount, destKey1);
        Log.e(TAG, "exchange: 合成资产间交易abi = " + exchangeAbi);

        // Built after the keys so the encoded exchange call is ready; nonce, gas and zero value
        // follow the same pattern as the other writes.
        RawTransaction tx = RawTransaction.createTransaction(
                getNonce(fromAddress), DefaultGasProvider.GAS_PRICE,
                DefaultGasProvider.GAS_LIMIT, toAddress, BigInteger.valueOf(0), exchangeAbi);
        Log.e(TAG, "exchange: 合成资产间交易参数 = " + GsonUtils.toJson(tx));

        EthSendTransaction transaction = sendRawTransaction(privateKey, tx, FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getChainId());
        Log.e(TAG, "exchange: 合成资产间交易Hash = " + transaction.getTransactionHash());
        if (transaction.getTransactionHash() == null) {
            throw new Exception("exchange: send failed " + (transaction.hasError() ? transaction.getError().getMessage() : ""));
        }

        // Same receipt polling as in collateralInAndIssueMax, keyed on this transaction's hash.
        while (true) {
            TransactionReceipt transactionReceipt = null;
            try {
                transactionReceipt = EthereumService.getInstance(Coin.ETHEREUM).getTransactionReceipt(transaction.getTransactionHash());
                if (null != transactionReceipt && transactionReceipt.getStatus().equals("0x1")) {
                    Log.e(TAG, "exchange: 合成资产间交易成功 = " + transactionReceipt);
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "exchange: 合成资产间交易失败 = " + e.getMessage());
            }
            if (null != transactionReceipt && null != transactionReceipt.getStatus()) {
                throw new Exception("exchange: transaction status " + transactionReceipt.getStatus());
            }
            Thread.sleep(2 * 1000);
        }
    }


    /**
     * 获取可用的抵押物合约地址
     */
    public void availableCollaterals() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(toAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());
        // send() blocks until the node answers the call; the list of addresses is logged in the
        // contract's order.
        DynamicArray<Address> availableCollaterals = fxDeFiContract.availableCollaterals().send();
        Log.e(TAG, "availableCollaterals:  抵押物的合约地址 = " + availableCollaterals.getValue().toString());
    }

    /**
     * 查询所有抵押率
     */
    public void allCollateralRatios() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(toAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());
        // One ratio per entry, logged as raw integers in the order the contract returns them.
        DynamicArray<Uint256> collateralRatios = fxDeFiContract.allCollateralRatios().send();

        for (int i = 0; i < collateralRatios.getValue().size(); i++) {
            Log.e(TAG, "allCollateralRatios:  抵押率 = " + collateralRatios.getValue().get(i).getValue().toString());
        }
    }

    /**
     * 查询用户各抵押物的数量
     */
    public void allCollateral() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(toAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());
        // Amounts held by fromAddress, one per collateral, logged one line each.
        DynamicArray<Uint256> collateralRatios = fxDeFiContract.allCollateral(fromAddress).send();
        for (int i = 0; i < collateralRatios.getValue().size(); i++) {
            Log.e(TAG, "allCollateral:  抵押物数量 = " + collateralRatios.getValue().get(i).getValue().toString());
        }
    }


    /**
     * 获取用户的债务
     */
    public void debtBalanceOf() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(toAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());

        // Logged as the raw integer the contract returns, with no decimal scaling.
        String send = fxDeFiContract.debtBalanceOf(fromAddress).send().toString();
        Log.e(TAG, "debtBalanceOf 用户的债务: = " + send);
    }


    /**
     * 最近一次发行的时间戳
     */
    public void lastIssueEvent() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(toAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());

        // Raw integer from the contract, logged unconverted.
        String send = fxDeFiContract.lastIssueEvent(fromAddress).send().toString();
        Log.e(TAG, "lastIssueEvent 上次Issue的时间: = " + send);
    }

    /**
     * 最小抵押时间
     */
    public void minimumStakeTime() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(toAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());

        // Takes no account argument; the value is the same for every caller.
        String send = fxDeFiContract.minimumStakeTime().send().toString();
        Log.e(TAG, "minimumStakeTime 查询minimumStakeTime: = " + send);
    }

    /**
     * 查询所有的合成资产key
     */
    public void availableCurrencyKeys() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(toAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());

        DynamicArray<Bytes32> send = fxDeFiContract.availableCurrencyKeys().send();
        for (int i = 0; i < send.getValue().size(); i++) {
            // Each key is logged as 64 hex characters, not turned back into text; the sUSD key,
            // for instance, shows as 73555344 followed by 56 zeros.
            Log.e(TAG, "availableCurrencyKeys 查询所有的合成资产key: = " + new String(HexUtil.encodeHex(send.getValue().get(i).getValue())));
        }
    }


    /**
     * 查询用户债务率
     */
    public void collateralisationRatio() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(toAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());
        // Raw integer ratio for fromAddress, logged without scaling.
        BigInteger send = fxDeFiContract.collateralisationRatio(fromAddress).send();
        Log.e(TAG, "collateralisationRatio 查询用户债务率: = " + send);
    }

    /**
     * 查询可Issue的sUSD数量
     */
    public void remainingIssuableSynths() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(toAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());
        // The call returns several values as a list of Type, each logged in order.
        List<Type> send = fxDeFiContract.remainingIssuableSynths(fromAddress).send();
        for (int i = 0; i < send.size(); i++) {
            Log.e(TAG, "remainingIssuableSynths 可Issue的sUSD数量: = " + send.get(i).getValue().toString());
        }
    }


    /**
     * 查询合成资产的价格
     */
    public void rateForCurrency() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        // Price queries load the contract at exchangeRatesAddress, not toAddress.
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(exchangeRatesAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());

        String toEcode = HexUtil.encodeHexStr("sETH");
        // Same padding as in exchange: hex of "sETH" right-padded to 64 chars gives a 32-byte key.
        byte[] destKey1 = HexUtil.decodeHex(addZeroForNum(toEcode));

        BigInteger price = fxDeFiContract.rateForCurrency(destKey1).send();
        Log.e(TAG, "rateForCurrency: sETH资产的价格 = " + price.toString());

    }


    /**
     * 查询合成资产的价格
     */
    public void ratesForCurrencies() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(exchangeRatesAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());

        String toExchange = HexUtil.encodeHexStr("sUSD");
        String toEcode = HexUtil.encodeHexStr("sETH");

        byte[] sourceKey = HexUtil.decodeHex(addZeroForNum(toExchange));
        byte[] destKey = HexUtil.decodeHex(addZeroForNum(toEcode));

        // Both 32-byte keys are merged into one byte array and passed as a single argument; one
        // price per entry is logged.
        byte[] merge = ByteUtils.mergeByte(sourceKey, destKey);

        DynamicArray<Uint256> price = fxDeFiContract.ratesForCurrencies(merge).send();
        for (int i = 0; i < price.getValue().size(); i++) {
            Log.e(TAG, "ratesForCurrencies: 多个资产的价格 = " + price.getValue().get(i).getValue().toString());
        }

    }


    /**
     * 查询资产转换后的目标资产数量
     */
    public void effectiveValue() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(exchangeRatesAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());

        String toExchange = HexUtil.encodeHexStr("sUSD");
        String toEcode = HexUtil.encodeHexStr("sETH");

        byte[] sourceKey = HexUtil.decodeHex(addZeroForNum(toExchange));
        byte[] destKey = HexUtil.decodeHex(addZeroForNum(toEcode));

        // Asks what amount of sUSD is worth in sETH at the contract's rates, with sUSD as source
        // and sETH as destination as in exchange.
        BigInteger price = fxDeFiContract.effectiveValue(sourceKey, amount, destKey).send();

        Log.e(TAG, "effectiveValue: 目标资产数量 = " + price.toString());
    }

    /**
     * 查询账户是否可调用销毁
     */
    public void canBurnSynths() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(toAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());
        // Only the unwrapped value of the result is logged.
        String send = fxDeFiContract.canBurnSynths(fromAddress).send().getValue().toString();
        Log.e(TAG, "canBurnSynths 查询是否可调用销毁: = " + send);
    }


    /**
     * 获取锁仓的数量
     */
    public void balanceOf() throws Exception {
        String fromAddress = this.fromAddress;
        ReadonlyTransactionManager readonlyTransactionManager = new ReadonlyTransactionManager(web3j, fromAddress);
        // Read from the contract at toAddress, not from the token at contractAddress, so it can
        // differ from the ERC-20 balance logged in collateralInAndIssueMax.
        FxDeFiContract fxDeFiContract = FxDeFiContract.load(toAddress, web3j, readonlyTransactionManager, new DefaultGasProvider());

        String send = fxDeFiContract.balanceOf(fromAddress).send().toString();
        Log.e(TAG, "balanceOf 锁仓的总数量: = " + send);

    }


    /**
     * 右侧补0至64位
     */
    public static String addZeroForNum(String str) {
        // Strings of 64 or more characters come back unchanged; shorter ones are right-padded with
        // '0', so an even-length hex string always yields 64 chars, that is 32 bytes.
        int strLen = str.length();
        if (strLen < 64) {
            // Appends one '0' per pass and rebuilds the string each time until the length reaches
            // 64.
            while (strLen < 64) {
                StringBuffer sb = new StringBuffer();
                sb.append(str).append("0");
                str = sb.toString();
                strLen = str.length();
            }
        }
        return str;
    }

}
