/*
 * Connects a PayBlockTxFragment to its inflated view. The constructor looks up the three views by
 * id, checks their types, stores them in the fragment's fields and routes clicks on the hide
 * button to clickView. unbind reverses each of these steps.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.InstructionsView;

public class PayBlockTxFragment_ViewBinding implements Unbinder {
  private PayBlockTxFragment target;

  private View btnHideView;

  @UiThread
  public PayBlockTxFragment_ViewBinding(final PayBlockTxFragment target, View source) {
    this.target = target;

    target.tvTvBlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_block_title, "field 'tvTvBlockTitle'", AppCompatTextView.class);
    target.tvBlockSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_block_sub_title, "field 'tvBlockSubTitle'", AppCompatTextView.class);
    target.instMarquee = Utils.findRequiredViewAsType(source, R.id.inst_marquee, "field 'instMarquee'", InstructionsView.class);
    View view;
    // A missing id throws here at bind time instead of failing later. The view is kept in
    // btnHideView only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_hide, "method 'clickView'");
    btnHideView = view;
    // The debounced listener handles a quick double tap on hide once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBlockTxFragment target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTvBlockTitle = null;
    target.tvBlockSubTitle = null;
    target.instMarquee = null;

    btnHideView.setOnClickListener(null);
    btnHideView = null;
  }
}
