/*
 * Holds the payment data for one transfer in four chain-specific fields: Bitcoin, Ethereum, Tron
 * and FunctionX. Nothing here requires exactly one of them to be set, so callers must check which
 * getters return non-null. The class is Serializable, so each non-null field must be serializable
 * for Java serialization to succeed.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.core.bitcoin.BitcoinTransationData;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.tron.TronTransationData;

import java.io.Serializable;

public class PayTransactionData implements Serializable {
    /**
     * A fixed serialVersionUID keeps objects serialized earlier readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 3746910569129424463L;

    //比特币转账
    BitcoinTransationData bitcoinTransationData;

    //以太坊或以太坊层转账
    EthereumTransationData ethereumTransationData;

    //波场链转账
    TronTransationData tronTransationData;

    //功能X的转账
    FunctionXTransationData noneTransationData;

    public BitcoinTransationData getBitcoinTransationData() {
        return bitcoinTransationData;
    }

    public TronTransationData getTronTransationData() {
        return tronTransationData;
    }

    public void setBitcoinTransationData(BitcoinTransationData bitcoinTransationData) {
        this.bitcoinTransationData = bitcoinTransationData;
    }

    public EthereumTransationData getEthereumTransationData() {
        return ethereumTransationData;
    }

    public void setTronTransationData(TronTransationData tronTransationData) {
        this.tronTransationData = tronTransationData;
    }

    public void setEthereumTransationData(EthereumTransationData ethereumTransationData) {
        this.ethereumTransationData = ethereumTransationData;
    }

    /**
     * The accessors keep the field name noneTransationData while the type they carry is
     * FunctionXTransationData.
     */
    public FunctionXTransationData getNoneTransationData() {
        return noneTransationData;
    }

    public void setNoneTransationData(FunctionXTransationData noneTransationData) {
        this.noneTransationData = noneTransationData;
    }
}
