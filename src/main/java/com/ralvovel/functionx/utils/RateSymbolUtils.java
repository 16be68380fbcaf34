/*
 * Keeps the chosen rate currency in the "Rate_Symbol" preferences file behind a lazily created
 * singleton, and caches the display symbol in memory. The setters write straight to preferences,
 * and getSymbol reloads from preferences whenever the cache is empty, defaulting to "$".
 */
package com.ralvovel.functionx.utils;

import android.text.TextUtils;

import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.FunctionxApp;

public class RateSymbolUtils {

    public static final String ReteSymbolName = "Rate_Symbol";

    private static RateSymbolUtils mRateSymbolUtils;

    public static RateSymbolUtils getInstance() {
        if (mRateSymbolUtils == null) {
            synchronized (RateSymbolUtils.class) {
                if (mRateSymbolUtils == null) {
                    mRateSymbolUtils = new RateSymbolUtils();
                }
            }
        }
        return mRateSymbolUtils;
    }

    public void setToSymbolId(String toSymbolId) {
        PreferencesUtil.saveStringData(FunctionxApp.getContext(), ReteSymbolName, "rate_symbol_id", toSymbolId);
    }

    public String getToSymbolId() {
        String toSymbolId = PreferencesUtil.getStringData(FunctionxApp.getContext(), ReteSymbolName, "rate_symbol_id", "2781");
        return toSymbolId;
    }

    private String mSymbol;

    public void setSymbol(String symbol) {
        // Emptying the cache forces the next getSymbol call to read the newly saved value.
        mSymbol = "";
        PreferencesUtil.saveStringData(FunctionxApp.getContext(), ReteSymbolName, "rate_symbol", symbol);
    }

    public String getSymbol() {
        if (TextUtils.isEmpty(mSymbol)) {
            mSymbol = PreferencesUtil.getStringData(FunctionxApp.getContext(), ReteSymbolName, "rate_symbol", "$");
        }
        return mSymbol;
    }

    public void clear() {
        PreferencesUtil.clear(FunctionxApp.getContext(), ReteSymbolName);
        // Dropping the singleton makes the next getInstance build a fresh object; callers still
        // holding this one see an empty cache and reload from preferences.
        mRateSymbolUtils = null;
        mSymbol = "";
    }

    public String getNullState() {
        if (TextUtils.isEmpty(mSymbol)) {
            mSymbol = getSymbol();
        }
        // With "$" stored this returns "$~", and getDefaultSymbol below returns "$0".
        return mSymbol + "~";
    }

    public String getDefaultSymbol() {
        if (TextUtils.isEmpty(mSymbol)) {
            mSymbol = getSymbol();
        }
        return mSymbol + "0";
    }
}
