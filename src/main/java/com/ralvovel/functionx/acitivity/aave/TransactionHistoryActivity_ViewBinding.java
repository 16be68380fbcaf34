/*
 * ButterKnife binding for TransactionHistoryActivity. The constructor finds the RecyclerView under
 * the source root, which is the window's decor view by default, and stores it on the activity.
 * unbind clears it, and a second call throws IllegalStateException.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class TransactionHistoryActivity_ViewBinding implements Unbinder {
  private TransactionHistoryActivity target;

  @UiThread
  public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.rvTransationHistory = Utils.findRequiredViewAsType(source, R.id.rv_transation_history, "field 'rvTransationHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransactionHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransationHistory = null;
  }
}
