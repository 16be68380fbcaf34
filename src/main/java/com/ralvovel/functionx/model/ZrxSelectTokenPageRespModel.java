/*
 * Pairs a CoinModel with an AddressModel in one Serializable object. The constructor sets both,
 * and the setters replace either one without checks. Serializing it also writes both referenced
 * objects, so their types must be serializable whenever the fields are non-null.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

import java.io.Serializable;

public class ZrxSelectTokenPageRespModel implements Serializable {
    private CoinModel coinModel;
    private AddressModel addressModel;

    public ZrxSelectTokenPageRespModel(CoinModel coinModel, AddressModel addressModel) {
        this.coinModel = coinModel;
        this.addressModel = addressModel;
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
}
