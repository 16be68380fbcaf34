/*
 * Holds only the result part of the reply; the JSON-RPC envelope's jsonrpc and id have no fields
 * here. result is null until set, so callers must check it before reading the token data.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * JSON-RPC reply of the token metadata search.
 */
public class ZrxSearchTokenResp implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Token metadata from the result object.
     */
    public static class ResultBean implements Serializable {
        /**
         * Plain int, so it reads 0 when never set.
         */
        private int decimals;
        private String name;
        private String symbol;

        public int getDecimals() {
            return decimals;
        }

        public void setDecimals(int decimals) {
            this.decimals = decimals;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
