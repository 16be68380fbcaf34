/*
 * Binds the transaction record layout to TxRecordActivity. A recycler and a collapsing toolbar
 * become fields, and a close icon is wired to onViewClicked(View) without being stored in any
 * activity field. unbind, allowed once, clears the two fields and detaches the close icon's
 * listener.
 */
package com.ralvovel.functionx.acitivity.main;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.functionx.R;

/**
 * View binding for TxRecordActivity: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class TxRecordActivity_ViewBinding implements Unbinder {
  private TxRecordActivity target;

  /**
   * The only reference to the close icon, kept so unbind can remove its listener.
   */
  private View ivCloseView;

  @UiThread
  public TxRecordActivity_ViewBinding(TxRecordActivity target) {
    // The decor view serves as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxRecordActivity_ViewBinding(final TxRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'rvTransaction'", RecyclerView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The description names only the method because ivClose has no matching field; a missing view
    // still throws.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TxRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransaction = null;
    target.collapsingToolbarLayout = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
