/*
 * Stores the required view v_verify in PayPassFragment.vVerify and throws if it is missing or is
 * not a VerifyIdentityView. unbind clears the field and throws if it is called a second time.
 */
package com.ralvovel.functionx.old;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class PayPassFragment_ViewBinding implements Unbinder {
  private PayPassFragment target;

  public PayPassFragment_ViewBinding(PayPassFragment target, View source) {
    this.target = target;

    target.vVerify = Utils.findRequiredViewAsType(source, R.id.v_verify, "field 'vVerify'", VerifyIdentityView.class);
  }

  @Override
  public void unbind() {
    PayPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vVerify = null;
  }
}
