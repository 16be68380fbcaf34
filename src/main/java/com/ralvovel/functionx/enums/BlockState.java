/*
 * Converts the integer block states 0 to 5 to constants, and each constant keeps its code for
 * getState().
 */
package com.ralvovel.functionx.enums;

public enum BlockState {

    PENDING(0) , FAIL(1),SUCCESS(2),CANCEL(3),WAIT(4),REPLACED(5),UNKNOWN(-1);
    private int state;

    /**
     * Codes outside 0 to 5, such as -1 or 9, map to UNKNOWN instead of throwing. UNKNOWN itself
     * reports -1.
     */
    public static BlockState valueOf(int state){
        switch (state){
            case 0: return PENDING;
            case 1: return FAIL;
            case 2: return SUCCESS;
            case 3: return CANCEL;
            case 4: return WAIT;
            case 5: return REPLACED;
            default:return UNKNOWN;
        }
    }

    BlockState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
