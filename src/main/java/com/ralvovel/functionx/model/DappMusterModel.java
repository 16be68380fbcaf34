/*
 * Describes one DApp entry: a name, a description, a type, an int icon value, a list of coins and
 * an ordering number. There is no no-argument constructor, so all of these must be supplied when
 * the object is built.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.enums.DAppType;

import java.util.List;

public class DappMusterModel {
    String dappName;
    DAppType dappType;
    int dAppIcon;
    String dappDescribe;
    List<Coin> coinList;

    /**
     * The order value is only stored; nothing in this class sorts or compares by it.
     */
    int order;

    /**
     * Argument order differs from field order, with the description second and the type third. The
     * coin list reference is stored directly, not copied.
     */
    public DappMusterModel(String dappName, String dappDescribe, DAppType dappType, int dAppIcon, List<Coin> coinList, int order) {
        this.dappName = dappName;
        this.dappDescribe = dappDescribe;
        this.dappType = dappType;
        this.dAppIcon = dAppIcon;
        this.coinList = coinList;
        this.order = order;
    }

    public String getDappDescribe() {
        return dappDescribe;
    }

    public void setDappDescribe(String dappDescribe) {
        this.dappDescribe = dappDescribe;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public List<Coin> getCoinList() {
        return coinList;
    }

    public void setCoinList(List<Coin> coinList) {
        this.coinList = coinList;
    }

    public String getDappName() {
        return dappName;
    }

    public void setDappName(String dappName) {
        this.dappName = dappName;
    }

    public DAppType getDappType() {
        return dappType;
    }

    public void setDappType(DAppType dappType) {
        this.dappType = dappType;
    }

    /**
     * The accessors keep the field's lowercase 'd', as getdAppIcon and setdAppIcon.
     */
    public int getdAppIcon() {
        return dAppIcon;
    }

    public void setdAppIcon(int dAppIcon) {
        this.dAppIcon = dAppIcon;
    }
}
