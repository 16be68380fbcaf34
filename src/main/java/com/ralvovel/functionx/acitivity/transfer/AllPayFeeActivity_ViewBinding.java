/*
 * Binds AllPayFeeActivity's ViewPager2 field to R.id.vp_fee, looked up in the decor view unless
 * another root is given, and clears that field on unbind.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class AllPayFeeActivity_ViewBinding implements Unbinder {
  private AllPayFeeActivity target;

  public AllPayFeeActivity_ViewBinding(AllPayFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllPayFeeActivity_ViewBinding(AllPayFeeActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or is not a ViewPager2.
    target.vpFee = Utils.findRequiredViewAsType(source, R.id.vp_fee, "field 'vpFee'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    AllPayFeeActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFee = null;
  }
}
