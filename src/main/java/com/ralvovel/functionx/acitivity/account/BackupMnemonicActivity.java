/*
 * Shows a backup notice whose start button unlocks only after the user scrolls the notice to its
 * end, or at once if the notice fits on screen. Once layout is done, initData works out how far
 * the scroll view can scroll, styles the button and tip, and installs a scroll listener. Both
 * paths set the shared isHighlight flag, which the click handler reads. A highlighted click opens
 * identity verification, and on success opens ShowMnemonicActivity and closes this screen.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicVerifyIdentityManage;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.utils.BlurBackgroundUtils;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class BackupMnemonicActivity extends BaseActivity implements BlurBackgroundUtils.ShowBlurSuccessCallBack {

    @BindView(R.id.btn_start)
    AppCompatButton btnStart;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;

    /**
     * Starts false and is set true when the notice has been fully seen or needs no scrolling;
     * nothing here sets it back to false.
     */
    private boolean isHighlight;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_backup_mneomon;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.backup_notice_title));
    }

    @Override
    protected void initData() {
        // Posting defers the measurement until after layout, so both measured heights describe the
        // views as actually sized on screen.
        nsvScroll.post(()->{
            int measuredHeight = nsvScroll.getMeasuredHeight();
            int measuredHeightChildAt = nsvScroll.getChildAt(0).getMeasuredHeight();
            // Maximum scroll offset: a 1800 px child in a 1200 px viewport gives 600, so the tip
            // is shown and the button stays dim; 0 or less means everything is visible.
            int scrollHeight = measuredHeightChildAt - measuredHeight;
            if (scrollHeight > 0){
                tvTips.setVisibility(View.VISIBLE);
                btnStart.setTextColor(ContextCompat.getColor(this,R.color.color_10080A32));
                btnStart.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
            } else {
                btnStart.setTextColor(ContextCompat.getColor(this,R.color.white));
                btnStart.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                tvTips.setVisibility(View.INVISIBLE);
                isHighlight = true;
            }
            nsvScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Only an offset exactly equal to the maximum unlocks the button (600 in the
                // example above); any other offset leaves the current style unchanged.
                if (scrollY == scrollHeight){
                    btnStart.setTextColor(ContextCompat.getColor(this,R.color.white));
                    btnStart.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                    tvTips.setVisibility(View.INVISIBLE);
                    isHighlight = true;
                }
            });
        });
    }

    @Override
    public void showViewSuccess() {

    }

    @OnClick(R.id.btn_start)
    public void onViewClicked() {
        // Clicks before the notice has been fully scrolled do nothing.
        if (isHighlight){
            PublicVerifyIdentityManage.Builder().setPurpose(5).setCallBackListener(new VerifyIdentityView.OnVerifyIdentityCallBack() {
                @Override
                public void onVerifyIdentitySuccess(int type, String ticket) {
                    // The ticket is only logged; it is not passed on to the next screen.
                    Logs.e(ticket);
                    startActivity(new Intent(mContext, ShowMnemonicActivity.class));
                    finish();
                }

                @Override
                public void onDismiss() {

                }

            }).setFragmentManager(getSupportFragmentManager()).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base class creates the activity, which fills the annotated view
        // fields.
        ButterKnife.bind(this);
    }
}
