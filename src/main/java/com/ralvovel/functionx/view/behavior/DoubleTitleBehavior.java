/*
 * Moves a two-line title block against the Toolbar's Y inside a CoordinatorLayout, shrinking it
 * and switching its alignment as the Toolbar moves. layoutDependsOn caches the title views and
 * makes the Toolbar the dependency. onDependentViewChanged derives its reference values once, on
 * the first call where each comes out non-zero. On every call it then positions, scales and
 * re-aligns the block from the Toolbar's current Y.
 */
package com.ralvovel.functionx.view.behavior;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.functionx.R;

public class DoubleTitleBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    // 初始坐标
    private int mStartHeaderY = 0;
    private int mOriginalHeaderX = 0;
    /**
     * Child height seen on the first callback. A later height change shifts the travel limit by
     * half the difference.
     */
    private float lastChildHeight;
    private int statusBarHeight;
    /**
     * Distance from the child's starting centre to the centre of the Toolbar area below the status
     * bar.
     */
    private float maxMoveHeight;
    private int dp8;
    private Context context;
    private AppCompatTextView tv_title;
    private AppCompatTextView tv_sub_title;
    private LinearLayout layout_title;

    public DoubleTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        dp8 = DensityUtils.dp2px(context, 8f);
        statusBarHeight = SystemUtils.getStatusBarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // The views are fetched again on each dependency check, and onDependentViewChanged relies
        // on these fields already being set.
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
        // 初始化坐标，各view此时已经layout完成，x,y值与match_parent，wrap_content，margin和padding等属性有关
        if (mOriginalHeaderX == 0) {
            mOriginalHeaderX = dependency.getWidth() / 2;
        }

        if (lastChildHeight == 0) {
            lastChildHeight = child.getHeight();
        }

        if (mStartHeaderY == 0) {
            // 初始y值，上下布局的y即为当前y值
            mStartHeaderY = dependency.getHeight() - child.getHeight();
        }

        if (maxMoveHeight == 0) {
            // Example: a Toolbar of 300 px, a status bar of 24 and a child of 100 give
            // mStartHeaderY 200, this 176, pointY 112, childPointY 250 and maxMoveHeight 138.
            int toolBarBarHeight2 = dependency.getHeight() - statusBarHeight - child.getHeight();
            float pointY = statusBarHeight + toolBarBarHeight2 / 2f;
            float childPointY = mStartHeaderY + child.getHeight() / 2f;
            maxMoveHeight = childPointY - pointY;
        }

        // If the child has shrunk from 100 to 80 px, its centre sits 10 px higher, so a limit of
        // 138 drops to 128.
        float finalMaxMoveHeight = maxMoveHeight - (lastChildHeight - child.getHeight()) / 2f;
        float moveY = dependency.getY();
        // Only the upper end is clamped, which keeps the percentage at 1 or below.
        if (moveY > finalMaxMoveHeight) {
            moveY = finalMaxMoveHeight;
        }
        float y = mStartHeaderY - moveY;
        float mPercentY = moveY / finalMaxMoveHeight;
        child.setY(y);


        // Scale runs from 1 down to 0.7 as the percentage reaches 1.
        layout_title.setScaleX(1-mPercentY*0.3f);
        layout_title.setScaleY(1-mPercentY*0.3f);

        // Past 80 percent of the travel, the title is centred and the subtitle is kept to one
        // ellipsized line. Below that, both go back to start alignment and wrapping.
        if (mPercentY > 0.8) {
            layout_title.setGravity(Gravity.CENTER);
            tv_sub_title.setSingleLine(true);
            tv_sub_title.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            layout_title.setGravity(Gravity.START);
            tv_sub_title.setSingleLine(false);
            tv_sub_title.setEllipsize(null);
        }
        // Returning true tells CoordinatorLayout that the child changed.
        return true;
    }
}
