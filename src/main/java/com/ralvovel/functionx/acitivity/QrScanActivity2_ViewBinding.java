/*
 * Finds the scanner view, flash label and viewfinder by id under a given root and assigns them to
 * QrScanActivity2's fields, wiring flash clicks to clickView through a debouncing listener. unbind
 * clears those fields and the listener and may run only once.
 */
package com.ralvovel.functionx.acitivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.ViewfinderView;

public class QrScanActivity2_ViewBinding implements Unbinder {
  private QrScanActivity2 target;

  /**
   * Kept so unbind can remove the click listener from the flash label.
   */
  private View view7f0906ff;

  @UiThread
  public QrScanActivity2_ViewBinding(QrScanActivity2 target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrScanActivity2_ViewBinding(final QrScanActivity2 target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or has the wrong type.
    target.qrCodeReaderView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'qrCodeReaderView'", QRCodeReaderView.class);
    view = Utils.findRequiredView(source, R.id.tv_flash, "field 'tvFlash' and method 'clickView'");
    target.tvFlash = Utils.castView(view, R.id.tv_flash, "field 'tvFlash'", AppCompatTextView.class);
    view7f0906ff = view;
    // The debouncing listener drops rapid repeat clicks before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mFinderView = Utils.findRequiredViewAsType(source, R.id.mViewFinderView, "field 'mFinderView'", ViewfinderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrScanActivity2 target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeReaderView = null;
    target.tvFlash = null;
    target.mFinderView = null;

    view7f0906ff.setOnClickListener(null);
    view7f0906ff = null;
  }
}
