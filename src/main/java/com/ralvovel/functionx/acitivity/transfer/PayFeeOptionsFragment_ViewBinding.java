/*
 * Looks up the PayFeeOptionsFragment's views inside a given root view, stores them in the
 * fragment's fields, and sends clicks on the OK button and the back area to the fragment's
 * clickView. The constructor does all of the binding in one pass, so the fragment's fields can
 * only be read after it returns. unbind reverses the work by clearing every field and both click
 * listeners, and it may run only once.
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

public class PayFeeOptionsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private PayFeeOptionsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the OK button.
   */
  private View btnOkClickView;

  /**
   * The back area has no field on the fragment, so this reference is the only way unbind can reach
   * it.
   */
  private View layoutBackClickView;

  public PayFeeOptionsFragment_ViewBinding(final PayFeeOptionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the source
    // view or the view has another type, so a layout change fails here and not later on the
    // fragment.
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'baseLayout'", ShadowLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_fee, "field 'scrollView'", ScrollView.class);
    target.tvLegalAmount = Utils.findRequiredViewAsType(source, R.id.tv_legal_amount, "field 'tvLegalAmount'", AppCompatChangeTextView.class);
    target.tvDigitalAmount = Utils.findRequiredViewAsType(source, R.id.tv_digital_amount, "field 'tvDigitalAmount'", AppCompatTextView.class);
    target.editMax = Utils.findRequiredViewAsType(source, R.id.edit_max, "field 'editMax'", FuncitonxEditText.class);
    target.editMaxPriority = Utils.findRequiredViewAsType(source, R.id.edit_max_priority, "field 'editMaxPriority'", FuncitonxEditText.class);
    target.editGasLimit = Utils.findRequiredViewAsType(source, R.id.edit_gas_limit, "field 'editGasLimit'", FuncitonxEditText.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    // One lookup serves both the btnOk field and the click hook, and the description names both so
    // a failure message says which use broke.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'clickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    btnOkClickView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", AppCompatTextView.class);
    target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", AppCompatTextView.class);
    target.vTopSeat = Utils.findRequiredView(source, R.id.v_top_seat, "field 'vTopSeat'");
    target.feeBarView = Utils.findRequiredViewAsType(source, R.id.view_fee_bar, "field 'feeBarView'", FeeBarView.class);
    // The back area is looked up only for its click listener and is not stored on the fragment.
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
    PayFeeOptionsFragment target = this.target;
    // A second call to unbind fails here instead of dereferencing listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseLayout = null;
    target.scrollView = null;
    target.tvLegalAmount = null;
    target.tvDigitalAmount = null;
    target.editMax = null;
    target.editMaxPriority = null;
    target.editGasLimit = null;
    target.layoutError = null;
    target.btnOk = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvErrorTips = null;
    target.vTopSeat = null;
    target.feeBarView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
    layoutBackClickView.setOnClickListener(null);
    layoutBackClickView = null;
  }
}
