/*
 * Keeps a TransactionHistoryModel list in one JSON string column for greenDAO and rebuilds the
 * typed list when the column is read.
 */
package com.ralvovel.account.convter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TransactionHistoryConverter implements PropertyConverter<List<TransactionHistoryModel>, String> {
    @Override
    public List<TransactionHistoryModel> convertToEntityProperty(String databaseValue) {
        // Null or empty column text becomes a new empty list instead of being parsed, so readers
        // get a list.
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // TransactionHistoryModel items.
        return GsonUtils.fromJson(databaseValue, new TypeToken<List<TransactionHistoryModel>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<TransactionHistoryModel> entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
