/*
 * Wraps a letter sidebar with a large overlay letter. While the user touches a letter it is shown
 * enlarged, and it hides on cancel. Each event is then forwarded to an optional outside listener.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.functionx.R;

public class LayoutSideBarView extends RelativeLayout implements SidebarView.OnTouchLetterChangeListener {
    @BindView(R.id.sb_sidebar)
    SidebarView sbSidebar;
    @BindView(R.id.tv_large)
    TextView tvLarge;

    private SidebarView.OnTouchLetterChangeListener listener;

    public LayoutSideBarView(Context context) {
        super(context);
        initView();
    }

    public LayoutSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LayoutSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Fields are bound only after the inflated layout has been added, so the views can be found.
     * The sidebar listener is set after binding, because sbSidebar is null before that.
     */
    public void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_sidebar_view, null);
        addView(inflate);
        ButterKnife.bind(this);
        sbSidebar.setOnTouchLetterChangeListener(this);
    }

    @Override
    public void onLetterChange(String letter) {
        tvLarge.setVisibility(VISIBLE);
        tvLarge.setText(letter);
        // An outside listener is optional; without one, only the overlay reacts.
        if (listener != null) {
            listener.onLetterChange(letter);
        }
    }

    @Override
    public void onCancelLetter() {
        tvLarge.setVisibility(GONE);
        if (listener != null) {
            listener.onCancelLetter();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void setOnTouchLetterChangeListener(SidebarView.OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }
}
