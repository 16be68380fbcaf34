/*
 * Section-list row that is either a header with a title or an item carrying a coin and an address.
 * Item rows also carry flags for clickable, selected, current chain and use type.
 */
package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

public class CoinTypeSectionModel extends JSectionEntity {
    private boolean isHeader;
    private String title;
    /**
     * Both isClick and isCurrentChain default to true, so a new row is clickable and treated as
     * being on the current chain unless set false. isSelect and isUseType default to false.
     */
    private boolean isClick = true;
    private CoinModel coinModel;
    private AddressModel addressModel;
    private boolean isSelect;
    /**
     * Setting this false leaves the click flag untouched; the two flags are independent.
     */
    private boolean isCurrentChain = true;
    private boolean isUseType;

    public boolean isCurrentChain() {
        return isCurrentChain;
    }

    public void setCurrentChain(boolean currentChain) {
        isCurrentChain = currentChain;
    }

    public boolean isUseType() {
        return isUseType;
    }

    public void setUseType(boolean useType) {
        isUseType = useType;
    }

    /**
     * Overrides the section-entity base method by returning the stored flag, which stays false
     * unless setHeader(true) was called.
     */
    @Override
    public boolean isHeader() {
        return this.isHeader;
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

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isClick() {
        return isClick;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
