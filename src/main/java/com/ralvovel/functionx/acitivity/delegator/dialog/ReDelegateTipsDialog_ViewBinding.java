/*
 * Attaches debounced click listeners to the OK, close and cancel views of ReDelegateTipsDialog's
 * layout. Each listener forwards the clicked view to clickView, which tells the buttons apart by
 * id. No text views are bound here, because the dialog finds its message view itself. unbind
 * detaches the three listeners, clears the stored views, and throws if it is called twice.
 */
package com.ralvovel.functionx.acitivity.delegator.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ReDelegateTipsDialog_ViewBinding implements Unbinder {
  private ReDelegateTipsDialog target;

  private View btnOkView;

  private View ivCloseView;

  private View btnCancelView;

  @UiThread
  public ReDelegateTipsDialog_ViewBinding(final ReDelegateTipsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so all three buttons must exist in
    // dialog_redelegate_tips.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'clickView'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickView'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickView'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unlike the cross-chain binding, there are no dialog fields to null here, because none were
    // assigned.
    target = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
