/*
 * Plain serializable holder with getters and setters only. It does no encryption, checking or
 * defaulting of its own, so every value is stored and serialized exactly as a setter received it.
 * Until they are set, string fields are null, route and createTime are 0, and the three boolean
 * flags and backups are false.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A wallet being created or imported, kept (as JSON) until its setup is finished: name and server secret, the encrypted mnemonic, the pay password and the touch id choice, and the route it came by.
 */
public class TempLocalModel implements Serializable {
    private String userName;
    private String userId;
    /**
     * secret and passSecret are two separate fields; neither is derived from the other here.
     */
    private String secret;
    private String passSecret;
    /**
     * Stored exactly as set; this class does not transform the text.
     */
    private String mnemonic;
    private String password;
    /**
     * Plain int whose values are assigned by callers; the class gives none of them a meaning.
     */
    private int route;
    /**
     * False until set, so a model that is never updated reads as not backed up.
     */
    private boolean backups;
    /**
     * A long that stays 0 unless a caller stores a time.
     */
    private long createTime;
    /**
     * The three flags are independent, and nothing here keeps biometric, openPassword and
     * settingBiometric consistent with one another.
     */
    private boolean biometric;
    private boolean openPassword;
    private boolean settingBiometric;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getPassSecret() {
        return passSecret;
    }

    public void setPassSecret(String passSecret) {
        this.passSecret = passSecret;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getRoute() {
        return route;
    }

    public void setRoute(int route) {
        this.route = route;
    }

    /**
     * The boolean getters use the is-prefix, so bean-style tools see the properties as backups,
     * biometric, openPassword and settingBiometric.
     */
    public boolean isBackups() {
        return backups;
    }

    public void setBackups(boolean backups) {
        this.backups = backups;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isBiometric() {
        return biometric;
    }

    public void setBiometric(boolean biometric) {
        this.biometric = biometric;
    }

    public boolean isOpenPassword() {
        return openPassword;
    }

    public void setOpenPassword(boolean openPassword) {
        this.openPassword = openPassword;
    }

    public boolean isSettingBiometric() {
        return settingBiometric;
    }

    public void setSettingBiometric(boolean settingBiometric) {
        this.settingBiometric = settingBiometric;
    }
}
