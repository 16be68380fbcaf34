/*
 * Masks a password field with asterisks by giving the view a wrapper sequence whose every
 * character reads as an asterisk while its length follows the real text.
 */
package com.ralvovel.functionx.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class AsteriskPasswordUtils extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new  PasswordCharSequence(source);
    }

    private static class PasswordCharSequence implements CharSequence {
        private final CharSequence mSource;

        PasswordCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public int length() {
            // Read from the live source, so the masked length tracks each edit without rebuilding
            // the wrapper.
            return mSource.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return mSource.subSequence(start, end);
        }
    }
}
