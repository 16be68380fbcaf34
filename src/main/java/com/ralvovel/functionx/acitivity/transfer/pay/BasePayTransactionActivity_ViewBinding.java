/*
 * Binds BasePayTransactionActivity's view fields and its onClick handler by looking each id up in
 * a source view. findRequiredView and findRequiredViewAsType fail when an id is missing or has the
 * wrong type, so the layout must contain every one of them. Each of the three clickable views gets
 * a DebouncingOnClickListener that forwards to target.onClick, and the view is kept in a field so
 * unbind can detach it. unbind nulls every bound field and listener and may run only once.
 */
package com.ralvovel.functionx.acitivity.transfer.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.utils.ResizableImageView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class BasePayTransactionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private BasePayTransactionActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View imgBackView;
    private View btnPayView;
    private View btnCancleView;

    @UiThread
    public BasePayTransactionActivity_ViewBinding(BasePayTransactionActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasePayTransactionActivity_ViewBinding(BasePayTransactionActivity target, View source) {
        this.target = target;

        target.coinChainView = Utils.findRequiredViewAsType(source, R.id.view_coin_chain, "field 'coinChainView'", FunctionxCoinChainView.class);
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores a click that arrives too soon after another, so a quick
        // double tap is not forwarded twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", AppCompatButton.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_pay, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onClick'");
        target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", AppCompatButton.class);
        btnCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewHeight = Utils.findRequiredView(source, R.id.viewHeight, "field 'viewHeight'");
        target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", AppCompatTextView.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
        target.imgNft = Utils.findRequiredViewAsType(source, R.id.imgNft, "field 'imgNft'", ResizableImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BasePayTransactionActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.coinChainView = null;
        target.img_back = null;
        target.btnPay = null;
        target.scrollView = null;
        target.btnCancle = null;
        target.viewHeight = null;
        target.tvErrorTips = null;
        target.layoutTop = null;
        target.layoutBottom = null;
        target.imgNft = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        btnCancleView.setOnClickListener(null);
        btnCancleView = null;
    }
}
