/*
 * Lets greenDAO keep a PushModel in one string column: writes serialize it to JSON through
 * GsonUtils, and reads parse the stored text back into a PushModel.
 */
package com.ralvovel.account.convter;

import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.utils.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PushModelConverter implements PropertyConverter<PushModel, String> {
    @Override
    public PushModel convertToEntityProperty(String databaseValue) {
        return GsonUtils.fromJson(databaseValue, PushModel.class);
    }

    @Override
    public String convertToDatabaseValue(PushModel entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
