/*
 * Binds the single RecyclerView of the chain network screen onto its activity and clears that
 * field on unbind, which may be called only once.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ChainNetworksActivity_ViewBinding implements Unbinder {
  private ChainNetworksActivity target;

  public ChainNetworksActivity_ViewBinding(ChainNetworksActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ChainNetworksActivity_ViewBinding(ChainNetworksActivity target, View source) {
    this.target = target;

    target.rvChainListView = Utils.findRequiredViewAsType(source, R.id.rv_chain_list, "field 'rvChainListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChainNetworksActivity target = this.target;
    // A repeated unbind call throws here, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChainListView = null;
  }
}
