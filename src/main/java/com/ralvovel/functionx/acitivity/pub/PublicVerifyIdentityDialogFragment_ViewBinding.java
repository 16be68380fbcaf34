/*
 * Binds the vVerify field of PublicVerifyIdentityDialogFragment to the view R.id.v_verify, failing
 * with an exception if that view is missing, and clears the field on unbind.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class PublicVerifyIdentityDialogFragment_ViewBinding implements Unbinder {
  private PublicVerifyIdentityDialogFragment target;

  public PublicVerifyIdentityDialogFragment_ViewBinding(PublicVerifyIdentityDialogFragment target,
      View source) {
    this.target = target;

    target.vVerify = Utils.findRequiredViewAsType(source, R.id.v_verify, "field 'vVerify'", VerifyIdentityView.class);
  }

  @Override
  public void unbind() {
    PublicVerifyIdentityDialogFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vVerify = null;
  }
}
