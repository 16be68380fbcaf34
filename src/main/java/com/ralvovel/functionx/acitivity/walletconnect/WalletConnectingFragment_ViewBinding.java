/*
 * Looks up two icons and two text views in the wallet-connect fragment's layout, assigns them to
 * its fields, and nulls them again on unbind. There are no click bindings.
 */
package com.ralvovel.functionx.acitivity.walletconnect;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class WalletConnectingFragment_ViewBinding implements Unbinder {
  private WalletConnectingFragment target;

  /**
   * The target parameter need not be final here, because no listener captures it.
   */
  public WalletConnectingFragment_ViewBinding(WalletConnectingFragment target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.imgIcon2 = Utils.findRequiredViewAsType(source, R.id.img_icon2, "field 'imgIcon2'", ImageView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", AppCompatTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    WalletConnectingFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgIcon2 = null;
    target.tvConnect = null;
    target.tvSubTitle = null;
  }
}
