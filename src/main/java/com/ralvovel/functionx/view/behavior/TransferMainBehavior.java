/*
 * Moves and scales a LinearLayout as the Toolbar's Y changes, pinning it to the left edge. Its
 * reference offsets come from the first callback where they are non-zero. The scaling uses a pivot
 * at 24 dp across and at the child's new Y.
 */
package com.ralvovel.functionx.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.SystemUtils;

/**
 * View滑动缩放Behavior
 */

public class TransferMainBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    // 初始坐标
    private int mOriginalHeaderX = 0;
    private int mOriginalHeaderY = 0;
    private int statusHeight = 0;
    private Context context;

    public TransferMainBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        statusHeight = SystemUtils.getStatusBarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child,
                                   View dependency) {
        return dependency instanceof Toolbar;
    }

    /**
     * 当dependency坐标改变时执行
     *
     * @param dependency 依赖的view
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        // 初始化坐标，各view此时已经layout完成，x,y值与match_parent，wrap_content，margin和padding等属性有关
        if (mOriginalHeaderX == 0) {
            mOriginalHeaderX = dependency.getWidth() / 2 - child.getWidth() / 2;
        }

        // The gap between the Toolbar and child heights sets the full travel.
        if (mOriginalHeaderY == 0) {
            // 初始y值，上下布局的y即为当前y值
            mOriginalHeaderY = dependency.getHeight() - child.getHeight();
        }
        float mPercentX = dependency.getY() / mOriginalHeaderX;
        if (mPercentX >= 1) {
        }

        // Example: a gap of 300 and a Toolbar Y of 150 give 0.5.
        float mPercentY = dependency.getY() / mOriginalHeaderY;
        if (mPercentY >= 1) {
            mPercentY = 1f;
        }

        // 矫正 y 坐标
        float y = mOriginalHeaderY - (mOriginalHeaderY == 0 ? 0 : mOriginalHeaderY * mPercentY) + statusHeight - 5;
        // A zero gap with the Toolbar at Y 0 makes the percentage NaN, so scaling is skipped. The
        // ternary above keeps the NaN out of y.
        if (!Float.isNaN(mPercentY)) {
            child.setPivotX(DensityUtils.dip2px(context,24));
            child.setPivotY(y);
            // Scale falls from 1 to 0.375 at full travel. At 0.5, it is 0.6875.
            child.setScaleX(1 - mPercentY / 1.6f);
            child.setScaleY(1 - mPercentY / 1.6f);
        }
        // Each callback pins X to 0.
        child.setX(0);
        child.setY(y);
        return true;
    }
}
