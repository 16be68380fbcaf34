/*
 * Supplies the networking layer, through the NetworkConfigure contract, with the values it asks
 * for. The per-URL filter decision is delegated to HttpUrlFilter. The AES secret and encryption
 * number come from AesSecretUtils. The signing secret and user id are read from the stored user
 * info on each call, and the auth URL is a fixed constant.
 */
package com.ralvovel.functionx.service;

import com.ralvovel.account.User;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.http.NetworkConfigure;
import com.ralvovel.functionx.constant.Constant;
import com.ralvovel.functionx.http.HttpUrlFilter;
import com.ralvovel.functionx.utils.AesSecretUtils;

import okhttp3.HttpUrl;

public class NetworkService implements NetworkConfigure {


    @Override
    public boolean filter(HttpUrl httpUrl, Object interceptor) {
        return HttpUrlFilter.filter(httpUrl, interceptor);
    }

    @Override
    public String getSecretKey() {
        return AesSecretUtils.getInstance().getSecretKey();
    }

    @Override
    public String getSignSecret() {
        UserInfoModel userInfo = User.getUserInfo();
        return userInfo.getSecret();
    }

    @Override
    public String getEncNum() {
        return AesSecretUtils.getInstance().getEncNum();
    }

    @Override
    public String getUserId() {
        UserInfoModel userInfo = User.getUserInfo();
        return userInfo.getUserId();
    }

    @Override
    public String getGoogleAuthUrl() {
        return Constant.GOOGLE_AUTH_URL;
    }
}
