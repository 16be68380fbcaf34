/*
 * Maps integer transfer direction codes to constants and back. Code 1 is TRANSFER_OUT and 0 is
 * TRANSFER_ENTER.
 */
package com.ralvovel.functionx.enums;

public enum BlockServerType {

    TRANSFER_OUT(1) , TRANSFER_ENTER(0), UNKNOWN(-1);
    private int type;

    BlockServerType(int type) {
        this.type = type;
    }

    /**
     * Overloads Enum.valueOf(String). Any other code, e.g. 7, returns UNKNOWN, whose getType() is
     * -1.
     */
    public static BlockServerType valueOf(int type){
        switch (type){
            case 0: return TRANSFER_ENTER;
            case 1: return TRANSFER_OUT;
            default:return UNKNOWN;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
