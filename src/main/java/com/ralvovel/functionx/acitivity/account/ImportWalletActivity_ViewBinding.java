/*
 * Binds ImportWalletActivity's views for Butter Knife. The constructor looks up each view by id
 * under a root view and assigns it to the matching activity field, failing with an exception that
 * names the field if a view is missing or has the wrong type. unbind sets all eleven fields to
 * null and may run only once.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.LabelLayoutView;
import com.ralvovel.functionx.view.MnemonicPopTipsView;
import com.ralvovel.functionx.view.MnemonicTipsView;

public class ImportWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, which also marks this binding as spent.
   */
  private ImportWalletActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  public ImportWalletActivity_ViewBinding(ImportWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImportWalletActivity_ViewBinding(ImportWalletActivity target, View source) {
    this.target = target;

    // Each lookup must succeed; one missing view aborts the constructor before the later fields
    // are set.
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.labelViewMnemonics = Utils.findRequiredViewAsType(source, R.id.label_view_mnemonics, "field 'labelViewMnemonics'", LabelLayoutView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // btnConfirm and nsvScroll use ids from com.ralvovel.functionxBeta.R, matching their @BindView
    // declarations.
    target.btnConfirm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    target.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.mtvMnemonicTips = Utils.findRequiredViewAsType(source, R.id.mtv_mnemonic_tips, "field 'mtvMnemonicTips'", MnemonicTipsView.class);
    target.mtvPopMnemonicTips = Utils.findRequiredViewAsType(source, R.id.mtv_pop_mnemonic_tips, "field 'mtvPopMnemonicTips'", MnemonicPopTipsView.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.llLayoutAdvanceOption = Utils.findRequiredViewAsType(source, R.id.ll_layout_advance_option, "field 'llLayoutAdvanceOption'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImportWalletActivity target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so any later activity code touching these views must check for
    // null first, as onPause does.
    target.tvDescribe = null;
    target.labelViewMnemonics = null;
    target.tvTips = null;
    target.btnConfirm = null;
    target.collToolbar = null;
    target.appbarLayout = null;
    target.mtvMnemonicTips = null;
    target.mtvPopMnemonicTips = null;
    target.ivTriangle = null;
    target.nsvScroll = null;
    target.llLayoutAdvanceOption = null;
  }
}
