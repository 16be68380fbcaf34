/*
 * Per-user record that holds the name, id, several credential strings and their V2 variants,
 * timestamps, authentication flags, a list of hidden coins and two temporary strings. Every
 * accessor stores or returns its value unchanged, so any encoding or checking of these strings
 * happens in the callers. Apart from the hidden-coin list, which starts as an empty ArrayList,
 * object fields start null and booleans start false.
 */
package com.ralvovel.account.model;

import java.util.ArrayList;
import java.util.List;

/**
 *  User model
 */
public class UserInfoModel {
    private String userName;              // User name
    private String userId;               // ID
    /**
     * Credential strings are held as ordinary String fields; nothing here clears, encodes or
     * compares them.
     */
    private String secret;
    private String encNum;               // Encrypted words after the password
    /**
     * Stored as a String, so the time format is whatever the caller writes.
     */
    private String lastTimeRecord;       // Last time the password was entered
    /**
     * Boxed Long may be null; unboxing an unset value to long throws NullPointerException.
     */
    private Long   createTime;           // Creation time
    private boolean isBiometricState;    // Whether biometric authentication is enabled
    private boolean isPassWordState;     // Whether password authentication is enabled
    private String alias;                // Custom aliases
    private String encrypt;              // Private password
    private String pass;                 // Password
    private String encryptionSecret;     // Secret
    private String passSecret;           // Secret password
    /**
     * V2 fields are independent of pass and encrypt; setting one pair never updates the other.
     */
    private String passV2;
    private String encryptV2;
    /**
     * Starts as an empty ArrayList so the getter returns a non-null list until a null is set.
     */
    private List<String> hideCoinList = new ArrayList<>();
    private boolean isBackups;

    private String tempSecret; // temp mnemonic
    private String tempEncrypt; // temp encryption mnemonic


    /**
     * Returns the live list, so adding or removing entries through it changes this model directly.
     */
    public List<String> getHideCoinList() {
        return hideCoinList;
    }

    /**
     * Stores the given reference without copying, so null or a shared list is kept as is.
     */
    public void setHideCoinList(List<String> hideCoinList) {
        this.hideCoinList = hideCoinList;
    }

    public String getTempSecret() {
        return tempSecret;
    }

    public void setTempSecret(String tempSecret) {
        this.tempSecret = tempSecret;
    }

    public String getTempEncrypt() {
        return tempEncrypt;
    }

    public void setTempEncrypt(String tempEncrypt) {
        this.tempEncrypt = tempEncrypt;
    }

    public String getEncryptV2() {
        return encryptV2;
    }

    public void setEncryptV2(String encryptV2) {
        this.encryptV2 = encryptV2;
    }


    public String getPassV2() {
        return passV2;
    }

    public void setPassV2(String passV2) {
        this.passV2 = passV2;
    }

    public String getPassSecret() {
        return passSecret;
    }

    public void setPassSecret(String passSecret) {
        this.passSecret = passSecret;
    }

    public String getEncryptionSecret() {
        return encryptionSecret;
    }

    public void setEncryptionSecret(String encryptionSecret) {
        this.encryptionSecret = encryptionSecret;
    }

    public String getEncNum() {
        return encNum;
    }

    public void setEncNum(String encNum) {
        this.encNum = encNum;
    }

    public String getLastTimeRecord() {
        return lastTimeRecord;
    }

    public void setLastTimeRecord(String lastTimeRecord) {
        this.lastTimeRecord = lastTimeRecord;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isBiometricState() {
        return isBiometricState;
    }

    /**
     * The setter name omits the "is" prefix, giving bean tools the property biometricState.
     */
    public void setBiometricState(boolean biometricState) {
        isBiometricState = biometricState;
    }

    public boolean isPassWordState() {
        return isPassWordState;
    }

    public void setPassWordState(boolean passWordState) {
        isPassWordState = passWordState;
    }

    /**
     * Defaults to false until the setter is called.
     */
    public boolean isBackups() {
        return isBackups;
    }

    public void setBackups(boolean backups) {
        isBackups = backups;
    }

}
