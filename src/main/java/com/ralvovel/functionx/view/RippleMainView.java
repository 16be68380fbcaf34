/*
 * Shows a ripple entrance animation. Every constructor inflates view_ripple_main into this layout
 * and caches the ripple background, the animation container and the logo. start() makes the widget
 * visible, fades the logo out while doubling its scale over 300 ms, and starts the ripple from a
 * point offset from the container's screen position.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

public class RippleMainView extends RelativeLayout{
    private Context context;//上下文
    private RippleBgView rippleBgView;//波纹背景
    private RelativeLayout rl_anim;//动画根布局
    private ImageView iv_scan;//logo
    public RippleMainView(Context context) {
        super(context);
        initView (context);
    }

    public RippleMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView (context);
    }

    public RippleMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView (context);
    }

    public RippleMainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView (context);
    }
    /**
     * Inflating with this as root attaches the layout directly, so findViewById on the returned
     * view searches this widget.
     */
    private void initView (Context context){
        this.context = context;
        View view=inflate (context, R.layout.view_ripple_main,this);
        rippleBgView=view.findViewById (R.id.view_bg_ripple);
        rl_anim=view.findViewById (R.id.rl_anim);
        iv_scan=view.findViewById (R.id.iv_scan);
    }
    /**开始动画 */
    public void start(){
        // Made visible before the animations begin.
        this.setVisibility(View.VISIBLE);
        //logo动画(效果：logo放大并逐渐消失)
        ViewCompat.animate(iv_scan).alpha(0.0F).scaleX(2.0F).scaleY(2.0F).setDuration(300L).start();

        //波纹起点：x轴往右挪24dp，y轴往上挪24dp
        int[] location= new int[2];
        // Absolute screen coordinates of rl_anim's top-left corner, not coordinates relative to
        // this view; animateRipple receives them after the offset.
        rl_anim.getLocationOnScreen(location);
        int x=location[0],y=location[1];
        rippleBgView.animateRipple(x+DensityUtils.dip2px(context,24f), y - DensityUtils.dip2px(context,24f));
    }
}
