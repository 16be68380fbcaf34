/*
 * Mutable pair of two strings, a number and auth info, both null until set and stored without
 * checks.
 */
package com.ralvovel.functionx.model;

public class CreateSignatureModel {
    private String singNum;
    private String singAuthInfo;

    public String getSingNum() {
        return singNum;
    }

    public void setSingNum(String singNum) {
        this.singNum = singNum;
    }

    public String getSingAuthInfo() {
        return singAuthInfo;
    }

    public void setSingAuthInfo(String singAuthInfo) {
        this.singAuthInfo = singAuthInfo;
    }
}
