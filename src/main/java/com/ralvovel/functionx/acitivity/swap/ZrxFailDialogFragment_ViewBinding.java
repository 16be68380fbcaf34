/*
 * Wires the fail dialog's dismiss button to its onViewClicked handler without binding any field,
 * and detaches it again on unbind; a second unbind throws.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;

public class ZrxFailDialogFragment_ViewBinding implements Unbinder {
  private ZrxFailDialogFragment target;

  private View btnDismissView;

  public ZrxFailDialogFragment_ViewBinding(final ZrxFailDialogFragment target, View source) {
    this.target = target;

    View view;
    // Only the click is bound, so this view is kept solely to remove its listener later. A missing
    // btn_dismiss throws here, before any listener is set.
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onViewClicked'");
    btnDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZrxFailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    btnDismissView.setOnClickListener(null);
    btnDismissView = null;
  }
}
