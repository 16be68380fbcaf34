/*
 * Keeps a CoinNftModel list in one JSON string column for greenDAO and rebuilds the typed list
 * when the column is read.
 */
package com.ralvovel.account.convter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AllCoinModelConverter implements PropertyConverter<List<CoinNftModel>, String> {
    @Override
    public List<CoinNftModel> convertToEntityProperty(String databaseValue) {
        // Null or empty column text becomes a new empty list instead of being parsed.
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds CoinNftModel
        // items.
        return GsonUtils.fromJson(databaseValue, new TypeToken<List<CoinNftModel>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<CoinNftModel> entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
