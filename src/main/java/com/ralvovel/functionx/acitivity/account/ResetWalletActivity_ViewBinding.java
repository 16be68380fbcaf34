/*
 * Butter Knife binding for ResetWalletActivity. The constructor looks up each required view in the
 * given root and assigns it to the matching activity field. The confirm button also gets a
 * debounced click listener that forwards to onViewClicked. unbind nulls every field and removes
 * the listener, and it can run only once.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionxBeta.R;

public class ResetWalletActivity_ViewBinding implements Unbinder {
  private ResetWalletActivity target;

  private View btnConfirmView;

  public ResetWalletActivity_ViewBinding(ResetWalletActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ResetWalletActivity_ViewBinding(ResetWalletActivity target, View source) {
    this.target = target;

    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.edUserName = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.ed_user_name, "field 'edUserName'", EditText.class);
    // The button view is kept separately so unbind can remove its listener after the activity
    // field is cleared.
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    btnConfirmView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llLayoutDescribe = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.ll_layout_describe, "field 'llLayoutDescribe'", LinearLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.collToolbar = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    ResetWalletActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvScroll = null;
    target.tvDescribe = null;
    target.edUserName = null;
    target.btnConfirm = null;
    target.llLayoutDescribe = null;
    target.appbarLayout = null;
    target.collToolbar = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
