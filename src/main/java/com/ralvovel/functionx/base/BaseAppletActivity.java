/*
 * Adds a mini-app style header to BaseActivity: a title plus favorite and close buttons that
 * subclasses handle through two hooks. It can fade the title in as a NestedScrollView scrolls, and
 * it can size bar views to the status bar height. initAppletTitle must run first, because the
 * title methods do nothing while tvAppletTitle is null.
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

public abstract class BaseAppletActivity extends BaseActivity {
    public AppCompatTextView tvAppletTitle;
    public RelativeLayout rlAppletFavorite;
    public RelativeLayout rlAppletClose;

    public void appletCloseListener() {
    }

    public void appletFavoriteListener() {
    }

    /**
     * Looks the header views up once and wires them, and it expects the layout to contain all
     * three ids. Close runs the subclass hook and then finishes the activity.
     */
    public void initAppletTitle() {
        if (tvAppletTitle == null) {
            tvAppletTitle = findViewById(R.id.tv_applet_title);
            rlAppletFavorite = findViewById(R.id.rl_applet_favorite);
            rlAppletClose = findViewById(R.id.rl_applet_close);
            rlAppletClose.setOnClickListener(v -> {
                appletCloseListener();
                finish();
            });
            rlAppletFavorite.setOnClickListener(v -> appletFavoriteListener());
        }
    }

    public void setAppletTitle(String name) {
        // Does nothing if the header was never initialised.
        if (tvAppletTitle == null) {
            return;
        }
        tvAppletTitle.setText(name);
    }

    /**
     * The title starts hidden and its alpha follows scrollY divided by the title height. With a
     * height of 100, scrollY 40 gives alpha 0.4, and scrollY 100 or more gives full opacity.
     */
    public void setLinkageTitle(NestedScrollView nsvScroll) {
        if (tvAppletTitle == null) {
            return;
        }
        tvAppletTitle.setAlpha(0);
        nsvScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int height = tvAppletTitle.getHeight();
            if (scrollY <= 0)   //未滚动时隐藏标题
            {
                tvAppletTitle.setAlpha(0);
            } else if (scrollY > 0 && scrollY < height) { //滚动距离小于标题高度时，按比例渐显标题
                float scale = (float) scrollY / height;
                float alpha = (1 * scale);
                tvAppletTitle.setAlpha(alpha);
            } else {    //完全显示标题
                tvAppletTitle.setAlpha(1);
            }
        });
    }

    /**
     * Sizes a spacer view to exactly the status bar height, so content is not drawn under the
     * transparent status bar.
     */
    public void setBarHeight(View barView) {
        int statusHeight = StatusBarUtil.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams params = barView.getLayoutParams();
        params.height = statusHeight;
        barView.setLayoutParams(params);
    }

    public void setOpaqueToolbar(View toolbarSet) {
        int statusHeight = StatusBarUtil.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams params = toolbarSet.getLayoutParams();
        // Status bar height plus 56dp gives room for a toolbar below the bar; 56dp is the standard
        // toolbar height.
        params.height = statusHeight + DensityUtils.dp2px(mContext, 56);
        toolbarSet.setLayoutParams(params);
    }

    /**
     * true paints the bar with the opaque colour, used once content scrolls under it; false makes
     * it transparent.
     */
    public void setBarColor(boolean isCover, View barView) {
        if (isCover) {
            barView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FAFFFFFF));
        } else {
            barView.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }
    }
}
