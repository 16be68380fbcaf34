/*
 * One row of a sectioned list built on JSectionEntity. The row either acts as a header or carries
 * an AddressModel, a Remark and a chain type, along with start, end and single flags that callers
 * set.
 */
package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.Remark;

public class MineSectionModel extends JSectionEntity {
    private boolean isSingle;
    private boolean isEnd;
    private boolean isStart;
    private AddressModel addressModel;
    private Remark remark;
    private int chainType;
    private boolean isHeader;

    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * Overrides the base entity's header check with the flag from setHeader, which defaults to
     * false, so every row is an item unless it is marked as a header.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public Remark getRemark() {
        return remark;
    }

    public void setRemark(Remark remark) {
        this.remark = remark;
    }

    public int getChainType() {
        return chainType;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }
}
