/*
 * Holds the token list reply: records is null until set, and each RecordsBean describes one token
 * with an address, decimals, name, symbol and image. There is no logic, so filtering and
 * deduplication are left to callers.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the 0x token list (GET /swap/v1/tokens).
 */
public class ZrxSwapGetTokenList implements Serializable {
    /**
     * The list reference is stored and returned as is, with no copy made.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One listed token.
     */
    public static class RecordsBean implements Serializable {
        private String address;
        /**
         * Plain int, 0 when not set.
         */
        private int decimals;
        private String name;
        private String symbol;
        /**
         * An image reference stored as text and never loaded here.
         */
        private String img;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
