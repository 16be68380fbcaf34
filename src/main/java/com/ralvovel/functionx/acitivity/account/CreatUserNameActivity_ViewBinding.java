/*
 * Connects CreatUserNameActivity's annotated view fields to the views with matching ids under a
 * root view, and clears those fields again in unbind. Each lookup checks both presence and type,
 * so a missing or mismatched view fails while the binding is built.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.VerficationTipsView;

public class CreatUserNameActivity_ViewBinding implements Unbinder {
  private CreatUserNameActivity target;

  public CreatUserNameActivity_ViewBinding(CreatUserNameActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreatUserNameActivity_ViewBinding(CreatUserNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error.
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", AppCompatEditText.class);
    target.tvAiter = Utils.findRequiredViewAsType(source, R.id.tv_aiter, "field 'tvAiter'", AppCompatTextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    target.viewTips = Utils.findRequiredViewAsType(source, R.id.view_tips, "field 'viewTips'", VerficationTipsView.class);
    target.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsl_animation, "field 'nestedScrollView'", NestedScrollView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    CreatUserNameActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.tvDescribe = null;
    target.edUserName = null;
    target.tvAiter = null;
    target.btnConfirm = null;
    target.viewTips = null;
    target.collToolbar = null;
    target.nestedScrollView = null;
    target.appbarLayout = null;
  }
}
