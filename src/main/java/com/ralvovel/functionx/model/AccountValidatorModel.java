/*
 * Serializable bundle that pairs a coin and an address with a list of validator entries and a
 * total string. The fields are plain getter and setter state with no defaults, so every reference,
 * the list included, is null until set.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

import java.io.Serializable;
import java.util.List;

public class AccountValidatorModel implements Serializable {
    /**
     * A fixed serial version keeps previously serialized instances readable; change it only when
     * the serialized form is meant to break.
     */
    private static final long serialVersionUID = -5485164612687026371L;
    private String totalDigital;
    private CoinModel coinModel;
    private AddressModel addressModel;
    private List<ValidatorListModel> data;

    public String getTotalDigital() {
        return totalDigital;
    }

    public void setTotalDigital(String totalDigital) {
        this.totalDigital = totalDigital;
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

    public List<ValidatorListModel> getData() {
        return data;
    }

    public void setData(List<ValidatorListModel> data) {
        this.data = data;
    }
}
