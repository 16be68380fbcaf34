/*
 * Groups two WebNodeInfoModel entries, ethereum and order, with a BridgeBankModel. None of them
 * has a default, so each getter returns null until its setter runs, and callers reading nested
 * values must check for that first.
 */
package com.ralvovel.functionx.model;

public class JsNodeModel {
    WebNodeInfoModel ethereum;
    WebNodeInfoModel order;
    BridgeBankModel bridgeBanks;

    public WebNodeInfoModel getEthereum() {
        return ethereum;
    }

    public void setEthereum(WebNodeInfoModel ethereum) {
        this.ethereum = ethereum;
    }

    public WebNodeInfoModel getOrder() {
        return order;
    }

    public void setOrder(WebNodeInfoModel order) {
        this.order = order;
    }

    public BridgeBankModel getBridgeBanks() {
        return bridgeBanks;
    }

    public void setBridgeBanks(BridgeBankModel bridgeBanks) {
        this.bridgeBanks = bridgeBanks;
    }
}
