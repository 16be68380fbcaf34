/*
 * A row of an expandable tree list: the BaseExpandNode base and the NodeFooterImp interface let
 * the list adapter get each row's children through getChildNode and its footer row through
 * getFooterNode. Both methods return only what the setters stored, so the children and footer have
 * to be set before the adapter builds the tree. toString returns the address, so the row turns
 * into its address text wherever it is converted to a string.
 */
package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.List;

/**
 * One address row of the address picker: type 0 is a chain's root row, type 1 a row nested under
 * it. The footer model, when set, is shown under the row's children.
 */
public class SelecetAddressModel extends BaseExpandNode implements NodeFooterImp {
    private String address;
    private String balance;
    private String symbol;
    private String img;
    private String remark;
    /**
     * Plain int, 0 until set.
     */
    private int decimals;
    private int index;
    private int type;
    /**
     * Holds the child rows; the only read path is the getChildNode override.
     */
    private List<BaseNode> childData;
    private SelectAddressFooterModel footerModel;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * There is no matching getter under this name; the list is read back only through
     * getChildNode.
     */
    public void setChildData(List<BaseNode> childData) {
        this.childData = childData;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childData;
    }

    public SelectAddressFooterModel getFooterModel() {
        return footerModel;
    }

    public void setFooterModel(SelectAddressFooterModel footerModel) {
        this.footerModel = footerModel;
    }

    /**
     * Returns the same object as getFooterModel, typed as BaseNode; this works because
     * SelectAddressFooterModel extends BaseNode.
     */
    @Override
    public BaseNode getFooterNode() {
        return footerModel;
    }

    /**
     * Returns null when no address has been set.
     */
    @Override
    public String toString() {
        return address;
    }
}
