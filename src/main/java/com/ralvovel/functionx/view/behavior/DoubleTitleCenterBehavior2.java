/*
 * Slides a two-line title block against the Toolbar's Y and blends both lines from a 36 dp left
 * inset toward the horizontal centre while their text shrinks. layoutDependsOn stores the title
 * views and makes the Toolbar the dependency. onDependentViewChanged sets its start height once
 * from the status bar plus 56 dp. Each later call then derives one clamped percentage that drives
 * text size, padding and X.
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

public class DoubleTitleCenterBehavior2 extends CoordinatorLayout.Behavior<RelativeLayout> {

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

    public DoubleTitleCenterBehavior2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        toolBarBarHeight = DensityUtils.dp2px(context, 56f);
        // Start X of both lines while the Toolbar sits at Y 0.
        startDp = DensityUtils.dp2px(context,36f);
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
            mStartHeaderY = statusBarHeight + toolBarBarHeight;
        }

        if (maxMoveHeight == 0) {
            // With the start height above, the travel is exactly 56 dp.
            maxMoveHeight = mStartHeaderY - statusBarHeight;
        }

        float moveY = dependency.getY();
        // The child moves up one pixel for each pixel of Toolbar Y, with no limit.
        float y = mStartHeaderY - moveY;
        float mPercentY = moveY / maxMoveHeight;
        float mPercentX = mPercentY;
        // Capping at 1 stops the text from shrinking or moving past the centred state.
        if(mPercentX > 1){
            mPercentX = 1;
        }
        child.setY(y);


        // The title goes from 26 sp down to 18 sp, and the subtitle from 14 sp down to 10 sp.
        tv_title.setTextSize(18f + (1-mPercentX)*8);
        tv_sub_title.setTextSize(10f + (1 -mPercentX)*4);
        // Top padding grows from 0 to 4 dp, opening a gap between the lines as they collapse.
        tv_sub_title.setPadding(0,(int)(DensityUtils.dip2px(context,4)*mPercentX),0,0);
        // Example: a child of 900 px, a title of 300 and a startDp of 108 at 0.25 give 108 + (300
        // - 108) * 0.25 = 156.
        tv_title.setX(startDp + ((child.getWidth() - tv_title.getWidth())/2f - startDp)*mPercentX);
        tv_sub_title.setX(startDp + ((child.getWidth() - tv_sub_title.getWidth())/2f - startDp)*mPercentX);
        return true;
    }
}
