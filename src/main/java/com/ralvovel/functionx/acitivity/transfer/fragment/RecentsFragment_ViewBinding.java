/*
 * Binds the recents list's RecyclerView, found by the id rv_recents, to the fragment's
 * recyclerView field and sets it back to null on unbind, which may run only once.
 */
package com.ralvovel.functionx.acitivity.transfer.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;

public class RecentsFragment_ViewBinding implements Unbinder {
  private RecentsFragment target;

  public RecentsFragment_ViewBinding(final RecentsFragment target, View source) {
    this.target = target;

    View view;
    // A missing rv_recents, or a view there that is not a RecyclerView, makes this throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recents, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
