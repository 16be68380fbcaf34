/*
 * Binds the address-picker dialog fragment's view. A close image, a collapsing toolbar, an address
 * recycler, a progress bar and a coordinator layout are looked up under the given root and stored
 * in the fragment. No listeners are set here, so unbind, run once, only nulls those five fields.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;

/**
 * View binding for PublicSelectAddressDialogFragment: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class PublicSelectAddressDialogFragment_ViewBinding implements Unbinder {
  private PublicSelectAddressDialogFragment target;

  @UiThread
  public PublicSelectAddressDialogFragment_ViewBinding(final PublicSelectAddressDialogFragment target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Field and id names differ here: collapsingToolbarLayout comes from toolbar_layout, and below
    // it coordinatorLayout comes from coordinator.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.pbAddress = Utils.findRequiredViewAsType(source, R.id.pb_address, "field 'pbAddress'", ProgressBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicSelectAddressDialogFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.collapsingToolbarLayout = null;
    target.rvAddress = null;
    target.pbAddress = null;
    target.coordinatorLayout = null;
  }
}
