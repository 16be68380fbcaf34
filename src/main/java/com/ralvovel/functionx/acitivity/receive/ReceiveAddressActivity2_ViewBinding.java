/*
 * Binds ReceiveAddressActivity2's fields to views found under a root view and sends clicks on the
 * copy, share and web buttons to its clickView. Each clickable view is also kept in a field of
 * this class so that unbind can detach its listener. unbind nulls every bound field and may run
 * only once.
 */
package com.ralvovel.functionx.acitivity.receive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class ReceiveAddressActivity2_ViewBinding implements Unbinder {
  private ReceiveAddressActivity2 target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View view7f0900c3;
  private View view7f0900ed;
  private View view7f0900e3;

  public ReceiveAddressActivity2_ViewBinding(ReceiveAddressActivity2 target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveAddressActivity2_ViewBinding(ReceiveAddressActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'clickView'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatTextView.class);
    view7f0900c3 = view;
    // The debouncing listener drops clicks that arrive too close together, then forwards the view
    // to clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnshare' and method 'clickView'");
    target.btnshare = Utils.castView(view, R.id.btn_share, "field 'btnshare'", AppCompatTextView.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.viewObstacle = Utils.findRequiredView(source, R.id.view_obstacle, "field 'viewObstacle'");
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_qr, "field 'cardView'", CardView.class);
    target.viewChain = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.view_chain, "field 'viewChain'", FunctionxCoinChainView.class);
    view = Utils.findRequiredView(source, R.id.btn_receive_web, "field 'btnReiveWeb' and method 'clickView'");
    target.btnReiveWeb = Utils.castView(view, R.id.btn_receive_web, "field 'btnReiveWeb'", TextView.class);
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveAddressActivity2 target = this.target;
    // A second unbind fails fast, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivQr = null;
    target.tvAddress = null;
    target.btnCancel = null;
    target.btnshare = null;
    target.viewObstacle = null;
    target.cardView = null;
    target.viewChain = null;
    target.btnReiveWeb = null;

    // Clearing the listeners stops these views from keeping the activity reachable.
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
  }
}
