/*
 * Sends taps on the success dialog's two cards, cancel and ok, to one onViewClicked handler, which
 * learns which card was tapped from the view passed in. unbind removes both listeners and throws
 * if called twice.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;

public class ZrxSucessDialogFragment_ViewBinding implements Unbinder {
  private ZrxSucessDialogFragment target;

  private View cvCancelView;

  private View cvOkView;

  public ZrxSucessDialogFragment_ViewBinding(final ZrxSucessDialogFragment target, View source) {
    this.target = target;

    View view;
    // Neither card becomes a field of the target. If cv_cancel or cv_ok is absent from source, the
    // lookup throws before that card's listener is attached.
    view = Utils.findRequiredView(source, R.id.cv_cancel, "method 'onViewClicked'");
    cvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_ok, "method 'onViewClicked'");
    cvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZrxSucessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // No target fields were assigned, so detaching the two listeners is all unbind has to undo.
    cvCancelView.setOnClickListener(null);
    cvCancelView = null;
    cvOkView.setOnClickListener(null);
    cvOkView = null;
  }
}
