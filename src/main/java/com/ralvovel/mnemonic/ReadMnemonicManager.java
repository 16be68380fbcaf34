package com.ralvovel.mnemonic;

import android.text.TextUtils;

import com.ralvovel.account.User;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.encryption.v2.StorageKeystoreHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the selected wallet's mnemonic: it is kept encrypted with the keystore key
 * (UserInfoModel.encryptV2) and only decrypted in memory when needed.
 */
public class ReadMnemonicManager {

    private static volatile ReadMnemonicManager instance;

    private ReadMnemonicManager() {
    }

    public static ReadMnemonicManager getInstance() {
        if (instance == null) {
            synchronized (ReadMnemonicManager.class) {
                if (instance == null) {
                    instance = new ReadMnemonicManager();
                }
            }
        }
        return instance;
    }

    /**
     * The words of the selected wallet's mnemonic; empty when there is no wallet or nothing
     * can be decrypted.
     */
    public List<String> getMnemonicList() {
        UserInfoModel userInfo = User.getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getEncryptV2())) {
            return new ArrayList<>();
        }
        String mnemonic = new StorageKeystoreHelper().decrypt(userInfo.getEncryptV2());
        return convertMnemonicList(mnemonic);
    }

    /**
     * Splits a mnemonic sentence into its words (any run of white space separates them).
     */
    public List<String> convertMnemonicList(String mnemonic) {
        if (TextUtils.isEmpty(mnemonic) || mnemonic.trim().isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(mnemonic.trim().split("\\s+")));
    }
}
