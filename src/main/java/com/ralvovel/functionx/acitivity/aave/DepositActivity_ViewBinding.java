/*
 * Connects DepositActivity's annotated view fields to views in a layout and wires the click on the
 * terms text. The constructor finds each required view by id and casts it to the field's type.
 * tvTips1 also gets a debouncing listener that forwards clicks to onViewClicked. unbind nulls the
 * target and every bound field and detaches that listener; a second call throws
 * IllegalStateException.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.EditTextInputPercentageView;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  /**
   * Kept so unbind can remove its click listener after the target's field is cleared.
   */
  private View tvTips1View;

  public DepositActivity_ViewBinding(DepositActivity target) {
    // Searches the window's decor view, so it needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    target.tvDepositTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_title, "field 'tvDepositTitle'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.vLien = Utils.findRequiredView(source, R.id.v_lien, "field 'vLien'");
    target.edPercentageViewEditText = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.ed_percentage_view_edit_text, "field 'edPercentageViewEditText'", EditTextInputPercentageView.class);
    target.layoutDepositInfo = Utils.findRequiredViewAsType(source, R.id.layout_deposit_info, "field 'layoutDepositInfo'", ConstraintLayout.class);
    target.csvSendView = Utils.findRequiredViewAsType(source, R.id.csv_send_view, "field 'csvSendView'", FunctionxChainSendVIew.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.cbTerm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
    View view = Utils.findRequiredView(source, com.ralvovel.functionxBeta.R.id.tv_tips1, "field 'tvTips1' and method 'onViewClicked'");
    target.tvTips1 = Utils.castView(view, com.ralvovel.functionxBeta.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
    tvTips1View = view;
    // DebouncingOnClickListener drops rapid repeat taps, so the terms page is not opened twice
    // from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // Clearing the target first makes any later unbind call fail here.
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

    tvTips1View.setOnClickListener(null);
    tvTips1View = null;
  }
}
