/*
 * Provides one overlay for content-loading feedback with three panels: loading, no data and
 * network error. setLoadState shows one panel, or none on success, and the view starts out
 * loading. A tap on the error panel switches back to loading and then notifies the registered
 * ErrorStateClickListener, so the caller can retry.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ralvovel.functionx.R;

public class AppLoadingView extends RelativeLayout {
    private RelativeLayout layoutLoading;
    private RelativeLayout layoutNodata;
    private RelativeLayout layoutNetworkErr;
    /**
     * Optional. When it is null, a tap on the error panel still shows the loading panel but
     * nothing is notified.
     */
    private ErrorStateClickListener onErrorStateClickListener;
    private Context context;

    public AppLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public AppLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without a root, so its own layout_* attributes are dropped and
        // addView applies default params. The panel lookups below search this view's children, so
        // they must come after addView.
        View job = LayoutInflater.from(context).inflate(R.layout.public_view_load, null);
        addView(job);
        layoutLoading = findViewById(R.id.layout_loading);
        layoutNodata = findViewById(R.id.layout_nodata);
        layoutNetworkErr = findViewById(R.id.layout_network_err);
        loadingView();
    }

    public void setLoadState(STATE state) {
        switch (state) {
            case SUCCESS:
                successView();
                break;
            case LOADING:
                loadingView();
                break;
            case ERROR:
                errorView();
                break;
            case NODATA:
                noDataView();
                break;
        }
    }

    //加载成功
    private void successView() {
        layoutLoading.setVisibility(GONE);
        layoutNetworkErr.setVisibility(GONE);
        layoutNodata.setVisibility(GONE);
    }

    //正在加载
    private void loadingView() {
        layoutLoading.setVisibility(VISIBLE);
        layoutNetworkErr.setVisibility(GONE);
        layoutNodata.setVisibility(GONE);
    }

    //异常
    private void errorView() {
        layoutLoading.setVisibility(GONE);
        layoutNetworkErr.setVisibility(VISIBLE);
        layoutNodata.setVisibility(GONE);
        layoutNetworkErr.setClickable(true);
        // The listener is registered again each time the error state is entered, replacing the
        // earlier one. Loading is shown before the callback, so a retry started there begins from
        // the loading state.
        layoutNetworkErr.setOnClickListener(view -> {
            loadingView();
            if (null != onErrorStateClickListener) {
                onErrorStateClickListener.onClickErrorStateView();
            }
        });
    }

    //空数据
    private void noDataView() {
        layoutNodata.setVisibility(VISIBLE);
        layoutLoading.setVisibility(GONE);
        layoutNetworkErr.setVisibility(GONE);
    }

    public enum STATE {
        SUCCESS, LOADING, ERROR, NODATA
    }

    /**
     * The click handler reads this field at tap time, so the listener can be set before or after
     * the error state appears.
     */
    public void setErrorStateClick(ErrorStateClickListener onErrorStateClickListener) {
        this.onErrorStateClickListener = onErrorStateClickListener;
    }

    public interface ErrorStateClickListener {
        void onClickErrorStateView();

    }

}
