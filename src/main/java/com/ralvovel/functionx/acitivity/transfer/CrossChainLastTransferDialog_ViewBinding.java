/*
 * Connects CrossChainLastTransferDialog to its layout: both text views are looked up by id, and
 * both clickable views forward clicks to clickView, which tells them apart by view id. The
 * clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainLastTransferDialog_ViewBinding implements Unbinder {
  private CrossChainLastTransferDialog target;

  private View view7f090237;

  private View view7f0900e2;

  public CrossChainLastTransferDialog_ViewBinding(CrossChainLastTransferDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or has the wrong type, naming the field or method
    // in the message.
    target.tvSendAmount = Utils.findRequiredViewAsType(source, R.id.tv_send_amount, "field 'tvSendAmount'", AppCompatTextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'clickView'");
    view7f090237 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has moved past
    // the previous one, so a fast double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'clickView'");
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CrossChainLastTransferDialog target = this.target;
    // A second unbind throws. After the first, the text fields are null and both click listeners
    // are removed, so clicks no longer reach the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendAmount = null;
    target.tvSendAddress = null;

    view7f090237.setOnClickListener(null);
    view7f090237 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
  }
}
