/*
 * Connects ZrxSwapRateDialog's annotated fields and its cancel click handler to views found under
 * a given root, and undoes this in unbind. The constructor needs the inflated dialog layout, and
 * unbind may run only once.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

import me.grantland.widget.AutofitTextView;

public class ZrxSwapRateDialog_ViewBinding implements Unbinder {
    private ZrxSwapRateDialog target;

    private View btnCancelView;

    public ZrxSwapRateDialog_ViewBinding(ZrxSwapRateDialog target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. ButterKnife throws if
        // a required view is missing or of another type, and the quoted text names the field in
        // that error.
        target.mAtvTitle = Utils.findRequiredViewAsType(source, R.id.atv_title, "field 'mAtvTitle'", AppCompatTextView.class);
        target.mTvExpectedRate = Utils.findRequiredViewAsType(source, R.id.tv_Expected_Rate, "field 'mTvExpectedRate'", AutofitTextView.class);
        target.mTvMinimumRate = Utils.findRequiredViewAsType(source, R.id.tv_Minimum_Rate, "field 'mTvMinimumRate'", AutofitTextView.class);
        target.mTvMaxPriceSlippage = Utils.findRequiredViewAsType(source, R.id.tvMax_Price_Slippage, "field 'mTvMaxPriceSlippage'", AppCompatTextView.class);
        target.mLayoutBaseShadow = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'mLayoutBaseShadow'", ShadowLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", ImageView.class);
        // The cancel view is kept so unbind can remove its listener after the target's fields are
        // cleared.
        btnCancelView = view;
        // DebouncingOnClickListener ignores clicks that arrive while a previous click is still
        // being handled, so rapid repeated taps trigger onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ZrxSwapRateDialog target = this.target;
        // A second unbind throws instead of passing silently, because target is set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAtvTitle = null;
        target.mTvExpectedRate = null;
        target.mTvMinimumRate = null;
        target.mTvMaxPriceSlippage = null;
        target.mLayoutBaseShadow = null;
        target.mBtnCancel = null;

        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
