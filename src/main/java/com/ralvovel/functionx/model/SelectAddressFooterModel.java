package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Footer row under a chain's extra addresses: total is the count of the addresses under the row.
 * Item type 2 (AddressFooterNodeProvider).
 */
public class SelectAddressFooterModel extends BaseNode {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getType() {
        return 2;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
