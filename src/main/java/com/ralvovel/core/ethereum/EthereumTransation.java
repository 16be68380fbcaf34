package com.ralvovel.core.ethereum;

import android.text.TextUtils;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.Gas;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.TransactionEth;

import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Transactions of an EVM chain (the coin's chain) through EthereumService.
 */
public class EthereumTransation implements ITransation {
    /**
     * Status of a transaction that has no receipt yet.
     */
    public static final String STATUS_PENDING = "0x2021";

    private final Coin coin;

    public EthereumTransation(Coin coin) {
        this.coin = coin;
    }

    private EthereumService service() {
        return EthereumService.getInstance(coin);
    }

    /**
     * address[0]'s balance of the chain's coin, or of the token address[1] when one is given.
     */
    @Override
    public String getBalance(String... address) {
        try {
            if (address.length > 1 && !TextUtils.isEmpty(address[1])) {
                return service().getErc20Balance(address[1], address[0]);
            }
            return service().getEthBalance(address[0]).toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<String> getArrayBalance(String... address) {
        List<String> balances = new ArrayList<>();
        for (String item : address) {
            balances.add(getBalance(item));
        }
        return balances;
    }

    /**
     * The state of the transaction with hash address (a TransactionEth).
     */
    @Override
    public Object getTxs(Object address) {
        TransactionEth transactionEth = new TransactionEth();
        transactionEth.setHash(String.valueOf(address));
        try {
            TransactionReceipt receipt = service().getTransactionReceipt(String.valueOf(address));
            if (receipt == null || receipt.getStatus() == null) {
                transactionEth.setStatus(STATUS_PENDING);
                return transactionEth;
            }
            transactionEth.setStatus(receipt.getStatus());
            transactionEth.setGasUsed(receipt.getGasUsed().toString());
            transactionEth.setBlockNumber(receipt.getBlockNumber().toString());
            if (receipt.getEffectiveGasPrice() != null) {
                transactionEth.setFee(receipt.getGasUsed().multiply(Numeric.decodeQuantity(receipt.getEffectiveGasPrice())).toString());
            }
        } catch (Exception e) {
            transactionEth.setStatus(STATUS_PENDING);
        }
        return transactionEth;
    }

    /**
     * Signs the transaction with its private key and sends it: code 0 and the hash, or -1 and the
     * node's error.
     */
    @Override
    public TransationResult sendTransation(TransationData tsData) throws Exception {
        EthereumTransationData data = (EthereumTransationData) tsData;
        String signed = service().SignTransaction(data).getHash();
        EthSendTransaction send = service().getWeb3j().ethSendRawTransaction(signed).send();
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
     * The gas of the transaction: the node's estimate as the limit (21000 for a plain transfer),
     * the node's gas price as the price.
     */
    @Override
    public Object getFee(TransationData tsData) throws Exception {
        EthereumTransationData data = (EthereumTransationData) tsData;
        BigInteger value = TextUtils.isEmpty(data.getValue()) ? BigInteger.ZERO : new BigInteger(data.getValue());
        BigInteger gasLimit;
        if (TextUtils.isEmpty(data.getData()) || "0x".equals(data.getData())) {
            gasLimit = BigInteger.valueOf(21000);
        } else {
            gasLimit = service().estimateGas(data.getFromAddress(), data.getToAddress(), value, data.getData());
        }
        return new Gas(gasLimit.toString(), service().getGasPrice().toString());
    }
}
