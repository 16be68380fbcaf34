package com.ralvovel.functionx.utils;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

/**
 * Animates a decimal between two values, e.g. a balance counting up from its old to its new amount.
 */
public class DoubleEvaluator implements TypeEvaluator<BigDecimal> {

    @Override
    public BigDecimal evaluate(float fraction, BigDecimal startValue, BigDecimal endValue) {
        return startValue.add(endValue.subtract(startValue).multiply(new BigDecimal(fraction)));
    }
}
