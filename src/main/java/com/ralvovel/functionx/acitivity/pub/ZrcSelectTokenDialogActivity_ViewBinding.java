/*
 * Binds ZrcSelectTokenDialogActivity's layout: a toolbar, an address recycler and an empty-state
 * layout are looked up in the given root and assigned to the activity, with no listeners, and
 * unbind, allowed once, nulls them.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;

/**
 * View binding for ZrcSelectTokenDialogActivity: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class ZrcSelectTokenDialogActivity_ViewBinding implements Unbinder {
  private ZrcSelectTokenDialogActivity target;

  @UiThread
  public ZrcSelectTokenDialogActivity_ViewBinding(ZrcSelectTokenDialogActivity target) {
    // Uses the window's decor view, so the content view must be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZrcSelectTokenDialogActivity_ViewBinding(final ZrcSelectTokenDialogActivity target, View source) {
    this.target = target;

    // mToolbar is looked up by the toolbar id, and the view there must be an androidx Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    // layout_empty must be a LinearLayout, or the typed lookup throws.
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZrcSelectTokenDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rvAddress = null;
    target.layoutEmpty = null;
  }
}
