/*
 * ButterKnife binding for WithdrawActivity. The constructor finds each required view under the
 * source root, which is the window's decor view by default, checks its type and stores it on the
 * activity. It also attaches a debounced click listener to tv_tips1 that calls onViewClicked. Ids
 * come from both the functionx and functionxBeta R classes. unbind sets every field to null and
 * removes that listener, and a second call throws IllegalStateException.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.EditTextInputPercentageView;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Kept so unbind can remove the listener from the same view even after target.tvTips1 has been
   * cleared.
   */
  private View tvTips1View;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    target.tvDepositTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_title, "field 'tvDepositTitle'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    // vLien is declared as a plain View, so findRequiredView is enough and no cast is needed.
    target.vLien = Utils.findRequiredView(source, R.id.v_lien, "field 'vLien'");
    target.edPercentageViewEditText = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.ed_percentage_view_edit_text, "field 'edPercentageViewEditText'", EditTextInputPercentageView.class);
    target.layoutDepositInfo = Utils.findRequiredViewAsType(source, R.id.layout_deposit_info, "field 'layoutDepositInfo'", ConstraintLayout.class);
    target.csvSendView = Utils.findRequiredViewAsType(source, R.id.csv_send_view, "field 'csvSendView'", FunctionxChainSendVIew.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.cbTerm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
    // The description names both the field and the method because this one view serves both;
    // castView then checks that it is an AppCompatTextView.
    View view = Utils.findRequiredView(source, com.ralvovel.functionxBeta.R.id.tv_tips1, "field 'tvTips1' and method 'onViewClicked'");
    target.tvTips1 = Utils.castView(view, com.ralvovel.functionxBeta.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
    tvTips1View = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so fast double taps do not open
    // the agreement twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepositTitle = null;
    target.tvAddress = null;
    target.vLien = null;
    target.edPercentageViewEditText = null;
    target.layoutDepositInfo = null;
    target.csvSendView = null;
    target.tvTips = null;
    target.cbTerm = null;
    target.tvTips1 = null;

    // The listener is removed too, because the view can outlive the activity reference it would
    // otherwise call.
    tvTips1View.setOnClickListener(null);
    tvTips1View = null;
  }
}
