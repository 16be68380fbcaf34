/*
 * Connects TransactionStateView's annotated fields to views found by id under a source view, and
 * clears them again. Each lookup is required, so a missing id or wrong type throws during binding
 * instead of later. unbind sets every field to null and may run only once.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.common.view.LoadingView;
import com.ralvovel.functionx.R;

public class TransactionStateView_ViewBinding implements Unbinder {
  private TransactionStateView target;

  public TransactionStateView_ViewBinding(TransactionStateView target) {
    // When no separate source is given, the target itself is the root searched for the ids.
    this(target, target);
  }

  public TransactionStateView_ViewBinding(TransactionStateView target, View source) {
    this.target = target;

    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", AppCompatTextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, com.ralvovel.core.R.id.loading_progress, "field 'loadingProgress'", LoadingView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", AppCompatTextView.class);
    target.tvFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_fee_value, "field 'tvFeeValue'", AppCompatTextView.class);
    target.tvBridgeFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_bridge_fee_value, "field 'tvBridgeFeeValue'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TransactionStateView target = this.target;
    // A second unbind fails at once because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.loadingProgress = null;
    target.ivHelp = null;
    target.tvTimer = null;
    target.tvFeeValue = null;
    target.tvBridgeFeeValue = null;
  }
}
