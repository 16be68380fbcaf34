/*
 * Stores the required view vp_pay in PubicSignDialogFragment.viewPager and throws if it is missing
 * or is not a NoScrollViewPager. unbind clears the field and throws if it is called twice.
 */
package com.ralvovel.functionx.old;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.NoScrollViewPager;

public class PubicSignDialogFragment_ViewBinding implements Unbinder {
  private PubicSignDialogFragment target;

  public PubicSignDialogFragment_ViewBinding(PubicSignDialogFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pay, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PubicSignDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
