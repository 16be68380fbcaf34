/*
 * ButterKnife binding for EditTextInputPercentageView. The constructor finds each annotated view
 * by id in source, casts it and stores it in the target's fields. It also gives the four
 * percentage buttons debounced click listeners that call onViewClicked. The button views are kept
 * here as well, so unbind can detach their listeners after it nulls every target field. The
 * two-argument form matches ButterKnife.bind(this, view) in the view's initView, where source is
 * the inflated layout; the one-argument form uses the target itself as source.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class EditTextInputPercentageView_ViewBinding implements Unbinder {
    private EditTextInputPercentageView target;

    private View tvPercent25View;
    private View tvPercent50View;
    private View tvPercent75View;
    private View tvPercentMaxView;

    public EditTextInputPercentageView_ViewBinding(EditTextInputPercentageView target) {
        this(target, target);
    }

    public EditTextInputPercentageView_ViewBinding(EditTextInputPercentageView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type; the quoted
        // description names the field in that error.
        target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", AmountEditText.class);
        View view;
        // Each button is found untyped and then cast, so the plain View can be kept for unbind and
        // can take the click listener.
        view = Utils.findRequiredView(source, R.id.tv_percent25, "field 'tvPercent25' and method 'onViewClicked'");
        target.tvPercent25 = Utils.castView(view, R.id.tv_percent25, "field 'tvPercent25'", AppCompatTextView.class);
        tvPercent25View = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_percent50, "field 'tvPercent50' and method 'onViewClicked'");
        target.tvPercent50 = Utils.castView(view, R.id.tv_percent50, "field 'tvPercent50'", AppCompatTextView.class);
        tvPercent50View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_percent75, "field 'tvPercent75' and method 'onViewClicked'");
        target.tvPercent75 = Utils.castView(view, R.id.tv_percent75, "field 'tvPercent75'", AppCompatTextView.class);
        tvPercent75View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_percent_max, "field 'tvPercentMax' and method 'onViewClicked'");
        target.tvPercentMax = Utils.castView(view, R.id.tv_percent_max, "field 'tvPercentMax'", AppCompatTextView.class);
        tvPercentMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutPercent = Utils.findRequiredViewAsType(source, R.id.layout_percent, "field 'layoutPercent'", ConstraintLayout.class);
        target.tvMaxBalance = Utils.findRequiredViewAsType(source, R.id.tv_max_balance, "field 'tvMaxBalance'", AppCompatTextView.class);
        target.layoutMaxBalance = Utils.findRequiredViewAsType(source, R.id.layout_max_balance, "field 'layoutMaxBalance'", LinearLayout.class);
        target.tvVerticalTitle = Utils.findRequiredViewAsType(source, R.id.tv_vertical_title, "field 'tvVerticalTitle'", AppCompatTextView.class);
        target.tvVerticalBalance = Utils.findRequiredViewAsType(source, R.id.tv_vertical_balance, "field 'tvVerticalBalance'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        EditTextInputPercentageView target = this.target;
        // A second unbind throws. target is nulled before the fields so that this check catches
        // the repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edNumber = null;
        target.tvPercent25 = null;
        target.tvPercent50 = null;
        target.tvPercent75 = null;
        target.tvPercentMax = null;
        target.layoutPercent = null;
        target.tvMaxBalance = null;
        target.layoutMaxBalance = null;
        target.tvVerticalTitle = null;
        target.tvVerticalBalance = null;

        // Detaching the listeners drops their references to the target view.
        tvPercent25View.setOnClickListener(null);
        tvPercent25View = null;
        tvPercent50View.setOnClickListener(null);
        tvPercent50View = null;
        tvPercent75View.setOnClickListener(null);
        tvPercent75View = null;
        tvPercentMaxView.setOnClickListener(null);
        tvPercentMaxView = null;
    }
}
