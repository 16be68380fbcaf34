/*
 * Serializable state of one outgoing transfer: the action, coin, stored coin and address models,
 * gas model, amount, call data, recipient, fee bean, and flags for fee setting, max amount and NFT
 * transfer. Two getters do more than return a field. getAmount turns an empty amount into "0", and
 * getCoin derives and caches the Coin from the coin model when none was set. The coin model must
 * therefore be set before getCoin runs if setCoin was never called.
 */
package com.ralvovel.functionx.model;

import android.text.TextUtils;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.enums.TransferAction;

import java.io.Serializable;

public class TransactionModel implements Serializable {
    private static final long serialVersionUID = 3122396059215124515L;
    /**
     * Starts as TRANSANSFER, so a model built without setTransferAction carries that action.
     */
    private TransferAction transferAction = TransferAction.TRANSANSFER; //交易的动作  默认转账
    private Coin coin;  //要交易的币
    private CoinModel coinModel;
    private AddressModel addressModel;
    private GasModel gasModel;
    private String amount;
    private String data;
    private String toAddress;
    private String toName;
    private String showLegalAmount;

    private SearchTxPriceBean txFee;
    /**
     * Defaults to false here, while TransactionShowData starts its own flag at true.
     */
    private boolean isSettingFee = false; //是否为设置GAS手续费
    private boolean isMax;
    private String showAmount;
    private String saveAddress;
    private String liquidityRate;

    /**
     * Only stored and returned; no method in this class reads it.
     */
    private Coin toCrossCoin;

    private boolean isNftTransfer;
    private CoinNftModel nftModel;

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    public CoinNftModel getNftModel() {
        return nftModel;
    }

    public void setNftModel(CoinNftModel nftModel) {
        this.nftModel = nftModel;
    }

    public boolean isNftTransfer() {
        return isNftTransfer;
    }

    public void setNftTransfer(boolean nftTransfer) {
        isNftTransfer = nftTransfer;
    }

    public String getLiquidityRate() {
        return liquidityRate;
    }

    public void setLiquidityRate(String liquidityRate) {
        this.liquidityRate = liquidityRate;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    public String getSaveAddress() {
        return saveAddress;
    }

    public void setSaveAddress(String saveAddress) {
        this.saveAddress = saveAddress;
    }



    public boolean isSettingFee() {
        return isSettingFee;
    }

    public void setSettingFee(boolean settingFee) {
        isSettingFee = settingFee;
    }

    public SearchTxPriceBean getTxFee() {
        return txFee;
    }

    public void setTxFee(SearchTxPriceBean txFee) {
        this.txFee = txFee;
    }

    public boolean isMax() {
        return isMax;
    }

    public void setMax(boolean max) {
        isMax = max;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either comes back as "0". For example,
     * after setAmount("") this returns "0", while toString still prints the raw empty field.
     */
    public String getAmount() {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        return amount;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public CoinModel getCoinModel() {
        return coinModel;
    }

    public void setCoinModel(CoinModel coinModel) {
        this.coinModel = coinModel;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public GasModel getGasModel() {
        return gasModel;
    }

    public void setGasModel(GasModel gasModel) {
        this.gasModel = gasModel;
    }

    /**
     * When coin is null, this resolves it through Coin.getCoin on the coin model's getCoinVaules()
     * and stores the result. Later calls return that cached value even if setCoinModel changes the
     * model afterwards, and setCoin(null) clears it. A null coin model at that point throws a
     * NullPointerException.
     */
    public Coin getCoin() {
        if (coin == null) {
            coin = Coin.getCoin(getCoinModel().getCoinVaules());
        }
        return coin;
    }

    public Coin getToCrossCoin() {
        return toCrossCoin;
    }

    public void setToCrossCoin(Coin toCrossCoin) {
        this.toCrossCoin = toCrossCoin;
    }

    public TransferAction getTransferAction() {
        return transferAction;
    }

    public void setTransferAction(TransferAction transferAction) {
        this.transferAction = transferAction;
    }

    public String getShowLegalAmount() {
        return showLegalAmount;
    }

    public void setShowLegalAmount(String showLegalAmount) {
        this.showLegalAmount = showLegalAmount;
    }

    /**
     * Labels itself NewTransactionModel and prints only the fields up to isSettingFee. It uses the
     * raw amount rather than getAmount's "0" default, and the coin as currently cached, which may
     * be null.
     */
    @Override
    public String toString() {
        return "NewTransactionModel{" +
                "transferAction=" + transferAction +
                ", coin=" + coin +
                ", coinModel=" + coinModel +
                ", addressModel=" + addressModel +
                ", gasModel=" + gasModel +
                ", amount='" + amount + '\'' +
                ", data='" + data + '\'' +
                ", txFee=" + txFee +
                ", isSettingFee=" + isSettingFee +
                '}';
    }
}
