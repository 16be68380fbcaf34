package com.ralvovel.functionx.utils;

import android.text.TextUtils;

import com.ralvovel.account.database.TransactionModel;

/**
 * The readable name of what a contract transaction does ("Approve", "Swap"...), read from its data
 * or its method id. Empty for a plain send and for a call whose method is not known, so callers
 * keep the raw method then.
 */
public class MethodTransform {

    public static String transform(TransactionModel transactionModel) {
        if (transactionModel == null) {
            return "";
        }
        String data = transactionModel.getData();
        if (TextUtils.isEmpty(data) || data.length() < 10) {
            data = transactionModel.getMethodId();
        }
        if (TextUtils.isEmpty(data) || data.length() < 10) {
            return "";
        }
        String title = MethodIdUtils.buildMethodId(data);
        return "Unknown".equals(title) ? "" : title;
    }
}
