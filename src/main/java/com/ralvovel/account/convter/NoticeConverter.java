/*
 * Keeps a NoticeModel list in one JSON string column for greenDAO and rebuilds the typed list when
 * the column is read.
 */
package com.ralvovel.account.convter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class NoticeConverter implements PropertyConverter<List<NoticeModel>, String> {
    @Override
    public List<NoticeModel> convertToEntityProperty(String databaseValue) {
        // Null or empty column text becomes a new empty list instead of being parsed.
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds NoticeModel
        // items.
        return GsonUtils.fromJson(databaseValue, new TypeToken<List<NoticeModel>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<NoticeModel> entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
