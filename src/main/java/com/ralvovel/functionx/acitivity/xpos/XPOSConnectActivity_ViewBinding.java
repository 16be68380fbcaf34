/*
 * Binds the connect activity's title and configuration-step texts and sends back-arrow taps to
 * onViewClicked. unbind clears the fields and the listener.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class XPOSConnectActivity_ViewBinding implements Unbinder {
  private XPOSConnectActivity target;

  private View ivBackView;

  /**
   * The activity form of the binding uses the window's decor view as the root, so the content view
   * must already be set, or the required lookups throw.
   */
  public XPOSConnectActivity_ViewBinding(XPOSConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XPOSConnectActivity_ViewBinding(final XPOSConnectActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tv_configuration_step = Utils.findRequiredViewAsType(source, R.id.tv_configuration_step, "field 'tv_configuration_step'", AppCompatTextView.class);
    View view;
    // The back arrow gets no field; ivBackView exists only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XPOSConnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_configuration_step = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
