/*
 * Looks up PayFxBridgeFeeActivity's views, stores them in the activity's fields, and routes clicks
 * on the OK button and the back area to its clickView. The one-argument constructor uses the
 * window's decor view as the root, so the activity's content view must already be set. unbind
 * clears every field and both click listeners, and a second call throws IllegalStateException.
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
import com.ralvovel.functionx.view.FeeBarView;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

public class PayFxBridgeFeeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, and this field is what marks the bindings as
   * cleared.
   */
  private PayFxBridgeFeeActivity target;

  /**
   * Kept so unbind can take the click listener off the OK button.
   */
  private View btnOkClickView;

  private View layoutBackClickView;

  /**
   * Searches the whole window, so any view id in the activity's content can be bound.
   */
  public PayFxBridgeFeeActivity_ViewBinding(PayFxBridgeFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is missing or the view has the
   * wrong type, so binding stops at the first layout mismatch.
   */
  public PayFxBridgeFeeActivity_ViewBinding(final PayFxBridgeFeeActivity target, View source) {
    this.target = target;

    View view;
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'baseLayout'", ShadowLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_fee, "field 'scrollView'", ScrollView.class);
    target.vTopSeat = Utils.findRequiredView(source, R.id.v_top_seat, "field 'vTopSeat'");
    target.tvLegalAmount = Utils.findRequiredViewAsType(source, R.id.tv_legal_amount, "field 'tvLegalAmount'", AppCompatTextView.class);
    target.tvDigitalAmount = Utils.findRequiredViewAsType(source, R.id.tv_digital_amount, "field 'tvDigitalAmount'", AppCompatTextView.class);
    target.editGas = Utils.findRequiredViewAsType(source, R.id.edit_gas, "field 'editGas'", FuncitonxEditText.class);
    target.feeBarView = Utils.findRequiredViewAsType(source, R.id.view_fee_bar, "field 'feeBarView'", FeeBarView.class);
    // The OK button is both a field and a click target, so a single lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    btnOkClickView = view;
    // The debouncing listener lets through one click until its reset runs on the main thread, so a
    // double tap does not run clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvGasLimitLeast = Utils.findRequiredViewAsType(source, R.id.tv_gas_limit_least, "field 'tvGasLimitLeast'", AppCompatTextView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", AppCompatTextView.class);
    target.tvFeeSymbol = Utils.findRequiredViewAsType(source, R.id.tv_fee_symbol, "field 'tvFeeSymbol'", AppCompatTextView.class);
    // The back area is bound only for its click and is kept here and not on the activity.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'clickView'");
    layoutBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayFxBridgeFeeActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views after
    // they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseLayout = null;
    target.scrollView = null;
    target.vTopSeat = null;
    target.tvLegalAmount = null;
    target.tvDigitalAmount = null;
    target.editGas = null;
    target.feeBarView = null;
    target.btnOk = null;
    target.tvGasLimitLeast = null;
    target.layoutError = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvFeeSymbol = null;

    // Clearing the listeners breaks the reference from these views to the activity held by the
    // anonymous listeners.
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
    layoutBackClickView.setOnClickListener(null);
    layoutBackClickView = null;
  }
}
