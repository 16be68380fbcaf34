/*
 * Draws a white circle whose radius grows from 0 over a 400 ms animation, centred where
 * animateRipple was called. Nothing is drawn until the radius is above 0.
 */
package com.ralvovel.functionx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ripple behind RippleMainView: a filled circle that grows from a point until it covers the
 * whole view.
 */
public class RippleBgView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public RippleBgView(Context context) {
        this(context, null);
    }

    public RippleBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Grows the circle from (x, y), given in screen coordinates.
     */
    public void animateRipple(float x, float y) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Subtracting the view's screen position turns screen coordinates into view coordinates.
        mCenterX = x - location[0];
        mCenterY = y - location[1];
        // This radius reaches the farthest corner, so the circle ends up covering the view. In a
        // 1000 x 600 view, a centre at (200, 100) gives hypot(800, 500) ≈ 943.
        float maxRadius = (float) Math.hypot(Math.max(mCenterX, getWidth() - mCenterX), Math.max(mCenterY, getHeight() - mCenterY));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, maxRadius);
        animator.setDuration(400L);
        animator.addUpdateListener(animation -> {
            mRadius = (float) animation.getAnimatedValue();
            // Each frame redraws with the new radius.
            invalidate();
        });
        animator.start();
    }

    public float getRadius() {
        return mRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRadius > 0) {
            canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
        }
    }
}
