/*
 * Application base that keeps static handles to itself and its context, and applies the language
 * saved in preferences. It wraps the base context when the app attaches, and it re-applies that
 * language after each configuration change. Both static getters return null until onCreate has
 * run.
 */
package com.ralvovel.common.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ralvovel.common.utils.AppLanguageUtils;
import com.ralvovel.common.utils.PreferencesUtil;

public class BaseApplication extends Application {

    private static Context mAppContext;
    private static Application mApplition;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();
        mApplition = this;
    }

    public static Context getContext() {
        return mAppContext;
    }

    public static Application getApplition() {
        return mApplition;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate. An empty saved language leaves the system locale in effect;
        // otherwise the base context is replaced by one wrapped for that language.
        if (getAppLanguage(base).equals("")) {
            super.attachBaseContext(base);
        } else {
            super.attachBaseContext(AppLanguageUtils.attachBaseContext(base, getAppLanguage(base)));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the saved language, because the new configuration may carry a different
        // locale.
        onLanguageChange();
    }

    /**
     * 语言国际化切换
     */
    private void onLanguageChange() {
        final String appLanguage = getAppLanguage(this);
        if (appLanguage.equals("")) {
            return;
        }
        AppLanguageUtils.changeAppLanguage(BaseApplication.this, AppLanguageUtils.getSupportLanguage(appLanguage));
    }

    /**
     * Both language checks read the same preference key, function_language.
     */
    private String getAppLanguage(Context context) {
        return PreferencesUtil.getStringData(context, "function_language");
    }

}
