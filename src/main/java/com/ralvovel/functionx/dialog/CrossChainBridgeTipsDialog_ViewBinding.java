/*
 * ButterKnife binding that wires the dialog's confirm button and close icon to its clickView
 * method, and removes that wiring on unbind. Both listeners are debouncing, so repeat taps in
 * quick succession are dropped. The two view fields are kept only so unbind can clear their
 * listeners.
 */
package com.ralvovel.functionx.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainBridgeTipsDialog_ViewBinding implements Unbinder {
  private CrossChainBridgeTipsDialog target;

  private View view7f0900cc;

  private View view7f0902a3;

  public CrossChainBridgeTipsDialog_ViewBinding(CrossChainBridgeTipsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The quoted text names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.btn_cross_chain_ok, "method 'clickView'");
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickView'");
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
  }
}
