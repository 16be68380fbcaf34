/*
 * Holds a price reply. code is a plain int, so a reply that never sets it reads as 0, the same
 * value as a successful price. Prices, gas figures and amounts are strings, so large integer
 * amounts keep every digit, and callers parse them as needed.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the 0x price call (GET /swap/v1/price).
 */
public class ZrxSwapGetSwapTokenToTokenPrice implements Serializable {
    /**
     * 0 for a price; the API's error code (e.g. 100 for a bad request) when it could not price.
     */
    private int code;
    private String allowanceTarget;
    /**
     * Text exactly as received; no rate arithmetic is done here.
     */
    private String price;
    /**
     * gas and gasPrice are separate strings; any fee made from them is computed by callers.
     */
    private String gas;
    private String gasPrice;
    /**
     * buyAmount and sellAmount are text integers, in whatever units the reply uses; this class
     * does not convert them.
     */
    private String buyAmount;
    private String sellAmount;
    /**
     * Null until set; each entry names one source and its share.
     */
    private List<SourcesBean> sources;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The contract the sell token must be approved for before the swap.
     */
    public String getAllowanceTarget() {
        return allowanceTarget;
    }

    public void setAllowanceTarget(String allowanceTarget) {
        this.allowanceTarget = allowanceTarget;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGas() {
        return gas;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }

    public List<SourcesBean> getSources() {
        return sources;
    }

    public void setSources(List<SourcesBean> sources) {
        this.sources = sources;
    }

    /**
     * One source of the price; proportion stays a string and is never parsed here.
     */
    public static class SourcesBean implements Serializable {
        private String name;
        private String proportion;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }
    }
}
