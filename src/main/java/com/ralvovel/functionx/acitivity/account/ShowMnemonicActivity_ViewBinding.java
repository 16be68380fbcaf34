/*
 * Ties the mnemonic display layout to ShowMnemonicActivity. The constructor fills four view fields
 * from the given root and makes the start button call the activity's no-argument onViewClicked,
 * and unbind later undoes both. The binding lasts from construction to a single call of unbind,
 * and a second unbind throws.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.LabelLayoutView;

/**
 * View binding for ShowMnemonicActivity: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class ShowMnemonicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to detect a repeated call.
   */
  private ShowMnemonicActivity target;

  /**
   * Kept apart from target.btnStart so unbind can still reach the button to detach its listener.
   */
  private View btnStartView;

  @UiThread
  public ShowMnemonicActivity_ViewBinding(ShowMnemonicActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowMnemonicActivity_ViewBinding(final ShowMnemonicActivity target, View source) {
    this.target = target;

    View view;
    target.labelViewMnemonics = Utils.findRequiredViewAsType(source, R.id.label_view_mnemonics, "field 'labelViewMnemonics'", LabelLayoutView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Found once and reused for both the field and the click listener, since one view serves both
    // roles.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", AppCompatButton.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.nsvLabel = Utils.findRequiredViewAsType(source, R.id.nsv_label, "field 'nsvLabel'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowMnemonicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelViewMnemonics = null;
    target.tvTips = null;
    target.btnStart = null;
    target.nsvLabel = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
