/*
 * Section-list row for deposit data per address: a header flag plus strings for amount, address,
 * unit, rate, liquidity rate and a token balance, along with a coin, an address model and a token
 * contract address. Each value is stored exactly as set, with no parsing or defaults, so every
 * field but the header flag starts null, and the header flag starts false.
 */
package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

public class AllAddressDepositModel extends JSectionEntity {
    private boolean isHeader;
    private String num;
    private String address;
    private String unit;
    /**
     * These five fields are package-private rather than private, so classes in the same package
     * can read and write them without going through the accessors.
     */
    String rate;
    String liquidityRate;
    String aTokenBalance;
    CoinModel coinModel;
    AddressModel addressModel;
    private String atokenContractAddress;

    public String getAtokenContractAddress() {
        return atokenContractAddress;
    }

    public void setAtokenContractAddress(String atokenContractAddress) {
        this.atokenContractAddress = atokenContractAddress;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLiquidityRate() {
        return liquidityRate;
    }

    public void setLiquidityRate(String liquidityRate) {
        this.liquidityRate = liquidityRate;
    }

    public CoinModel getCoinModel() {
        return coinModel;
    }

    public void setCoinModel(CoinModel coinModel) {
        this.coinModel = coinModel;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    /**
     * The accessor names keep the field's lowercase 'a', as getaTokenBalance and setaTokenBalance,
     * so anything that looks properties up by name must use that spelling.
     */
    public String getaTokenBalance() {
        return aTokenBalance;
    }

    public void setaTokenBalance(String aTokenBalance) {
        this.aTokenBalance = aTokenBalance;
    }

    /**
     * Overrides the section-entity base method with the stored flag, so a row counts as a header
     * only after setHeader(true).
     */
    @Override
    public boolean isHeader() {
        return this.isHeader;
    }
}
