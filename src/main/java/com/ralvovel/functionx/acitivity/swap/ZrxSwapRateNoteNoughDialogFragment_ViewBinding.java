/*
 * Binds the swap-rate dialog's two text views (the amount paid and the minimum rate) and routes
 * taps on the confirm button and the to-get-ETH link to onViewClicked. The constructor sets both
 * fields and both listeners, and unbind clears them all together.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;

public class ZrxSwapRateNoteNoughDialogFragment_ViewBinding implements Unbinder {
  private ZrxSwapRateNoteNoughDialogFragment target;

  private View btnConfirmView;

  private View tvToGetETHView;

  public ZrxSwapRateNoteNoughDialogFragment_ViewBinding(final ZrxSwapRateNoteNoughDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTvYoupay = Utils.findRequiredViewAsType(source, R.id.tv_youpay, "field 'mTvYoupay'", AppCompatTextView.class);
    target.mTvMinimumRate = Utils.findRequiredViewAsType(source, R.id.tv_Minimum_Rate, "field 'mTvMinimumRate'", AppCompatTextView.class);
    // Both clickable views share onViewClicked, so a new button bound here also needs a matching
    // branch in that handler, keyed on the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_get_ETH, "method 'onViewClicked'");
    tvToGetETHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZrxSwapRateNoteNoughDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The text fields are cleared before the listeners; after this the dialog must not touch
    // mTvYoupay or mTvMinimumRate.
    target.mTvYoupay = null;
    target.mTvMinimumRate = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvToGetETHView.setOnClickListener(null);
    tvToGetETHView = null;
  }
}
