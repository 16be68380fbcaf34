/*
 * Checks AppLanguageUtils with a language code stored through PreferencesUtil: attachBaseContext
 * applies it to the locale of a returned context, getLanguageHeader, given only the application,
 * returns the tag for the stored choice, and changeAppLanguage changes the application's own
 * configuration.
 */
package com.ralvovel.common.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.constants.ConstantLanguages;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app language: the stored choice is applied to a context's resources, the API gets it as a
 * language tag, and an unknown code falls back to English.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppLanguageTest {

    @Test
    public void storedLanguageIsAppliedToResourcesAndHeader() {
        Application app = RuntimeEnvironment.getApplication();
        // Stored under "function_language" and read back, so the test uses the value in the form
        // the preferences hold it.
        PreferencesUtil.saveStringData(app, "function_language", ConstantLanguages.KOREAN);
        String stored = PreferencesUtil.getStringData(app, "function_language");

        Context localized = AppLanguageUtils.attachBaseContext(app, stored);
        assertEquals(Locale.KOREA, localized.getResources().getConfiguration().getLocales().get(0));
        // Korean comes back as the tag "ko-KR", which matches the KOREA locale above.
        assertEquals("ko-KR", AppLanguageUtils.getLanguageHeader(app));
        assertEquals("한국어", AppLanguageUtils.mAllLanguagesName.get(stored));

        AppLanguageUtils.changeAppLanguage(app, AppLanguageUtils.getSupportLanguage(ConstantLanguages.TRADITIONAL_CHINESE));
        // Unlike attachBaseContext, this changes the application's resources, so the locale is
        // read from app itself.
        assertEquals(new Locale("zh", "HK"), app.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void unknownLanguageFallsBackToEnglish() {
        // Uppercase "EN" resolves to Locale.US, and so does the unknown code "xx" when applied to
        // a context.
        assertEquals(Locale.US, AppLanguageUtils.getSupportLanguage("EN"));
        assertEquals(Locale.US, AppLanguageUtils.attachBaseContext(RuntimeEnvironment.getApplication(), "xx")
                .getResources().getConfiguration().getLocales().get(0));
    }
}
