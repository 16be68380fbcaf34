/*
 * Binds AllAvailablePurchaseActivity's views to its fields and routes help-icon clicks to
 * onViewClicked, following ButterKnife's binding pattern; unbind clears both and may run only
 * once.
 */
package com.ralvovel.functionx.acitivity.ramp;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionxBeta.R;

public class AllAvailablePurchaseActivity_ViewBinding implements Unbinder {
  private AllAvailablePurchaseActivity target;

  private View ivHelp2View;

  public AllAvailablePurchaseActivity_ViewBinding(AllAvailablePurchaseActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllAvailablePurchaseActivity_ViewBinding(AllAvailablePurchaseActivity target, View source) {
    this.target = target;

    target.rvPurchase = Utils.findRequiredViewAsType(source, R.id.rv_purchase, "field 'rvPurchase'", RecyclerView.class);
    target.layoutAllPurchase = Utils.findRequiredViewAsType(source, R.id.layout_all_purchase, "field 'layoutAllPurchase'", ConstraintLayout.class);
    target.vBottomLine2 = Utils.findRequiredView(source, R.id.v_bottom_line2, "field 'vBottomLine2'");
    // findRequiredView throws with the quoted description when the id is missing, naming both the
    // field and the click method.
    View view = Utils.findRequiredView(source, R.id.iv_help2, "field 'ivHelp2' and method 'onViewClicked'");
    target.ivHelp2 = Utils.castView(view, R.id.iv_help2, "field 'ivHelp2'", ImageView.class);
    ivHelp2View = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled,
    // so a quick double tap opens the help page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AllAvailablePurchaseActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPurchase = null;
    target.layoutAllPurchase = null;
    target.vBottomLine2 = null;
    target.ivHelp2 = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    ivHelp2View.setOnClickListener(null);
    ivHelp2View = null;
  }
}
