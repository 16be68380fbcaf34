/*
 * Moves a two-line title block opposite to the Toolbar's Y and animates its text from large,
 * start-aligned lines to smaller, horizontally centred ones. layoutDependsOn caches the title
 * views and selects the Toolbar. onDependentViewChanged fixes a start height of status bar plus 56
 * dp once, then recomputes sizes and positions from the Toolbar's Y on every call.
 */
package com.ralvovel.functionx.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.functionx.R;

public class DoubleTitleCenterBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    // 初始坐标
    private int mStartHeaderY = 0;
    private int statusBarHeight;
    private float maxMoveHeight;
    private Context context;
    private AppCompatTextView tv_title;
    private AppCompatTextView tv_sub_title;
    private LinearLayout layout_title;
    private int toolBarBarHeight;
    private int startDp;

    public DoubleTitleCenterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        toolBarBarHeight = DensityUtils.dp2px(context, 56f);
        // Left X of both lines while the percentage is 0.
        startDp = DensityUtils.dp2px(context,32f);
        statusBarHeight = SystemUtils.getStatusBarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        tv_title = child.findViewById(R.id.tv_title);
        tv_sub_title = child.findViewById(R.id.tv_sub_title);
        layout_title = child.findViewById(R.id.layout_title);
        return dependency instanceof Toolbar;
    }

    /**
     * 当dependency坐标改变时执行
     *
     * @param dependency 依赖的view
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        if (mStartHeaderY == 0) {
            // 初始y值，上下布局的y即为当前y值
            mStartHeaderY = statusBarHeight + toolBarBarHeight;
        }

        if (maxMoveHeight == 0) {
            // This always works out to the 56 dp bar height, because the status bar height is
            // subtracted back out.
            maxMoveHeight = mStartHeaderY - statusBarHeight;
        }

        float moveY = dependency.getY();
        // Not clamped, so the child keeps moving even after the percentage passes 1.
        float y = mStartHeaderY - moveY;
        float mPercentY = moveY / maxMoveHeight;
        float mPercentX = mPercentY;
        // The cap applies only to the text interpolation.
        if(mPercentX > 1){
            mPercentX = 1;
        }
        child.setY(y);

        // Sizes are in sp. The title goes from 26 to 18 and the subtitle from 16 to 14 as the
        // percentage goes from 0 to 1.
        tv_title.setTextSize(18f + (1-mPercentX)*8);
        tv_sub_title.setTextSize(14f + (1-mPercentX)*2);
        tv_sub_title.setPadding(0,(int)(DensityUtils.dip2px(context,4)*mPercentX),0,0);
        // X moves from startDp to the centred X. Example: a child of 1000 px, a title of 200 and a
        // startDp of 96 at 0.5 give 96 + (400 - 96) * 0.5 = 248. The widths come from the latest
        // layout, not from the text size just set.
        tv_title.setX(startDp + ((child.getWidth() - tv_title.getWidth())/2f - startDp)*mPercentX);
        tv_sub_title.setX(startDp + ((child.getWidth() - tv_sub_title.getWidth())/2f - startDp)*mPercentX);
        return true;
    }
}
