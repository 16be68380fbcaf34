/*
 * Serializable per-chain summary holding a coin, an integer chain type, a total value string, a
 * list of child entries and a block state. Defaults keep it usable before any setter runs: the
 * total is "0", the child list is an empty ArrayList and the state is UNKNOWN.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.enums.BlockState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllChainModel implements Serializable {
    private Coin coin;
    private int chainType;
    private String allTotalLegal = "0";
    /**
     * getChildData returns this live list, so callers that add to it change this model; calling
     * setChildData(null) replaces the empty default with null.
     */
    private List<AllChainSecondModel> childData = new ArrayList<>();
    private BlockState blockState = BlockState.UNKNOWN;

    public BlockState getBlockState() {
        return blockState;
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }

    public List<AllChainSecondModel> getChildData() {
        return childData;
    }

    public void setChildData(List<AllChainSecondModel> childData) {
        this.childData = childData;
    }

    public int getChainType() {
        return chainType;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    public Coin getCoin() {
        return coin;
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    public String getAllTotalLegal() {
        return allTotalLegal;
    }

    public void setAllTotalLegal(String allTotalLegal) {
        this.allTotalLegal = allTotalLegal;
    }

}
