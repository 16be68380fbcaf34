/*
 * Binds the terms fragment's view fields to views found in its inflated layout and clears them
 * again later. ButterKnife.bind(this, view) in TermsOfServiceDialogFragment constructs this class
 * with the fragment as target. unbind nulls every field and may be called only once.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class TermsOfServiceDialogFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private TermsOfServiceDialogFragment target;

    @UiThread
    public TermsOfServiceDialogFragment_ViewBinding(TermsOfServiceDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type; the quoted field text goes into that message.
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.rlLayoutTerms = Utils.findRequiredViewAsType(source, R.id.rl_layout_terms, "field 'rlLayoutTerms'", RelativeLayout.class);
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        target.rlLayoutInfo = Utils.findRequiredViewAsType(source, R.id.rl_layout_info, "field 'rlLayoutInfo'", RelativeLayout.class);
        target.cbTerm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
        target.tvTips1 = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
        // Declared as a plain View, so it is only looked up, with no type check.
        target.vBottomSeize = Utils.findRequiredView(source, R.id.v_bottom_seize, "field 'vBottomSeize'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TermsOfServiceDialogFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so this binder no longer holds the fragment.
        this.target = null;

        target.llLayout = null;
        target.rlLayoutTerms = null;
        target.rlClose = null;
        target.rlLayoutInfo = null;
        target.cbTerm = null;
        target.tvTips1 = null;
        target.btnConfirm = null;
        target.vBottomSeize = null;
    }
}
