/*
 * Binds CrossChainTipsDialog's four view fields inside a given source view with ButterKnife. It
 * sends clicks on the "more" link, the OK button and the close icon to the dialog's clickView
 * through debounced listeners. Those three views are kept so unbind can detach their listeners.
 * unbind also nulls the dialog's fields and throws if it is called a second time.
 */
package com.ralvovel.functionx.acitivity.transfer.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainTipsDialog_ViewBinding implements Unbinder {
  private CrossChainTipsDialog target;

  private View view7f0906bc;

  private View view7f0900cc;

  private View view7f0902a3;

  @UiThread
  public CrossChainTipsDialog_ViewBinding(CrossChainTipsDialog target, View source) {
    this.target = target;

    View view;
    // The "more" link is both a field and a click target, so it is found once and then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.tv_cross_chain_more, "field 'tvCrossChainMore' and method 'clickView'");
    target.tvCrossChainMore = Utils.castView(view, R.id.tv_cross_chain_more, "field 'tvCrossChainMore'", AppCompatTextView.class);
    view7f0906bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvCrossChainAddress = Utils.findRequiredViewAsType(source, R.id.tv_cross_chain_address, "field 'tvCrossChainAddress'", AppCompatTextView.class);
    target.tvToCrossChainTips = Utils.findRequiredViewAsType(source, R.id.tv_to_cross_chain_tips, "field 'tvToCrossChainTips'", AppCompatTextView.class);
    target.layoutContract = Utils.findRequiredViewAsType(source, R.id.layout_cs_contract, "field 'layoutContract'", RelativeLayout.class);
    // The OK button and the close icon have no dialog field. They are stored here only so their
    // listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_cross_chain_ok, "method 'clickView'");
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickView'");
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CrossChainTipsDialog target = this.target;
    // Rejects a second unbind instead of dereferencing listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCrossChainMore = null;
    target.tvCrossChainAddress = null;
    target.tvToCrossChainTips = null;
    target.layoutContract = null;

    // Each listener is detached before its reference is dropped, since the listeners hold the
    // dialog.
    view7f0906bc.setOnClickListener(null);
    view7f0906bc = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
  }
}
