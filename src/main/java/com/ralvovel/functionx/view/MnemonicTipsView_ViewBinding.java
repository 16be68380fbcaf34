/*
 * Binds MnemonicTipsView's rvMnemonic from a source view by id, and throws if that required view
 * is missing. unbind clears the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.ralvovel.functionx.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class MnemonicTipsView_ViewBinding implements Unbinder {
  private MnemonicTipsView target;

  @UiThread
  public MnemonicTipsView_ViewBinding(MnemonicTipsView target) {
    // The target is also used as the source view for the lookup.
    this(target, target);
  }

  @UiThread
  public MnemonicTipsView_ViewBinding(MnemonicTipsView target, View source) {
    this.target = target;

    target.rvMnemonic = Utils.findRequiredViewAsType(source, R.id.rv_mnemonic, "field 'rvMnemonic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MnemonicTipsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMnemonic = null;
  }
}
