package com.ralvovel.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ralvovel.common.constants.ConstantLanguages;

import java.util.HashMap;
import java.util.Locale;

/**
 * The app's language: the codes of ConstantLanguages, the locale each stands for, and applying
 * one to a context's resources. The chosen code is kept in the "function_language" preference.
 */
public class AppLanguageUtils {

    public static HashMap<String, Locale> mAllLanguages = new HashMap<String, Locale>() {{
        put(ConstantLanguages.ENGLISH, Locale.US);
        put(ConstantLanguages.SPANISH, new Locale("es", "ES"));
        put(ConstantLanguages.JAPANESE, Locale.JAPAN);
        put(ConstantLanguages.KOREAN, Locale.KOREA);
        put(ConstantLanguages.TRADITIONAL_CHINESE, new Locale("zh", "HK"));
        put(ConstantLanguages.PORTUGUESE, new Locale("pt", "BR"));
        put(ConstantLanguages.GERMAN, Locale.GERMANY);
    }};

    public static HashMap<String, String> mAllLanguagesName = new HashMap<String, String>() {{
        put(ConstantLanguages.ENGLISH, ConstantLanguages.ENGLISH_NAME);
        put(ConstantLanguages.SPANISH, ConstantLanguages.SPANISH_NAME);
        put(ConstantLanguages.JAPANESE, ConstantLanguages.JAPANESE_NAME);
        put(ConstantLanguages.KOREAN, ConstantLanguages.KOREAN_NAME);
        put(ConstantLanguages.TRADITIONAL_CHINESE, ConstantLanguages.TRADITIONAL_CHINESE_NAME);
        put(ConstantLanguages.PORTUGUESE, ConstantLanguages.PORTUGUESE_NAME);
        put(ConstantLanguages.GERMAN, ConstantLanguages.GERMAN_NAME);
    }};

    /**
     * Applies the language to the context's resources (and to the default locale).
     */
    public static void changeAppLanguage(Context context, Locale locale) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        Locale.setDefault(locale);
        resources.updateConfiguration(configuration, metrics);
    }

    public static boolean isSupportLanguage(String language) {
        return mAllLanguages.containsKey(language);
    }

    /**
     * The locale of a supported code; any other code gives English.
     */
    public static Locale getSupportLanguage(String language) {
        if (isSupportLanguage(language)) {
            return mAllLanguages.get(language);
        }
        return Locale.US;
    }

    /**
     * A context whose resources use the language; the activity and application wrap their base
     * context with it.
     */
    public static Context attachBaseContext(Context context, String language) {
        Locale locale = getSupportLanguage(language);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    /**
     * The first locale of the system's preferred list.
     */
    public static Locale getSysPreferredLocale() {
        return LocaleList.getDefault().get(0);
    }

    /**
     * The app language as a language tag for the servers (e.g. "en-US", "zh-HK"); with no stored
     * choice, the system's.
     */
    public static String getLanguageHeader(Context context) {
        String language = PreferencesUtil.getStringData(context, "function_language");
        Locale locale = TextUtils.isEmpty(language) ? getSysPreferredLocale() : getSupportLanguage(language);
        return locale.toLanguageTag();
    }
}
