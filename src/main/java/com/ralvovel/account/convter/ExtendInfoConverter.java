/*
 * Lets greenDAO keep an ExtendInfoModel in one string column: writes serialize it to JSON through
 * GsonUtils, and reads parse the stored text back into an ExtendInfoModel.
 */
package com.ralvovel.account.convter;

import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.common.utils.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExtendInfoConverter implements PropertyConverter<ExtendInfoModel, String> {
    @Override
    public ExtendInfoModel convertToEntityProperty(String databaseValue) {
        return GsonUtils.fromJson(databaseValue, ExtendInfoModel.class);
    }

    @Override
    public String convertToDatabaseValue(ExtendInfoModel entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
