/*
 * Connects VerifyIdentityView's viewPagerPay field to the view with id view_pager_pay found under
 * a source view; the one-argument constructor uses the target itself as the source. unbind nulls
 * the field and drops the target, so a second call throws.
 */
package com.ralvovel.functionx.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class VerifyIdentityView_ViewBinding implements Unbinder {
  private VerifyIdentityView target;

  public VerifyIdentityView_ViewBinding(VerifyIdentityView target) {
    this(target, target);
  }

  public VerifyIdentityView_ViewBinding(VerifyIdentityView target, View source) {
    this.target = target;

    target.viewPagerPay = Utils.findRequiredViewAsType(source, R.id.view_pager_pay, "field 'viewPagerPay'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    VerifyIdentityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerPay = null;
  }
}
