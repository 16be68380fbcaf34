/*
 * ButterKnife binding for the fxUSD tips dialog. It finds the mint link text, the OK button and
 * the close icon, stores the link text in the dialog's tvMintMore field, and routes all three
 * clicks to clickView through debouncing listeners. Unbind clears that field and each listener,
 * and may run only once.
 */
package com.ralvovel.functionx.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class FxusdTipsDialog_ViewBinding implements Unbinder {
  private FxusdTipsDialog target;

  private View view7f090734;

  private View view7f0900e0;

  private View view7f0902a3;

  public FxusdTipsDialog_ViewBinding(FxusdTipsDialog target, View source) {
    this.target = target;

    View view;
    // The link view is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_mint_more, "field 'tvMintMore' and method 'clickView'");
    // castView throws with the quoted field name if the found view is not an AppCompatTextView.
    target.tvMintMore = Utils.castView(view, R.id.tv_mint_more, "field 'tvMintMore'", AppCompatTextView.class);
    view7f090734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'clickView'");
    view7f0900e0 = view;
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
    // A local copy keeps the dialog reachable, so its field can still be cleared after this.target
    // is nulled.
    FxusdTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog stops holding the link view once bindings are cleared.
    target.tvMintMore = null;

    // Listeners are detached before the references are dropped; the fields exist only for this
    // step.
    view7f090734.setOnClickListener(null);
    view7f090734 = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
  }
}
