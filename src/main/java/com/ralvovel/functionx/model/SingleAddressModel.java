/*
 * Serializable holder that pairs one stored address with one stored coin and an amount string,
 * using plain accessors with no defaults, so unset fields read back as null.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

import java.io.Serializable;

public class SingleAddressModel implements Serializable {
    private static final long serialVersionUID = -9124824796177700517L;
    private AddressModel addressModel;
    private CoinModel coinModel;
    /**
     * A plain String that is never parsed here; it stays null until setEthAmount is called.
     */
    private String ethAmount;

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public CoinModel getCoinModel() {
        return coinModel;
    }

    public void setCoinModel(CoinModel coinModel) {
        this.coinModel = coinModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public String getEthAmount() {
        return ethAmount;
    }

    public void setEthAmount(String ethAmount) {
        this.ethAmount = ethAmount;
    }
}
