/*
 * Moves a single title line and its container as the Toolbar's Y moves through a 39 dp range.
 * Within that range it shrinks the text, widens its left inset and drops it toward the middle of a
 * 56 dp band. The title view is cached during the dependency check and used on each change
 * callback.
 */
package com.ralvovel.functionx.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

public class SingleTitleBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    // 初始坐标
    private int mStartHeaderY = 0;
    private int mOriginalHeaderX = 0;
    private float lastChildHeight;
    private float maxMoveHeight;
    private int startImgX;
    private int titlePadding;
    private Context context;
    private AppCompatTextView tv_title;
    public SingleTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        titlePadding = DensityUtils.dp2px(context,32f);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        tv_title = child.findViewById(R.id.tv_title);
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        if(maxMoveHeight == 0 ){
            // Toolbar travel that maps onto the whole animation.
            maxMoveHeight = DensityUtils.dip2px(context,39);
        }
        float moveY = dependency.getY();
        if(moveY > maxMoveHeight){
            moveY = maxMoveHeight;
        }
        // The percentage is 1 when the Toolbar is at Y 0 and 0 once it has moved 39 dp or more.
        float mPercentY = 1 - moveY/maxMoveHeight;

        // Example: a move of 19.5 dp gives 0.5, placing the child at 28 dp.
        child.setY(DensityUtils.dip2px(context,56)*mPercentY);

        // At 0.5, the text is 20 sp and the left padding is 35 dp.
        tv_title.setTextSize(16f + 8*mPercentY);
        tv_title.setPadding((int)(DensityUtils.dip2px(context,20f) + (1 - mPercentY)*DensityUtils.dip2px(context,30f)),0,0,0);

        int titleY = (DensityUtils.dip2px(context,56) - tv_title.getHeight()) / 2;
        // The title rises to Y 0 when expanded and sits vertically centred in the 56 dp band when
        // collapsed.
        tv_title.setY(titleY * (1 - mPercentY));
        return true;
    }
}
