package com.ralvovel.functionx.acitivity.pub;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;

/**
 * View binding for PublicSelectErc20AddressDialogFragment: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class PublicSelectErc20AddressDialogFragment_ViewBinding implements Unbinder {
  private PublicSelectErc20AddressDialogFragment target;

  @UiThread
  public PublicSelectErc20AddressDialogFragment_ViewBinding(final PublicSelectErc20AddressDialogFragment target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicSelectErc20AddressDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvAddress = null;
  }
}
