/*
 * Pairs a secret string with an encNum string, which are stored and returned unchanged.
 */
package com.ralvovel.functionx.model;

public class GeneratePriModel {
    private String secret;
    private String encNum;

    public String getEncNum() {
        return encNum;
    }

    public void setEncNum(String encNum) {
        this.encNum = encNum;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
