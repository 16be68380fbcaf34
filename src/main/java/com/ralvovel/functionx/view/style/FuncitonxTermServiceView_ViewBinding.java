/*
 * Binder that ButterKnife.bind(this) in FuncitonxTermServiceView resolves by the target's class
 * name. It fills the checkbox and tip-text fields and clears them again on unbind.
 */
package com.ralvovel.functionx.view.style;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionxBeta.R;

public class FuncitonxTermServiceView_ViewBinding implements Unbinder {
  private FuncitonxTermServiceView target;

  public FuncitonxTermServiceView_ViewBinding(FuncitonxTermServiceView target) {
    // The view itself serves as the root for looking up its own ids.
    this(target, target);
  }

  public FuncitonxTermServiceView_ViewBinding(FuncitonxTermServiceView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different type, naming the field in the
    // message.
    target.compatCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_term, "field 'compatCheckBox'", AppCompatCheckBox.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_tips2, "field 'tvTips1'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FuncitonxTermServiceView target = this.target;
    // Works only once, because target is nulled and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compatCheckBox = null;
    target.tvTips1 = null;
  }
}
