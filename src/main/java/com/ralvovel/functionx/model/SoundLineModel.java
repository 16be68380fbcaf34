package com.ralvovel.functionx.model;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * One bar of the sound wave: its rectangle, whose top moves between the bar's lowest and highest
 * height while its animator runs (the bottom stays put).
 */
public class SoundLineModel {
    private float top;
    private float left;
    private float bottom;
    private float right;
    private int maxLineMove;
    private int minLineMove;
    private ValueAnimator mValueAnimator;

    public SoundLineModel(float top, float left, float bottom, float right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public void setBorder(int maxLineMove, int minLineMove) {
        this.maxLineMove = maxLineMove;
        this.minLineMove = minLineMove;
    }

    /**
     * values are fractions of the movable height (0 lowest, 1 highest) the bar runs through, back
     * and forth without end.
     */
    public void startAnimator(float[] values) {
        cancel();
        mValueAnimator = ValueAnimator.ofFloat(values);
        mValueAnimator.setDuration(500);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mValueAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            top = bottom - (minLineMove + (maxLineMove - minLineMove) * fraction);
        });
        mValueAnimator.start();
    }

    public void cancel() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    public float getTop() {
        return top;
    }

    public float getLeft() {
        return left;
    }

    public float getBottom() {
        return bottom;
    }

    public float getRight() {
        return right;
    }
}
