/*
 * Carries one pay transaction between steps: the coin to pay with, the transfer action, the
 * on-screen summary, the fee, an amount string, and a holder of per-chain transaction data. The
 * overload getPayTransactionData(Coin) picks the chain-specific data that matches a coin from that
 * holder. The holder must therefore be set before that overload is called.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.functionx.enums.NTransferAction;

import java.io.Serializable;

public class PayTransactionModel implements Serializable {
    private static final long serialVersionUID = 850864923553957023L;
    private Coin coin;  //要交易的币
    private NTransferAction transferAction; //交易的动作
    private TransactionShowData transactionShowData;
    private PayTransactionData payTransactionData;
    /**
     * Held as a String, so this class never parses or rounds it.
     */
    private String chainAmount;
    private FeeBen txFee;

    public String getChainAmount() {
        return chainAmount;
    }

    public void setChainAmount(String chainAmount) {
        this.chainAmount = chainAmount;
    }

    public NTransferAction getTransferAction() {
        return transferAction;
    }

    public void setTransferAction(NTransferAction transferAction) {
        this.transferAction = transferAction;
    }

    public FeeBen getTxFee() {
        return txFee;
    }

    public void setTxFee(FeeBen txFee) {
        this.txFee = txFee;
    }

    public Coin getCoin() {
        return coin;
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    public TransactionShowData getTransactionShowData() {
        return transactionShowData;
    }

    public void setTransactionShowData(TransactionShowData transactionShowData) {
        this.transactionShowData = transactionShowData;
    }

    public PayTransactionData getPayTransactionData() {
        return payTransactionData;
    }

    /**
     * Branches are tried in order. A coin whose parent is ETHEREUM gets the Ethereum data, and one
     * whose parent is FX_COIN gets the "none" data. Only after that are BITCOIN and TRON matched
     * by identity on the coin itself. Any other coin throws a NullPointerException with a message.
     * A null coin or an unset holder fails on dereference.
     */
    public TransationData getPayTransactionData(Coin coin) {
        if (coin.getParentCoin() == Coin.ETHEREUM) {
            return payTransactionData.getEthereumTransationData();
        } else if (coin.getParentCoin() == Coin.FX_COIN) {
            return payTransactionData.getNoneTransationData();
        } else if (coin == Coin.BITCOIN) {
            return payTransactionData.getBitcoinTransationData();
        } else if (coin == Coin.TRON) {
            return payTransactionData.getTronTransationData();
        } else {
            throw new NullPointerException("没有支持的链类型---->PayTransactionModel----->getPayTransactionData");
        }
    }

    public void setPayTransactionData(PayTransactionData payTransactionData) {
        this.payTransactionData = payTransactionData;
    }
}
