package com.ralvovel.common.utils;

import java.util.regex.Pattern;

/**
 * Rules of a user name: it starts with a letter, holds only letters, digits and underscores, and
 * does not end with the underscore.
 */
public class ValidatorUtil {
    private static final Pattern LETTER = Pattern.compile("^[A-Za-z]$");
    private static final Pattern USERNAME = Pattern.compile("^[A-Za-z0-9_]+$");
    private static final Pattern NO_SYMBOL = Pattern.compile("^[A-Za-z0-9]$");

    public static boolean isLetter(String text) {
        return text != null && LETTER.matcher(text).matches();
    }

    public static boolean isUsername(String username) {
        return username != null && USERNAME.matcher(username).matches();
    }

    /**
     * True when the character is a letter or digit (the name does not end with a symbol).
     */
    public static boolean isSymbol(String text) {
        return text != null && NO_SYMBOL.matcher(text).matches();
    }
}
