/*
 * Pairs an AddressModel with a CoinModel and a selection flag, and computes its hash from the JSON
 * form of both models.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.utils.GsonUtils;

import java.io.Serializable;
import java.util.Objects;

public class MainSecondCoinModel implements Serializable {
    private AddressModel addressModel;
    private CoinModel coinModel;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public CoinModel getCoinModel() {
        return coinModel;
    }

    public void setCoinModel(CoinModel coinModel) {
        this.coinModel = coinModel;
    }

    /**
     * Hashes the JSON text that GsonUtils produces for both models rather than their own hash
     * codes, so entries whose models serialize to the same text get the same hash. isSelect is
     * left out, so toggling selection does not change the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(GsonUtils.toJson(addressModel), GsonUtils.toJson(coinModel));
    }
}
