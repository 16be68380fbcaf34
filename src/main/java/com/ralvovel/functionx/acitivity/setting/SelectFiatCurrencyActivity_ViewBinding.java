/*
 * Binds the activity's two view fields by id from a source view and clears them again on unbind.
 * findRequiredViewAsType fails if an id is missing or has the wrong type. unbind throws on a
 * second call, because the target reference is nulled on the first.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.LayoutSideBarView;

public class SelectFiatCurrencyActivity_ViewBinding implements Unbinder {
  private SelectFiatCurrencyActivity target;

  public SelectFiatCurrencyActivity_ViewBinding(SelectFiatCurrencyActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectFiatCurrencyActivity_ViewBinding(SelectFiatCurrencyActivity target, View source) {
    this.target = target;

    target.rvPublicRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_public_recyclerview, "field 'rvPublicRecyclerview'", RecyclerView.class);
    target.sbSidebar = Utils.findRequiredViewAsType(source, R.id.layout_sidebar, "field 'sbSidebar'", LayoutSideBarView.class);
  }

  @Override
  public void unbind() {
    SelectFiatCurrencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPublicRecyclerview = null;
    target.sbSidebar = null;
  }
}
