/*
 * Assigns six views of the send-amount screen (the arrow and switch icons, the chain view, the
 * address and remark texts, and the selection layout) to the activity's fields from the given
 * root. unbind clears them. No clicks are handled here.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class SendAmountActivity_ViewBinding implements Unbinder {
  private SendAmountActivity target;

  public SendAmountActivity_ViewBinding(final SendAmountActivity target, View source) {
    this.target = target;

    View view;
    // If any of these ids is missing, or points to a view of another type, the constructor throws,
    // so the layout must contain all six views.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.layoutChain = Utils.findRequiredViewAsType(source, R.id.layout_chain, "field 'layoutChain'", FunctionxCoinChainView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SendAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here a second unbind throws, and the activity's fields are null and must not be used.
    this.target = null;

    target.ivArrow = null;
    target.ivSwitch = null;
    target.layoutChain = null;
    target.tvAddress = null;
    target.tvRemark = null;
    target.layoutSelect = null;
  }
}
