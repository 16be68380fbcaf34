/*
 * Butter Knife binding for WalletConnectAuthFragment. The constructor finds each annotated view in
 * the inflated layout, assigns it to the fragment's fields, and routes the connect and cancel
 * buttons to clickView through debounced listeners. unbind undoes all of this once and throws if
 * called again.
 */
package com.ralvovel.functionx.acitivity.walletconnect;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class WalletConnectAuthFragment_ViewBinding implements Unbinder {
  private WalletConnectAuthFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View btnConnectView;

  private View btnCancelView;

  public WalletConnectAuthFragment_ViewBinding(final WalletConnectAuthFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", AppCompatTextView.class);
    // This id is taken from the com.ralvovel.functionxBeta R class, not the module's own R.
    target.tvAddress = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", AppCompatTextView.class);
    target.coinChainView = Utils.findRequiredViewAsType(source, R.id.view_coin_chain, "field 'coinChainView'", FunctionxCoinChainView.class);
    target.viewObstacle = Utils.findRequiredView(source, R.id.view_obstacle, "field 'viewObstacle'");
    target.ivAuthbg = Utils.findRequiredViewAsType(source, R.id.iv_auth_bg, "field 'ivAuthbg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'clickView'");
    btnConnectView = view;
    // Debouncing drops a second click that arrives before the main thread resets the listener, so
    // a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // btn_cancel is looked up a second time: the same view serves as the btnCancel field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickView'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletConnectAuthFragment target = this.target;
    // The target is cleared before the fields, so a second call fails here rather than repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvUrl = null;
    target.tvAddress = null;
    target.btnCancel = null;
    target.coinChainView = null;
    target.viewObstacle = null;
    target.ivAuthbg = null;

    // Listeners are removed so the views stop calling the fragment after unbind.
    btnConnectView.setOnClickListener(null);
    btnConnectView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
