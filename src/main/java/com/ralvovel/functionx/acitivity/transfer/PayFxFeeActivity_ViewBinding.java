/*
 * Connects PayFxFeeActivity's bound fields and its clickView handler to views from the layout, and
 * releases them again. The constructor looks up each field by id under a root view, failing with
 * the given field description when a view is absent or of the wrong type, and routes clicks on
 * btn_ok and layout_back through debouncing listeners to clickView. unbind may run only once; it
 * clears the target's fields and both click listeners.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.AppCompatChangeTextView;
import com.ralvovel.functionx.view.FeeBarView;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

public class PayFxFeeActivity_ViewBinding implements Unbinder {
  private PayFxFeeActivity target;

  private View btnOkView;
  private View layoutBackView;

  public PayFxFeeActivity_ViewBinding(PayFxFeeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PayFxFeeActivity_ViewBinding(final PayFxFeeActivity target, View source) {
    this.target = target;

    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'baseLayout'", ShadowLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_fee, "field 'scrollView'", ScrollView.class);
    target.tvLegalAmount = Utils.findRequiredViewAsType(source, R.id.tv_legal_amount, "field 'tvLegalAmount'", AppCompatChangeTextView.class);
    target.tvDigitalAmount = Utils.findRequiredViewAsType(source, R.id.tv_digital_amount, "field 'tvDigitalAmount'", AppCompatTextView.class);
    target.tvShowGas = Utils.findRequiredViewAsType(source, R.id.edit_gas, "field 'tvShowGas'", AppCompatTextView.class);
    target.editGasLimit = Utils.findRequiredViewAsType(source, R.id.edit_gas_limit, "field 'editGasLimit'", FuncitonxEditText.class);
    View view;
    // btn_ok is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and kept in btnOkView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    btnOkView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvGasLimitLeast = Utils.findRequiredViewAsType(source, R.id.tv_gas_limit_least, "field 'tvGasLimitLeast'", AppCompatTextView.class);
    target.vTopSeat = Utils.findRequiredView(source, R.id.v_top_seat, "field 'vTopSeat'");
    target.feeBarView = Utils.findRequiredViewAsType(source, R.id.view_fee_bar, "field 'feeBarView'", FeeBarView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", AppCompatTextView.class);
    target.tvFeeSymbol = Utils.findRequiredViewAsType(source, R.id.tv_fee_symbol, "field 'tvFeeSymbol'", AppCompatTextView.class);
    // layout_back has no field, only the click handler, so the view is kept just in
    // layoutBackView.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'clickView'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayFxFeeActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseLayout = null;
    target.scrollView = null;
    target.tvLegalAmount = null;
    target.tvDigitalAmount = null;
    target.tvShowGas = null;
    target.editGasLimit = null;
    target.btnOk = null;
    target.tvGasLimitLeast = null;
    target.vTopSeat = null;
    target.feeBarView = null;
    target.layoutError = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvFeeSymbol = null;

    // Removing the listeners drops the views' references back to the activity through target.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
