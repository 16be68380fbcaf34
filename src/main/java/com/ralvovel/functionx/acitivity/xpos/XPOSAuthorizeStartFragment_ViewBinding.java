/*
 * Binds the two icons of the authorize-start fragment and forwards taps on btn_start to its
 * onClick. unbind nulls the icons and removes the listener, and throws if run twice.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class XPOSAuthorizeStartFragment_ViewBinding implements Unbinder {
  private XPOSAuthorizeStartFragment target;

  private View btnStartView;

  public XPOSAuthorizeStartFragment_ViewBinding(final XPOSAuthorizeStartFragment target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.imgIcon2 = Utils.findRequiredViewAsType(source, R.id.img_icon2, "field 'imgIcon2'", ImageView.class);
    View view;
    // The start button gets no field; this kept view exists only so that unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XPOSAuthorizeStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgIcon2 = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
