/*
 * Binds the coin-and-address picker fragment's view. An address recycler, a coordinator layout, a
 * close image and a collapsing toolbar are found under the given root and stored in the fragment,
 * with no click wiring. unbind, allowed once, nulls the four fields.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;

/**
 * View binding for PublicSelectCoinAndAddressDialogFragment: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class PublicSelectCoinAndAddressDialogFragment_ViewBinding implements Unbinder {
  private PublicSelectCoinAndAddressDialogFragment target;

  @UiThread
  public PublicSelectCoinAndAddressDialogFragment_ViewBinding(final PublicSelectCoinAndAddressDialogFragment target, View source) {
    this.target = target;

    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The collapsing toolbar is looked up by toolbar_layout, not by an id matching the field name.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicSelectCoinAndAddressDialogFragment target = this.target;
    // Guards against a second unbind, which would otherwise run on a binding whose target is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddress = null;
    target.coordinatorLayout = null;
    target.ivClose = null;
    target.collapsingToolbarLayout = null;
  }
}
