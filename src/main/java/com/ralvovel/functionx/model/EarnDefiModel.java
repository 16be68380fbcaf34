/*
 * Carries one earn entry: its contract, unit, rates and liquidity as strings, an EarnType, a
 * display name, an optional tag CoinModel and a list of EarnDefiAddressModel entries. Setters
 * store values exactly as given, with no parsing or checks, so numeric fields such as rate keep
 * whatever text the caller supplied. The class is Serializable, so Java serialization will only
 * succeed if each non-null field it holds is serializable too.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.CoinModel;
import com.ralvovel.functionx.enums.EarnType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EarnDefiModel implements Serializable {
    String contractAddress;
    String unit;
    /**
     * Read through isWallet() and written through setWallet(boolean); it defaults to false until
     * set.
     */
    boolean isWallet;
    String availableLiquidity;
    String liquidityRate;
    String tag;
    EarnType earnType;
    String rate;
    String name;
    private CoinModel tagCoinModel;
    List<EarnDefiAddressModel> addressModelList;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public boolean isWallet() {
        return isWallet;
    }

    public void setWallet(boolean wallet) {
        isWallet = wallet;
    }

    public String getLiquidityRate() {
        return liquidityRate;
    }

    public void setLiquidityRate(String liquidityRate) {
        this.liquidityRate = liquidityRate;
    }

    public String getAvailableLiquidity() {
        return availableLiquidity;
    }

    public void setAvailableLiquidity(String availableLiquidity) {
        this.availableLiquidity = availableLiquidity;
    }

    public EarnType getEarnType() {
        return earnType;
    }

    public void setEarnType(EarnType earnType) {
        this.earnType = earnType;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public CoinModel getTagCoinModel() {
        return tagCoinModel;
    }

    public void setTagCoinModel(CoinModel tagCoinModel) {
        this.tagCoinModel = tagCoinModel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * On first call, or after the field was set to null, stores a new empty ArrayList and returns
     * it. Callers can therefore add to the returned list directly, and the additions stay on this
     * model.
     */
    public List<EarnDefiAddressModel> getAddressModelList() {
        if (addressModelList == null) {
            addressModelList = new ArrayList<>();
        }
        return addressModelList;
    }

    /**
     * Stores the given list as is, so later changes to it show here; passing null is allowed,
     * since the next getter call replaces it with an empty list.
     */
    public void setAddressModelList(List<EarnDefiAddressModel> addressModelList) {
        this.addressModelList = addressModelList;
    }
}
