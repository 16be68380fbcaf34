/*
 * Holds the supported app languages as pairs of constants: a locale code in language_region form
 * and the name of the language in that language, for display.
 */
package com.ralvovel.common.constants;

public class ConstantLanguages {

    public final static String SPANISH = "es_ES";
    public final static String SPANISH_NAME = "Español";

    public final static String ENGLISH = "en_US";
    public final static String ENGLISH_NAME = "English";

    public final static String JAPANESE = "ja_JP";
    public final static String JAPANESE_NAME = "日本語";

    public final static String KOREAN = "ko_KR";
    public final static String KOREAN_NAME = "한국어";

    /**
     * This code has a script part between the language and the region, unlike the other two-part
     * codes.
     */
    public final static String TRADITIONAL_CHINESE = "zh_Hans_HK";
    public final static String TRADITIONAL_CHINESE_NAME = "繁體中文";

    public final static String PORTUGUESE = "pt_BR";
    public final static String PORTUGUESE_NAME = "Português";

    public final static String GERMAN = "de_DE";
    public final static String GERMAN_NAME = "Deutsch";
}
