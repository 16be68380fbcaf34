/*
 * Builds the title bar of a web-applet screen: it finds the title, favorite and close views once
 * and offers helpers to size and colour a status-bar spacer or toolbar and to fade the title in as
 * a NestedScrollView scrolls. initAppletTitle must run after the layout with those ids is set and
 * before setAppletTitle or setLinkageTitle, which return silently while tvAppletTitle is null.
 * Close and favorite clicks go to empty, overridable hooks, and close also finishes the activity.
 */
package com.ralvovel.functionx.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.functionx.R;

public abstract class BaseWebAppletActivity extends BaseScanActivity {
    public AppCompatTextView tvAppletTitle;
    public RelativeLayout rlAppletFavorite;
    public RelativeLayout rlAppletClose;
    public void initAppletTitle() {
        // Repeat calls are harmless because the views and listeners are only set up the first
        // time.
        if (tvAppletTitle == null) {
            tvAppletTitle = findViewById(R.id.tv_applet_title);
            rlAppletFavorite = findViewById(R.id.rl_applet_favorite);
            rlAppletClose = findViewById(R.id.rl_applet_close);
            rlAppletClose.setOnClickListener(v -> {
                // The hook runs before finish, while the activity is still alive.
                appletCloseListener();
                finish();
            });
            rlAppletFavorite.setOnClickListener(v -> appletFavoriteListener());
        }
    }

    public void setAppletTitle(String title) {
        if (tvAppletTitle ==null){
            return;
        }
        tvAppletTitle.setText(title);
    }

    //滑动条联动
    public void setLinkageTitle(NestedScrollView nsvScroll) {
        if (tvAppletTitle ==null){
            return;
        }
        tvAppletTitle.setAlpha(0);
        nsvScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Height is read at each scroll, e.g. height 40 and scrollY 10 gives alpha 0.25,
                // scrollY 40 or more gives 1, and 0 or below hides it; a height of 0 sends any
                // positive scroll straight to 1.
                int titleHeight = tvAppletTitle.getHeight();
                if (scrollY  <= 0) {
                    tvAppletTitle.setAlpha(0);
                } else if (scrollY > 0 && scrollY < titleHeight) {
                    float gradientFactor = (float) scrollY / titleHeight;
                    float alpha = 1 * gradientFactor;
                    tvAppletTitle.setAlpha(alpha);
                } else {
                    tvAppletTitle.setAlpha(1);
                }
            }
        });
    }

    public void setBarHeight(View viewBar) {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
        // Makes the spacer exactly as tall as the status bar, in pixels.
        layoutParams.height = statusBarHeight;
        viewBar.setLayoutParams(layoutParams);
    }

    public void setOpaqueToolbar(View rlBar){
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams layoutParams = rlBar.getLayoutParams();
        // A 56dp toolbar plus the status bar, e.g. at density 3 with a 72px status bar: 168 + 72 =
        // 240px.
        layoutParams.height = DensityUtils.dp2px(mContext,56)+statusBarHeight;
        rlBar.setLayoutParams(layoutParams);
    }
    public void setBarColor(boolean isOpaque, View viewBar) {
        if (isOpaque){
            viewBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FAFFFFFF));
        }else {
            viewBar.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }
    }
    public void appletCloseListener() {

    }

    public void appletFavoriteListener() {

    }

}
