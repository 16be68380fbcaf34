/*
 * Binds PayPassActivity's single vVerify field to the v_verify view, failing if it is missing or
 * not a VerifyIdentityView, and clears it again on unbind.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class PayPassActivity_ViewBinding implements Unbinder {
  private PayPassActivity target;

  /**
   * Searches from the window's decor view.
   */
  public PayPassActivity_ViewBinding(PayPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPassActivity_ViewBinding(PayPassActivity target, View source) {
    this.target = target;

    target.vVerify = Utils.findRequiredViewAsType(source, R.id.v_verify, "field 'vVerify'", VerifyIdentityView.class);
  }

  @Override
  public void unbind() {
    PayPassActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vVerify = null;
  }
}
