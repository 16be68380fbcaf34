/*
 * Extends the base binding with the two bridge-fee views of PayCrossChainSuccessDialogFragment.
 * The constructor lets the base bind its fields first, then adds these two. unbind clears its own
 * fields and then hands over to the base.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;

public class PayCrossChainSuccessDialogFragment_ViewBinding extends
    BasePaySuccessDialogFragment_ViewBinding {
  /**
   * Kept separate from the base's reference so this class detects a repeated unbind on its own.
   */
  private PayCrossChainSuccessDialogFragment target;

  public PayCrossChainSuccessDialogFragment_ViewBinding(PayCrossChainSuccessDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.layoutBridgeFee = Utils.findRequiredViewAsType(source, R.id.layout_bridge_fee, "field 'layoutBridgeFee'", RelativeLayout.class);
    target.tvDigitalBridgeFee = Utils.findRequiredViewAsType(source, R.id.tv_digital_bridge_fee, "field 'tvDigitalBridgeFee'", FuncitonXAlignTextView.class);
  }

  @Override
  public void unbind() {
    PayCrossChainSuccessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBridgeFee = null;
    target.tvDigitalBridgeFee = null;

    // Runs last, so a second unbind fails at the check above before reaching the base.
    super.unbind();
  }
}
