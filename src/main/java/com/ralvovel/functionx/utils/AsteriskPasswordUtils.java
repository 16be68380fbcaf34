package com.ralvovel.functionx.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Masks input through PasswordCharSequence instead of the platform's default dots.
 */
public class AsteriskPasswordUtils extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new  PasswordCharSequence(source);
    }
}
