/*
 * Stores and reads the encryption secret and encryption number used for API calls. A generated
 * pair is kept as one JSON string in preferences under a fixed type key. While that entry is
 * empty, both getters fall back to the values in the stored user info, and clearSecret empties it
 * to restore that fallback. The class is a lazily created singleton.
 */
package com.ralvovel.functionx.utils;

import com.alibaba.fastjson.JSON;
import com.ralvovel.account.User;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.model.GeneratePriModel;

public class AesSecretUtils {

    private static final String TYPE = "encryption_api_generate_secret_key";

    private static AesSecretUtils mAesSecretUtils;

    /**
     * Creation sits under the class lock so concurrent first calls make a single instance.
     */
    public static AesSecretUtils getInstance() {
        synchronized (AesSecretUtils.class) {
            if (mAesSecretUtils == null) {
                mAesSecretUtils = new AesSecretUtils();
            }
        }
        return mAesSecretUtils;
    }

    public void saveSecretKey(GeneratePriModel result) {
        PreferencesUtil.saveStringData(FunctionxApp.getContext(), TYPE, JSON.toJSONString(result));
    }


    public String getSecretKey() {
        String dataJson = PreferencesUtil.getStringData(FunctionxApp.getContext(), TYPE);
        UserInfoModel userInfo = User.getUserInfo();
        // An empty entry with a stored user selects the user info value; a non-empty entry wins
        // even when user info exists.
        if (dataJson.equals("") && userInfo != null) {
            return userInfo.getEncryptionSecret();
        } else {
            GeneratePriModel generatePriModel = JSON.parseObject(dataJson, GeneratePriModel.class);
            if (generatePriModel != null) {
                return generatePriModel.getSecret();
            }
        }
        // Reached when parsing yields no model.
        return null;
    }
    public String getEncNum() {
        String dataJson = PreferencesUtil.getStringData(FunctionxApp.getContext(), TYPE);
        UserInfoModel userInfo = User.getUserInfo();
        if (dataJson.equals("") && userInfo != null) {
            return userInfo.getEncNum();
        } else {
            GeneratePriModel generatePriModel = JSON.parseObject(dataJson, GeneratePriModel.class);
            if (generatePriModel != null) {
                return generatePriModel.getEncNum();
            }
        }
        return null;
    }


    public void clearSecret() {
        PreferencesUtil.saveStringData(FunctionxApp.getContext(), TYPE, "");
    }

}
