/*
 * Butter Knife binding for SettingsPasswordActivity. The constructor finds each required view and
 * assigns it to the activity, and it wires the confirm button to onViewClicked through a debounced
 * listener. unbind nulls the fields and detaches the listener, and it is allowed only once.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;

public class SettingsPasswordActivity_ViewBinding implements Unbinder {
  private SettingsPasswordActivity target;

  private View btnConfirmView;

  public SettingsPasswordActivity_ViewBinding(SettingsPasswordActivity target) {
    // Binds against the decor view, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsPasswordActivity_ViewBinding(SettingsPasswordActivity target, View source) {
    this.target = target;

    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.edUserPassword = Utils.findRequiredViewAsType(source, R.id.ed_user_password, "field 'edUserPassword'", AppCompatEditText.class);
    // The button view is held here so unbind can remove its listener.
    View view = Utils.findRequiredView(source, com.ralvovel.functionxBeta.R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, com.ralvovel.functionxBeta.R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    btnConfirmView = view;
    // Rapid repeated taps are filtered before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    SettingsPasswordActivity target = this.target;
    // Calling unbind twice throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescribe = null;
    target.edUserPassword = null;
    target.btnConfirm = null;
    target.collToolbar = null;
    target.appbarLayout = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
