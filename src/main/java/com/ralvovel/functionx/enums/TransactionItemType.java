/*
 * Maps integer item style codes 0, 1 and 2 (base, bitcoin, cross-chain) to constants and back.
 */
package com.ralvovel.functionx.enums;

public enum TransactionItemType {

    BASE_STYLE(0) , BITCOIN_STYLE(1),CROSS_CHAIN_STYLE(2),UNKNOWN(-1);
    int itemType;

    TransactionItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Any other code yields UNKNOWN. For example, valueOf(3) returns UNKNOWN, whose getItemType()
     * is -1.
     */
    public static TransactionItemType valueOf(int type){
        switch (type){
            case 0: return BASE_STYLE;
            case 1: return BITCOIN_STYLE;
            case 2: return CROSS_CHAIN_STYLE;
            default:return UNKNOWN;
        }
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
