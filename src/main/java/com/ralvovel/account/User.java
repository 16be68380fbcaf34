/*
 * Gives static access to the selected wallet and to per-symbol rate, exchange-rate and rank data
 * kept as JSON maps in preferences. The wallet is looked up in the database on every
 * getWalletAccount call, and getUserInfo and getUserId build on that lookup. Each data map is one
 * JSON string keyed by the upper-cased symbol, so a setter reads the whole map, replaces one entry
 * and writes it all back. The methods are synchronized on the class so these read-modify-write
 * steps do not interleave.
 */
package com.ralvovel.account;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.greendao.WalletAccountDao;
import com.ralvovel.account.model.ExchangeRataModel;
import com.ralvovel.account.model.RankModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User {
    //购买率
    public static final String KEY_ACCOUNT_RATE = "key_account_rate";
    //购买率
    public static final String KEY_ACCOUNT_EXCHANGE_RATE = "key_account_exchange_rate";
    //市值
    public static final String KEY_ACCOUNT_RANK = "key_account_RANK";
    private static final String TAG = "User";
 
    /**
     * Holds the last wallet read by getWalletAccount; every call overwrites it, clean() clears it,
     * and no method here reads it back.
     */
    private static WalletAccount walletAccount;


    public static synchronized UserInfoModel getUserInfo() {
        WalletAccount walletAccount = getWalletAccount();
        return walletAccount != null ? walletAccount.getUserInfoModel() : null;
    }


    /**
     * The selected wallet's user id, or null when no wallet is selected.
     */
    public static synchronized String getUserId() {
        UserInfoModel userInfo = getUserInfo();
        return userInfo != null ? userInfo.getUserId() : null;
    }


    public static synchronized WalletAccount getWalletAccount() {
        // Queries for the single row whose IsSelect flag is true; with no selected row the result
        // is null, which getUserInfo turns into a null user.
        walletAccount = WalletDaoManager.getInstance().getDaoSession().getWalletAccountDao().queryBuilder().where(WalletAccountDao.Properties.IsSelect.eq(true)).unique();
        return walletAccount;
    }


    public static synchronized RateModel getRate(String symbol) {
        RateModel rateModel = null;
        String rateJson = PreferencesUtil.getStringData(BaseApplication.getContext(),
                KEY_ACCOUNT_RATE);
        // An empty or missing entry means nothing has been cached yet, so null is returned without
        // parsing.
        if (TextUtils.isEmpty(rateJson)) {
            return rateModel;
        }
        Map<String, RateModel> rateModelMap = GsonUtils.fromJson(rateJson, new TypeToken<Map<String, RateModel>>() {
        }.getType());

        // Symbols are matched upper-cased, so a value saved under "eth" is found by "Eth"; a null
        // symbol throws NullPointerException.
        return rateModelMap.get(symbol.toUpperCase());
    }

    public static synchronized void setRate(String symbol, RateModel rateModel) {
        String rateJson = PreferencesUtil.getStringData(BaseApplication.getContext(),
                KEY_ACCOUNT_RATE);
        Map<String, RateModel> rateModelMap;
        if (TextUtils.isEmpty(rateJson)) {
            rateModelMap = new HashMap<>();
        } else {
            // Starts from the stored map so the entries of other symbols survive; only the given
            // symbol's entry is replaced.
            rateModelMap = GsonUtils.fromJson(rateJson, Map.class);
        }
        //重新设置值
        rateModelMap.put(symbol.toUpperCase(), rateModel);
        PreferencesUtil.saveStringData(BaseApplication.getContext(),
                KEY_ACCOUNT_RATE, GsonUtils.toJson(rateModelMap));
    }


    public static synchronized List<ExchangeRataModel> getExchangeRate(String symbol) {
        String rateJson = PreferencesUtil.getStringData(BaseApplication.getContext(),
                KEY_ACCOUNT_EXCHANGE_RATE);
        if (TextUtils.isEmpty(rateJson)) {
            return null;
        }
        Map<String, List<ExchangeRataModel>> rateModelMap = GsonUtils.fromJson(rateJson, new TypeToken<Map<String, List<ExchangeRataModel>>>() {
        }.getType());

        // Returns null both when nothing is stored and when the symbol has no list.
        return rateModelMap.get(symbol.toUpperCase());
    }


    public static synchronized RankModel getRank(String symbol) {
        String rankJson = PreferencesUtil.getStringData(BaseApplication.getContext(),
                KEY_ACCOUNT_RANK);
        if (TextUtils.isEmpty(rankJson)) {
            return null;
        }
        Map<String, RankModel> rateModelMap = GsonUtils.fromJson(rankJson, new TypeToken<Map<String, RankModel>>() {
        }.getType());

        return rateModelMap.get(symbol.toUpperCase());
    }

    public static synchronized void setExchangeRate(String symbol, List<ExchangeRataModel> rateModel) {
        String rateJson = PreferencesUtil.getStringData(BaseApplication.getContext(),
                KEY_ACCOUNT_EXCHANGE_RATE);
        Map<String, List<ExchangeRataModel>> rateModelMap;
        if (TextUtils.isEmpty(rateJson)) {
            rateModelMap = new HashMap<>();
        } else {
            rateModelMap = GsonUtils.fromJson(rateJson, Map.class);
        }
        //重新设置值
        rateModelMap.put(symbol.toUpperCase(), rateModel);
        PreferencesUtil.saveStringData(BaseApplication.getContext(),
                KEY_ACCOUNT_EXCHANGE_RATE, GsonUtils.toJson(rateModelMap));
    }

    /**
     * Runs the same read, replace-one-entry, write-back cycle as setRate, for the rank map.
     */
    public static synchronized void setRank(String symbol, RankModel rankModel) {
        String rateJson = PreferencesUtil.getStringData(BaseApplication.getContext(),
                KEY_ACCOUNT_RANK);
        Map<String, RankModel> rankModelMap;
        if (TextUtils.isEmpty(rateJson)) {
            rankModelMap = new HashMap<>();
        } else {
            rankModelMap = GsonUtils.fromJson(rateJson, Map.class);
        }
        //重新设置值
        rankModelMap.put(symbol.toUpperCase(), rankModel);
        PreferencesUtil.saveStringData(BaseApplication.getContext(),
                KEY_ACCOUNT_RANK, GsonUtils.toJson(rankModelMap));
    }

    /**
     * Drops only the cached field; the selected wallet in the database is untouched, and the next
     * getWalletAccount call loads it again.
     */
    public static void clean() {
        walletAccount = null;
    }


}
