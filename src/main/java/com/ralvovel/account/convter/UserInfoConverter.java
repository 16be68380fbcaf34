/*
 * Lets greenDAO keep a UserInfoModel in one string column: writes serialize it to JSON through
 * GsonUtils, and reads parse the stored text back into a UserInfoModel.
 */
package com.ralvovel.account.convter;

import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.utils.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class UserInfoConverter implements PropertyConverter<UserInfoModel, String> {
    @Override
    public UserInfoModel convertToEntityProperty(String databaseValue) {
        return GsonUtils.fromJson(databaseValue, UserInfoModel.class);
    }

    @Override
    public String convertToDatabaseValue(UserInfoModel entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
