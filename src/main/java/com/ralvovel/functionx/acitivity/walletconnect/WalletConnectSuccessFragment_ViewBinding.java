/*
 * Butter Knife binding for WalletConnectSuccessFragment. The constructor finds each annotated view
 * in the inflated layout, assigns it to the fragment's fields, and routes the disconnect button to
 * clickView through a debounced listener. unbind clears these fields and the listener, and a
 * second call throws.
 */
package com.ralvovel.functionx.acitivity.walletconnect;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.MaxRecyclerView;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class WalletConnectSuccessFragment_ViewBinding implements Unbinder {
  private WalletConnectSuccessFragment target;

  /**
   * Kept only so unbind can remove the disconnect listener.
   */
  private View btnDisconnectView;

  public WalletConnectSuccessFragment_ViewBinding(final WalletConnectSuccessFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw. The quoted text names the
    // field in that error.
    target.rvBalance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rvBalance'", MaxRecyclerView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.imgIcon2 = Utils.findRequiredViewAsType(source, R.id.img_icon_2, "field 'imgIcon2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", AppCompatTextView.class);
    // This id is taken from the com.ralvovel.functionxBeta R class rather than the module's own R.
    target.tvAddress = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.ivConnectBg = Utils.findRequiredViewAsType(source, R.id.iv_connect_bg, "field 'ivConnectBg'", ImageView.class);
    target.coinChainView = Utils.findRequiredViewAsType(source, R.id.view_coin_chain, "field 'coinChainView'", FunctionxCoinChainView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_disconnect, "method 'clickView'");
    btnDisconnectView = view;
    // Debouncing means a rapid double tap on disconnect reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletConnectSuccessFragment target = this.target;
    // Clearing the target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBalance = null;
    target.imgIcon = null;
    target.imgIcon2 = null;
    target.tvTitle = null;
    target.tvUrl = null;
    target.tvAddress = null;
    target.ivConnectBg = null;
    target.coinChainView = null;

    // Removing the listener stops taps from reaching a fragment whose view fields are now null.
    btnDisconnectView.setOnClickListener(null);
    btnDisconnectView = null;
  }
}
