/*
 * ButterKnife binding for NewEditTextInputPercentageView. The constructor looks up each required
 * child by id and assigns it to the widget's package-private fields. It wires the four chips to
 * onViewClicked through debouncing listeners and keeps those chip views so unbind can detach them.
 * unbind nulls every field and listener, and it may run only once.
 */
package com.ralvovel.functionx.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class NewEditTextInputPercentageView_ViewBinding implements Unbinder {
    private NewEditTextInputPercentageView target;

    private View viewPercent25;
    private View viewPercent50;
    private View viewPercent75;
    private View viewPercentMax;

    /**
     * The single-argument form searches the widget's own hierarchy for the ids.
     */
    public NewEditTextInputPercentageView_ViewBinding(NewEditTextInputPercentageView target) {
        this(target, target);
    }

    public NewEditTextInputPercentageView_ViewBinding(final NewEditTextInputPercentageView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // description string is used in that error.
        target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", AmountEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_percent25, "field 'tvPercent25' and method 'onViewClicked'");
        target.tvPercent25 = Utils.castView(view, R.id.tv_percent25, "field 'tvPercent25'", AppCompatTextView.class);
        // Each chip is kept here as well as in the target field, so unbind can clear its listener
        // after the target fields are nulled.
        viewPercent25 = view;
        // Repeated clicks in quick succession are dropped; the rest reach onViewClicked, which
        // switches on the view id to pick the percentage.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_percent50, "field 'tvPercent50' and method 'onViewClicked'");
        target.tvPercent50 = Utils.castView(view, R.id.tv_percent50, "field 'tvPercent50'", AppCompatTextView.class);
        viewPercent50 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_percent75, "field 'tvPercent75' and method 'onViewClicked'");
        target.tvPercent75 = Utils.castView(view, R.id.tv_percent75, "field 'tvPercent75'", AppCompatTextView.class);
        viewPercent75 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_percent_max, "field 'tvPercentMax' and method 'onViewClicked'");
        target.tvPercentMax = Utils.castView(view, R.id.tv_percent_max, "field 'tvPercentMax'", AppCompatTextView.class);
        viewPercentMax = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutPercent = Utils.findRequiredViewAsType(source, R.id.layout_percent, "field 'layoutPercent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        NewEditTextInputPercentageView target = this.target;
        // A second call throws, because the first has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.edNumber = null;
        target.tvPercent25 = null;
        target.tvPercent50 = null;
        target.tvPercent75 = null;
        target.tvPercentMax = null;
        target.layoutPercent = null;
        // Removing the listeners releases the anonymous classes' hold on target.
        viewPercent25.setOnClickListener(null);
        viewPercent25 = null;
        viewPercent50.setOnClickListener(null);
        viewPercent50 = null;
        viewPercent75.setOnClickListener(null);
        viewPercent75 = null;
        viewPercentMax.setOnClickListener(null);
        viewPercentMax = null;
    }
}
