/*
 * Lets greenDAO keep a TransactionModel in one string column: writes serialize it to JSON through
 * GsonUtils, and reads parse the stored text back into a TransactionModel.
 */
package com.ralvovel.account.convter;

import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.common.utils.GsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TransactionConverter implements PropertyConverter<TransactionModel, String> {
    @Override
    public TransactionModel convertToEntityProperty(String databaseValue) {
        return GsonUtils.fromJson(databaseValue, TransactionModel.class);
    }

    @Override
    public String convertToDatabaseValue(TransactionModel entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
