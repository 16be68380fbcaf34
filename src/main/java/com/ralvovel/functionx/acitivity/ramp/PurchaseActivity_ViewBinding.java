/*
 * Wires PurchaseActivity to its layout: each view field is looked up as a required view and cast
 * to its type. The terms text, buy button and address row get debouncing click listeners that all
 * forward to onViewClicked. The clickable views are kept in fields so unbind can detach their
 * listeners and null every bound field, and a second unbind throws.
 */
package com.ralvovel.functionx.acitivity.ramp;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionxBeta.R;

/**
 * Connects PurchaseActivity's fields and click handlers to views. It mixes ids from
 * com.ralvovel.functionxBeta.R and com.ralvovel.functionx.R.
 */
public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  /**
   * Held views for the three click targets, kept only so unbind can remove their listeners.
   */
  private View view7f0907e4;

  private View view7f0900dd;

  private View view7f0904f3;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set before
   * binding.
   */
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent or the view
    // is of another type.
    target.cbTerm = Utils.findRequiredViewAsType(source, R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_tips1, "field 'tvTips1' and method 'onViewClicked'");
    target.tvTips1 = Utils.castView(view, R.id.tv_tips1, "field 'tvTips1'", AppCompatTextView.class);
    view7f0907e4 = view;
    // Debouncing drops further clicks that arrive before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCoin = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_currency_name, "field 'tvSymbol'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.etBuyNum = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.et_buy_num, "field 'etBuyNum'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.btn_next_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, com.ralvovel.functionx.R.id.btn_next_buy, "field 'btnBuy'", AppCompatButton.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutInputEditText = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.layout_input_edit_text, "field 'layoutInputEditText'", ConstraintLayout.class);
    // The address row gets only a click listener and no field.
    view = Utils.findRequiredView(source, com.ralvovel.functionx.R.id.rl_select_address, "method 'onViewClicked'");
    view7f0904f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbTerm = null;
    target.tvTips1 = null;
    target.ivCoin = null;
    target.tvSymbol = null;
    target.tvAddress = null;
    target.etBuyNum = null;
    target.btnBuy = null;
    target.layoutInputEditText = null;

    // Clearing the listeners drops their references to the activity.
    view7f0907e4.setOnClickListener(null);
    view7f0907e4 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
  }
}
