/*
 * Row model for a sectioned list: each instance is either a header carrying a title, or an item
 * carrying a local coin and an address. Both kinds also carry flags for clickability, selection
 * and a use-type mode.
 */
package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.LocalCoinModel;

public class AddCoinSectionModel extends JSectionEntity {
    private boolean isHeader;
    private String title;
    /**
     * Rows start clickable, so setClick(false) is needed to disable one; the select and use-type
     * flags start false.
     */
    private boolean isClick = true;
    private boolean isUseType;
    private boolean isSelect;
    private LocalCoinModel localCoinModel;
    private AddressModel addressModel;

    public boolean isUseType() {
        return isUseType;
    }

    public void setUseType(boolean useType) {
        isUseType = useType;
    }

    /**
     * Overrides the section-entity base method and returns the flag from setHeader, which is false
     * by default, so a row is an item unless setHeader(true) was called.
     */
    @Override
    public boolean isHeader() {
        return this.isHeader;
    }

    public LocalCoinModel getLocalCoinModel() {
        return localCoinModel;
    }

    public void setLocalCoinModel(LocalCoinModel localCoinModel) {
        this.localCoinModel = localCoinModel;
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
