/*
 * Represents one chain entry: an address, a remark, a Coin, a chain type, balances as strings, a
 * derivation path, a count, a BlockState, and two child lists of MainSecondCoinModel and
 * DexPairModel. Both child lists start empty and are handed out by reference, so edits to a
 * returned list change this model. hashCode is overridden to combine most of these values,
 * including the serialized child list.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.enums.BlockState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainCoinModel implements Serializable {
    /**
     * Starts at SUCCESS, so a new entry reports that state until setBlockState changes it.
     */
    private BlockState blockState = BlockState.SUCCESS;
    private int chainType;
    private String address;
    private String remark;
    private String allLegalBalance;
    private Coin coin;
    private int num;
    private String derivationPath;
    private String chainBalance;
    private boolean isAdd;
    /**
     * Can be replaced with any list, including null, through setChildData; its contents feed into
     * hashCode.
     */
    List<MainSecondCoinModel> childData = new ArrayList<>();
    List<DexPairModel> childDexData = new ArrayList<>();

    public List<MainSecondCoinModel> getChildData() {
        return childData;
    }

    public String getDerivationPath() {
        return derivationPath;
    }

    public Coin getCoin() {
        return coin;
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    public String getChainBalance() {
        return chainBalance;
    }

    public void setChainBalance(String chainBalance) {
        this.chainBalance = chainBalance;
    }

    public void setDerivationPath(String derivationPath) {
        this.derivationPath = derivationPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Built from address, remark, chainType, allLegalBalance, num, blockState and the JSON text of
     * childData; coin, derivationPath, chainBalance, isAdd and childDexData have no effect on it.
     * Each call serializes the whole child list, so the cost grows with the list's size, and any
     * change to a child that alters its JSON also changes the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(address, remark, chainType, allLegalBalance, num, blockState, GsonUtils.toJson(getChildData()));
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }

    public void setChildData(List<MainSecondCoinModel> childData) {
        this.childData = childData;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getAllLegalBalance() {
        return allLegalBalance;
    }

    public void setAllLegalBalance(String allLegalBalance) {
        this.allLegalBalance = allLegalBalance;
    }

    public List<DexPairModel> getChildDexData() {
        return childDexData;
    }

    public void setChildDexData(List<DexPairModel> childDexData) {
        this.childDexData = childDexData;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getChainType() {
        return chainType;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }


}
