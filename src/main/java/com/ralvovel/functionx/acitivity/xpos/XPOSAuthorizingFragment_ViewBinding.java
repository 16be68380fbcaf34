/*
 * Binds the authorizing fragment's icon, its address text and its staff-name and store-name texts,
 * and routes both the authorize and cancel buttons to a single onClick. The constructor sets the
 * fields and listeners, and unbind undoes them, throwing on a second call.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class XPOSAuthorizingFragment_ViewBinding implements Unbinder {
  private XPOSAuthorizingFragment target;

  private View btnAuthorizeView;

  private View btnCancelView;

  public XPOSAuthorizingFragment_ViewBinding(final XPOSAuthorizingFragment target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tv_staff_name = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tv_staff_name'", AppCompatTextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", AppCompatTextView.class);
    View view;
    // onClick receives the tapped view, so it must tell btn_authorize from btn_cancel by that
    // view, for example by its id. Both taps pass through debouncing listeners, which drop quick
    // repeats.
    view = Utils.findRequiredView(source, R.id.btn_authorize, "method 'onClick'");
    btnAuthorizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XPOSAuthorizingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvAddress = null;
    target.tv_staff_name = null;
    target.tv_store_name = null;

    // Listeners are removed after the fields are nulled; neither button holds a field of the
    // target.
    btnAuthorizeView.setOnClickListener(null);
    btnAuthorizeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
