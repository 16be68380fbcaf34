/*
 * Binds AllPayBlockActivity's pager field to the R.id.vp_block view, looked up in the activity's
 * decor view unless another root is given, and clears that field on unbind.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.NoScrollViewPager;

public class AllPayBlockActivity_ViewBinding implements Unbinder {
  private AllPayBlockActivity target;

  public AllPayBlockActivity_ViewBinding(AllPayBlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllPayBlockActivity_ViewBinding(AllPayBlockActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or has another type.
    target.vpBlock = Utils.findRequiredViewAsType(source, R.id.vp_block, "field 'vpBlock'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    AllPayBlockActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBlock = null;
  }
}
