/*
 * Holds one lazily created instance that caches the client config in memory and mirrors it as JSON
 * in preferences under a single key. getConfig reads the stored JSON only when nothing is cached,
 * falling back to a fresh config with an empty client switch. storageClientSwitch replaces both
 * the cache and the stored copy. Every method is synchronized, so threads share one model.
 */
package com.ralvovel.functionx.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.model.ConfigModel;

/**
 * Keeps the wallet server's client config (bridges, fees, switches) across starts; until the
 * server sent one, an empty config (each section with its defaults, the switches off).
 */
public class ConfigStorageUtils {

    private static final String KEY_CONFIG = "client_config";
    private static ConfigStorageUtils mConfigStorageUtils;
    private ConfigModel mConfigModel;

    public static synchronized ConfigStorageUtils getInstance() {
        if (mConfigStorageUtils == null) {
            mConfigStorageUtils = new ConfigStorageUtils();
        }
        return mConfigStorageUtils;
    }

    public synchronized ConfigModel getConfig() {
        if (mConfigModel == null) {
            String json = PreferencesUtil.getStringData(BaseApplication.getContext(), KEY_CONFIG);
            if (!TextUtils.isEmpty(json)) {
                mConfigModel = new Gson().fromJson(json, ConfigModel.class);
            }
            // Reached when nothing was stored or Gson gives back null, so callers never get null.
            if (mConfigModel == null) {
                mConfigModel = new ConfigModel();
                mConfigModel.setClientSwitch(new ConfigModel.ClientSwitch());
            }
        }
        return mConfigModel;
    }

    public synchronized void storageClientSwitch(ConfigModel configModel) {
        if (configModel == null) {
            return;
        }
        mConfigModel = configModel;
        PreferencesUtil.saveStringData(BaseApplication.getContext(), KEY_CONFIG, new Gson().toJson(configModel));
    }
}
