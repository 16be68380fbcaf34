/*
 * Binds the store-name input and the confirm button of the first configuration step, and sends
 * confirm taps to onClick. unbind clears both fields and the listener.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class XPOSAuthorizingConfiguration1Fragment_ViewBinding implements Unbinder {
  private XPOSAuthorizingConfiguration1Fragment target;

  private View btnConfirmView;

  public XPOSAuthorizingConfiguration1Fragment_ViewBinding(final XPOSAuthorizingConfiguration1Fragment target, View source) {
    this.target = target;

    target.edit_store_name = Utils.findRequiredViewAsType(source, R.id.edit_store_name, "field 'edit_store_name'", EditText.class);
    // btn_confirm is looked up twice, once typed for the field and once plain for the listener.
    // Both lookups return the same view, so btn_confirm and btnConfirmView refer to one button.
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", AppCompatButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XPOSAuthorizingConfiguration1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_store_name = null;
    target.btn_confirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
