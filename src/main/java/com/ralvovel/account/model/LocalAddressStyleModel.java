/*
 * Keeps, for a to side and a from side, a flag and a remarks string; flags start false and remarks
 * start null. Setter names drop the "is" prefix, so bean tools see the properties toExist and
 * fromExist.
 */
package com.ralvovel.account.model;

public class LocalAddressStyleModel {
    boolean isToExist;
    String toRemarks;
    boolean isFromExist;
    String fromRemarks;

    public boolean isToExist() {
        return isToExist;
    }

    /**
     * Only this setter changes the flag; remarks are set separately, so a true flag can coexist
     * with null remarks.
     */
    public void setToExist(boolean toExist) {
        isToExist = toExist;
    }

    public String getToRemarks() {
        return toRemarks;
    }

    public void setToRemarks(String toRemarks) {
        this.toRemarks = toRemarks;
    }

    public boolean isFromExist() {
        return isFromExist;
    }

    public void setFromExist(boolean fromExist) {
        isFromExist = fromExist;
    }

    public String getFromRemarks() {
        return fromRemarks;
    }

    public void setFromRemarks(String fromRemarks) {
        this.fromRemarks = fromRemarks;
    }
}
