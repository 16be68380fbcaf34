package com.ralvovel.functionx.utils;

import android.animation.TypeEvaluator;

/**
 * Animates a double between two values, e.g. a balance counting up from its old to its new amount.
 */
public class DoubleEvaluator implements TypeEvaluator<Double> {

    @Override
    public Double evaluate(float fraction, Double startValue, Double endValue) {
        return startValue + fraction * (endValue - startValue);
    }
}
