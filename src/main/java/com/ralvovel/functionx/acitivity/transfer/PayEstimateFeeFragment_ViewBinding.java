/*
 * Connects PayEstimateFeeFragment's annotated fields to views in its inflated layout and routes
 * clicks on eight views to its clickView method. Each click view is looked up once, optionally
 * cast into a field, and given a debouncing listener. The binding keeps its own reference to each
 * click view so that unbind can detach the listeners after the fragment's fields have been
 * cleared. unbind can run only once: it clears target first and throws if target is already null.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.AppCompatChangeTextView;

public class PayEstimateFeeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private PayEstimateFeeFragment target;

    /**
     * These references exist only so unbind can remove the click listeners. The fragment's own
     * fields are nulled before that step.
     */
    private View btnOkView;
    private View tvEthereumDetailsView;
    private View layoutBackView;
    private View layoutSlowView;
    private View layoutNormalView;
    private View layoutFastView;
    private View btnCancleView;
    private View tvFeeOptionView;

    /**
     * Each required lookup fails with an exception naming the field or method in its description
     * string if the id is missing from the layout or the view has the wrong type. Missing views
     * are therefore caught at bind time, not on first use.
     */
    public PayEstimateFeeFragment_ViewBinding(PayEstimateFeeFragment target, View source) {
        this.target = target;

        target.tvLegalAmount = Utils.findRequiredViewAsType(source, R.id.tv_legal_amount, "field 'tvLegalAmount'", AppCompatChangeTextView.class);
        target.tvDigitalAmount = Utils.findRequiredViewAsType(source, R.id.tv_digital_amount, "field 'tvDigitalAmount'", AppCompatTextView.class);
        target.tvFastGw = Utils.findRequiredViewAsType(source, R.id.tv_fast_gw, "field 'tvFastGw'", AppCompatTextView.class);
        target.tvNormalGw = Utils.findRequiredViewAsType(source, R.id.tv_normal_gw, "field 'tvNormalGw'", AppCompatTextView.class);
        target.tvSlowGw = Utils.findRequiredViewAsType(source, R.id.tv_slow_gw, "field 'tvSlowGw'", AppCompatTextView.class);
        target.ivSlow = Utils.findRequiredViewAsType(source, R.id.iv_slow, "field 'ivSlow'", ImageView.class);
        target.ivNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
        target.ivFast = Utils.findRequiredViewAsType(source, R.id.iv_fast, "field 'ivFast'", ImageView.class);
        target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
        // Views that are both a field and a click target are found once, cast for the field,
        // stored for unbind, and then given the listener.
        View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
        btnOkView = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
        // posted reset runs, so a double tap cannot run clickView twice in one frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // This id comes from the com.ralvovel.functionxBeta R class. It must match the id in the
        // inflated layout, or the required lookup fails.
        target.tvTips1 = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
        target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", AppCompatTextView.class);
        target.tvFastTimer = Utils.findRequiredViewAsType(source, R.id.tv_fast_timer, "field 'tvFastTimer'", TextView.class);
        target.tvNormalTimer = Utils.findRequiredViewAsType(source, R.id.tv_normal_timer, "field 'tvNormalTimer'", TextView.class);
        target.tvLowTimer = Utils.findRequiredViewAsType(source, R.id.tv_low_timer, "field 'tvLowTimer'", TextView.class);
        target.layoutEthereumDetails = Utils.findRequiredViewAsType(source, R.id.layout_ethereum_details, "field 'layoutEthereumDetails'", ShadowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ethereum_details, "field 'tvEthereumDetails' and method 'clickView'");
        target.tvEthereumDetails = Utils.castView(view, R.id.tv_ethereum_details, "field 'tvEthereumDetails'", AppCompatTextView.class);
        tvEthereumDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Bound as a plain View with no cast, matching the fragment's View field.
        target.vTopSeat = Utils.findRequiredView(source, R.id.v_top_seat, "field 'vTopSeat'");
        target.llButtonMargin = Utils.findRequiredViewAsType(source, R.id.ll_button_margin, "field 'llButtonMargin'", LinearLayout.class);
        // Back, slow, normal, fast, cancel and fee-option have no field in the fragment; they are
        // bound only for clicks, and their views are kept just for unbind.
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'clickView'");
        layoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_slow, "method 'clickView'");
        layoutSlowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_normal, "method 'clickView'");
        layoutNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_fast, "method 'clickView'");
        layoutFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'clickView'");
        btnCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fee_option, "method 'clickView'");
        tvFeeOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayEstimateFeeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second call hits the check above and throws instead
        // of nulling fields again.
        this.target = null;

        target.tvLegalAmount = null;
        target.tvDigitalAmount = null;
        target.tvFastGw = null;
        target.tvNormalGw = null;
        target.tvSlowGw = null;
        target.ivSlow = null;
        target.ivNormal = null;
        target.ivFast = null;
        target.layoutError = null;
        target.btnOk = null;
        target.tvTips1 = null;
        target.tvTips2 = null;
        target.tvFastTimer = null;
        target.tvNormalTimer = null;
        target.tvLowTimer = null;
        target.layoutEthereumDetails = null;
        target.tvEthereumDetails = null;
        target.vTopSeat = null;
        target.llButtonMargin = null;

        // Removing the listeners drops their references to the fragment through target, so the
        // views no longer hold it after unbind.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        tvEthereumDetailsView.setOnClickListener(null);
        tvEthereumDetailsView = null;
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutSlowView.setOnClickListener(null);
        layoutSlowView = null;
        layoutNormalView.setOnClickListener(null);
        layoutNormalView = null;
        layoutFastView.setOnClickListener(null);
        layoutFastView = null;
        btnCancleView.setOnClickListener(null);
        btnCancleView = null;
        tvFeeOptionView.setOnClickListener(null);
        tvFeeOptionView = null;
    }
}
