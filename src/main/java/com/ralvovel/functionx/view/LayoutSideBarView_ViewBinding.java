/*
 * Fills the sidebar's two fields by looking up ids in a source view. The lookup fails with an
 * exception if either id is missing or has the wrong type. unbind nulls both fields, and any later
 * call to it throws.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class LayoutSideBarView_ViewBinding implements Unbinder {
  private LayoutSideBarView target;

  public LayoutSideBarView_ViewBinding(LayoutSideBarView target) {
    // Uses the target itself as the search root for the id lookups.
    this(target, target);
  }

  public LayoutSideBarView_ViewBinding(LayoutSideBarView target, View source) {
    this.target = target;

    target.sbSidebar = Utils.findRequiredViewAsType(source, R.id.sb_sidebar, "field 'sbSidebar'", SidebarView.class);
    target.tvLarge = Utils.findRequiredViewAsType(source, R.id.tv_large, "field 'tvLarge'", TextView.class);
  }

  @Override
  public void unbind() {
    LayoutSideBarView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbSidebar = null;
    target.tvLarge = null;
  }
}
