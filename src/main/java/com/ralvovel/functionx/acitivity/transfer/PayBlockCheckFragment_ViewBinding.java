/*
 * Binds PayBlockCheckFragment's seven view fields by id and forwards the abort and enforce buttons
 * to clickView, which dispatches on the view id. unbind clears those fields and detaches both
 * listeners, and it may run only once.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.BlockCircularView;

public class PayBlockCheckFragment_ViewBinding implements Unbinder {
  private PayBlockCheckFragment target;

  private View view7f0900bc;

  private View view7f0900d3;

  public PayBlockCheckFragment_ViewBinding(PayBlockCheckFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the
    // message names the field.
    target.viewBlock = Utils.findRequiredViewAsType(source, R.id.view_block, "field 'viewBlock'", BlockCircularView.class);
    target.tvBlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_block_title, "field 'tvBlockTitle'", AppCompatTextView.class);
    target.btnWaiting = Utils.findRequiredViewAsType(source, R.id.btn_waiting, "field 'btnWaiting'", AppCompatButton.class);
    target.tvBlockSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_block_sub_title, "field 'tvBlockSubTitle'", AppCompatTextView.class);
    target.tvBlockErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_block_error_tips, "field 'tvBlockErrorTips'", AppCompatTextView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.tvConnectionVerifi = Utils.findRequiredViewAsType(source, R.id.tv_connection_verifi, "field 'tvConnectionVerifi'", AppCompatTextView.class);
    // The buttons are not stored on the fragment. These local fields keep them so that unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_abort, "method 'clickView'");
    view7f0900bc = view;
    // DebouncingOnClickListener shares one enabled flag across its listeners. A tap that arrives
    // before the main thread has handled the previous one is dropped, whether it lands on the same
    // button or the other one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enforce, "method 'clickView'");
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayBlockCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so setConnectionStep and the state setters
    // work only while the fragment's view is bound.
    target.viewBlock = null;
    target.tvBlockTitle = null;
    target.btnWaiting = null;
    target.tvBlockSubTitle = null;
    target.tvBlockErrorTips = null;
    target.layoutError = null;
    target.tvConnectionVerifi = null;

    // Detaching the listeners stops the buttons from calling clickView on a fragment whose views
    // have been released.
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
  }
}
