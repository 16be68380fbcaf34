/*
 * Converts wallet-side coin and transaction models into the payload objects that the chain layer
 * consumes. One method copies a locally stored coin record into a CoinModel, turning its numeric
 * fields into strings. The other chooses a chain-specific TransationData subtype from the parent
 * chain of the transaction's coin (Ethereum, Bitcoin, Tron, or a FunctionX form for everything
 * else) and fills it from a TransactionModel. Both methods are static and keep no state of their
 * own. The only outside state they read is the FunctionxNodeConfig and WalletDaoManager
 * singletons.
 */
package com.ralvovel.functionx.convter;

import android.text.TextUtils;
import android.util.Log;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.StringUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.bitcoin.BitcoinTransationData;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.tron.TronTransationData;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.core.tron.contract.TronContract;
import com.ralvovel.functionx.model.GasModel;
import com.ralvovel.functionx.model.TransactionModel;

import java.math.BigInteger;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.params.MainNetParams;

public class ConvterUntils {

    /**
     * Copies fields one by one, passing status, coin type, symbol id, currency id and version
     * through String.valueOf. The coin values field is not copied but derived from the chain type.
     */
    public static CoinModel LocalCoinModelToCoinModel(LocalCoinModel localCoinModel){
        CoinModel coinModel=new CoinModel();
        coinModel.setImg(localCoinModel.getImg());
        coinModel.setDecimals(localCoinModel.getDecimals());
        coinModel.setSymbol(localCoinModel.getSymbol());
        coinModel.setStatus(String.valueOf(localCoinModel.getStatus()));
        coinModel.setContract(localCoinModel.getContract());
        coinModel.setTitle(localCoinModel.getTitle());
        coinModel.setCoinType(String.valueOf(localCoinModel.getCoinType()));
        coinModel.setSort(localCoinModel.getSort());
        coinModel.setSymbolId(String.valueOf(localCoinModel.getSymbolId()));
        coinModel.setCurrencyId(String.valueOf(localCoinModel.getCurrencyId()));
        coinModel.setVersion(String.valueOf(localCoinModel.getVersion()));
        coinModel.setChainType(localCoinModel.getChainType());
        coinModel.setOriginalSymbol(localCoinModel.getOriginalSymbol());
        // The stored chain type is resolved through ServiceChainType, and the id of that chain's
        // coin becomes the coin values field.
        coinModel.setCoinVaules(ServiceChainType.getChainType(localCoinModel.getChainType()).getCoin().getId());
        return coinModel;
    }
    /**
     * Builds the transaction payload by branching on the parent chain of the coin. isChangeData
     * only matters for Ethereum. When true, the payload is rebuilt from amount and addresses; when
     * false, the caller's amount, data and recipient are passed through unchanged.
     */
    public static TransationData CoinModelToTransationData(boolean isChangeData, TransactionModel transactionModel){
        TransationData transationData;
        // The coin and its parent chain must be non-null, because a switch on a null enum throws
        // NullPointerException.
        switch (transactionModel.getCoin().getParentCoin()){
            case ETHEREUM:
                EthereumTransationData ethereumTransationData=new EthereumTransationData();
                if (isChangeData){
                    // When the coin model's symbol equals the chain coin's symbol, this is a
                    // native transfer: the amount goes in value, data is empty, and the recipient
                    // is the target.
                    if (transactionModel.getCoinModel().getSymbol().equals(transactionModel.getCoin().getSymbol())){
                        ethereumTransationData.setValue(transactionModel.getAmount());
                        ethereumTransationData.setData("");
                        ethereumTransationData.setToAddress(transactionModel.getToAddress());
                        ethereumTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
                    }else {
                        // For a token, the native value is zero and the transaction is addressed
                        // to the token contract. The real recipient and amount are ABI-encoded
                        // into the ERC-20 transfer call data.
                        ethereumTransationData.setValue("0");
                        // The amount must be a base-10 integer string; a value such as "1.5" makes
                        // new BigInteger throw NumberFormatException.
                        String data = ERC20Contract.transferToAbi(transactionModel.getToAddress(), new BigInteger(transactionModel.getAmount()));
                        ethereumTransationData.setData(data);
                        ethereumTransationData.setToAddress(transactionModel.getCoinModel().getContract());
                        ethereumTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
                    }
                }else {
                    ethereumTransationData.setValue(transactionModel.getAmount());
                    ethereumTransationData.setData(transactionModel.getData());
                    ethereumTransationData.setToAddress(transactionModel.getToAddress());
                    ethereumTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
                }
                // Gas settings are optional; without a GasModel, gas limit and price are not set
                // here.
                GasModel gasModel= transactionModel.getGasModel();
                if (gasModel!=null){
                    ethereumTransationData.setGasLimit(gasModel.getGasLimit());
                    ethereumTransationData.setGasPrice(gasModel.getGasPrice());
                }
                transationData =ethereumTransationData;
                break;
            case BITCOIN:
                BitcoinTransationData bitcoinTransationData=new BitcoinTransationData();
                // The fee is set only when a GasModel is present.
                if (transactionModel.getGasModel()!=null){
                    bitcoinTransationData.setFee(transactionModel.getGasModel().getBtcFee());
                }
                bitcoinTransationData.setAmount(transactionModel.getAmount());
                bitcoinTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
                bitcoinTransationData.setToAddress(transactionModel.getToAddress());
                // A reference comparison against the MainNetParams singleton sets the mainnet
                // flag. Any other network parameters leave the flag untouched here.
                NetworkParameters networkParameters =FunctionxNodeConfig.getInstance().getNetworkParameters();
                if (networkParameters==MainNetParams.get()){
                    bitcoinTransationData.setMain(true);
                }
                transationData =bitcoinTransationData;
                break;
            case TRON:
                TronTransationData tronTransationData=new TronTransationData();
                tronTransationData.setAmount(transactionModel.getAmount());
                tronTransationData.setFrom(transactionModel.getAddressModel().getAddress());
                // The coin model's contract field decides the Tron transfer kind. An empty field
                // means a native transfer, an all-digit value is treated as a TRC10 token id, and
                // anything else is treated as a contract address.
                String sy= transactionModel.getCoinModel().getContract();
                if (TextUtils.isEmpty(sy)){
                    tronTransationData.setTronTranserType(TronTranserType.TRANSFER);
                    tronTransationData.setTo(transactionModel.getToAddress());
                }else if (StringUtils.isAllNumeric(sy)){
                    tronTransationData.setTronTranserType(TronTranserType.TRANSFER_TRC10);
                    tronTransationData.setContractAddress(transactionModel.getCoinModel().getContract());
                    tronTransationData.setTo(transactionModel.getToAddress());
                } else {
                    // For a contract token, the transaction's "to" is the contract itself, and the
                    // actual recipient and amount travel inside the encoded call data.
                    tronTransationData.setTronTranserType(TronTranserType.TRANSFER_CONTRACT);
                    tronTransationData.setTo(transactionModel.getCoinModel().getContract());
                    tronTransationData.setData(TronContract.transferToAbi(transactionModel.getToAddress(),transactionModel.getAmount()));
                }
                transationData =tronTransationData;
                // Logs the whole Tron payload as JSON at error level on every Tron conversion.
                Log.e("TAG", "CoinModelToTransationData: "+ GsonUtils.toJson(tronTransationData));
                break;
            default:
                // Every parent chain not matched above lands here. The payload carries the coin
                // itself and the amount paired with the coin model's symbol.
                FunctionXTransationData noneTransationData =new FunctionXTransationData();
                noneTransationData.setCoin( transactionModel.getCoin());
                noneTransationData.setAmount(new AmountModel(transactionModel.getAmount(), transactionModel.getCoinModel().getSymbol()));
                noneTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
                noneTransationData.setToAddress(transactionModel.getToAddress());
                // The fee symbol is looked up in the wallet store using the node's chain type for
                // this coin together with the coin's own symbol.
                noneTransationData.setFeeSymbol(WalletDaoManager.getInstance().getSymbol(FunctionxNodeConfig.getInstance().getNodeChainType( transactionModel.getCoin()), transactionModel.getCoin().getSymbol()));
                // As in the Ethereum branch, gas limit and price are copied only when a GasModel
                // exists.
                GasModel gasModel1= transactionModel.getGasModel();
                if (gasModel1!=null){
                    noneTransationData.setGasLimit(gasModel1.getGasLimit());
                    noneTransationData.setGasPrice(gasModel1.getGasPrice());
                }
                transationData =noneTransationData;
                break;

        }
        return transationData;
    }
}
