/*
 * Lets greenDAO keep an AccountTronModel in one string column: writes serialize it to JSON through
 * GsonUtils, and reads parse the stored text back into an AccountTronModel.
 */
package com.ralvovel.account.convter;

import com.ralvovel.account.model.AccountTronModel;
import com.ralvovel.common.utils.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AccountTronConverter implements PropertyConverter<AccountTronModel, String> {
    @Override
    public AccountTronModel convertToEntityProperty(String databaseValue) {
        return GsonUtils.fromJson(databaseValue, AccountTronModel.class);
    }

    @Override
    public String convertToDatabaseValue(AccountTronModel entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
