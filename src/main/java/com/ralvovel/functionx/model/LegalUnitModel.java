/*
 * Wraps a list of LegalUnit entries. Each entry carries a symbol id, a symbol and a unit, plus a
 * tag and a flag that it reports through ISuspensionInterface. The list has no default, so
 * getLegalList returns null until it is set.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.functionx.listener.ISuspensionInterface;

import java.util.List;

public class LegalUnitModel {

    List<LegalUnit> legalList;


    public List<LegalUnit> getLegalList() {
        return legalList;
    }

    public void setLegalList(List<LegalUnit> legalList) {
        this.legalList = legalList;
    }

    public static class LegalUnit implements ISuspensionInterface {
        String symbolId;
        String symbol;
        String unit;

        /**
         * Written by setBaseIndexTag but read only through getSuspensionTag; no getter uses the
         * field's own name.
         */
        private String baseIndexTag;
        /**
         * Defaults to false and is reported by isShowSuspension.
         */
        private boolean showSuspension;

        public void setBaseIndexTag(String baseIndexTag) {
            this.baseIndexTag = baseIndexTag;
        }

        @Override
        public String getSuspensionTag() {
            return baseIndexTag;
        }

        @Override
        public boolean isShowSuspension() {
            return showSuspension;
        }

        public void setShowSuspension(boolean showSuspension) {
            this.showSuspension = showSuspension;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getSymbolId() {
            return symbolId;
        }

        public void setSymbolId(String symbolId) {
            this.symbolId = symbolId;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

    }
}
