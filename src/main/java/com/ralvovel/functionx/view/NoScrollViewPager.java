/*
 * Lets page changes be locked and slowed. When isScroll is false, both touch handlers return
 * false, so swipes neither start nor continue a drag. setVelocity replaces the private scroller
 * that ViewPager uses for animated page changes.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose swiping can be switched off (setScroll(false): pages change only through
 * setCurrentItem) and whose page change takes setVelocity milliseconds.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean isScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    public boolean isScroll() {
        return isScroll;
    }

    /**
     * Duration in milliseconds of a page change started by setCurrentItem(item, true).
     */
    public void setVelocity(final int duration) {
        try {
            // The scroller is a private field reached by reflection. If the lookup or assignment
            // fails, the trace is printed and the default scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(getContext(), new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    // Ease-out curve (t - 1)^5 + 1: it gives 0 at the start and 1 at the end, and
                    // is fast at first; at t = 0.5 it gives 0.96875.
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            }) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    // Both overloads ignore the duration ViewPager asks for and use the one given
                    // to setVelocity.
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the touches to the child pages.
        return isScroll && super.onInterceptTouchEvent(ev);
    }
}
