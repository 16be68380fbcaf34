/*
 * Wires the nine fee text views of a FeeBarView to the views with matching ids under a source
 * view, and clears them again. Each lookup is required, so a layout that lacks any of the ids
 * fails inside the constructor. unbind nulls every field and may run only once per binding.
 */
package com.ralvovel.functionx.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class FeeBarView_ViewBinding implements Unbinder {
  private FeeBarView target;

  /**
   * Uses the target as its own source, so the ids are looked up among the FeeBarView's own
   * children.
   */
  public FeeBarView_ViewBinding(FeeBarView target) {
    this(target, target);
  }

  public FeeBarView_ViewBinding(FeeBarView target, View source) {
    this.target = target;

    target.tvSlow = Utils.findRequiredViewAsType(source, R.id.tv_slow, "field 'tvSlow'", AppCompatTextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", AppCompatTextView.class);
    target.tvFast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tvFast'", AppCompatTextView.class);
    target.tvSlowGwei = Utils.findRequiredViewAsType(source, R.id.tv_slow_gwei, "field 'tvSlowGwei'", AppCompatTextView.class);
    target.tvNormalGwei = Utils.findRequiredViewAsType(source, R.id.tv_normal_gwei, "field 'tvNormalGwei'", AppCompatTextView.class);
    target.tvFastGwei = Utils.findRequiredViewAsType(source, R.id.tv_fast_gwei, "field 'tvFastGwei'", AppCompatTextView.class);
    target.tvSlowGweiTitle = Utils.findRequiredViewAsType(source, R.id.tv_slow_gwei_title, "field 'tvSlowGweiTitle'", AppCompatTextView.class);
    target.tvNormalGweiTitle = Utils.findRequiredViewAsType(source, R.id.tv_normal_gwei_title, "field 'tvNormalGweiTitle'", AppCompatTextView.class);
    target.tvFastGweiTitle = Utils.findRequiredViewAsType(source, R.id.tv_fast_gwei_title, "field 'tvFastGweiTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FeeBarView target = this.target;
    // A second unbind finds target already null and throws, so each binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the view after unbinding.
    this.target = null;

    target.tvSlow = null;
    target.tvNormal = null;
    target.tvFast = null;
    target.tvSlowGwei = null;
    target.tvNormalGwei = null;
    target.tvFastGwei = null;
    target.tvSlowGweiTitle = null;
    target.tvNormalGweiTitle = null;
    target.tvFastGweiTitle = null;
  }
}
