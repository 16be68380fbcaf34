/*
 * Connects the backup-prompt layout to TipsBackupMnemonicActivity. Two text fields and two
 * buttons, back up now and not now, are looked up in the given root, and both buttons send clicks
 * to the same onViewClicked(View). Because one handler serves both, the activity must tell them
 * apart by the view it receives. unbind must run exactly once, after which the activity's fields
 * are null and the buttons no longer respond.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;

/**
 * View binding for TipsBackupMnemonicActivity: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class TipsBackupMnemonicActivity_ViewBinding implements Unbinder {
  private TipsBackupMnemonicActivity target;

  /**
   * Held alongside btnBackUpNowView so unbind can detach both listeners after the activity's own
   * button fields are nulled.
   */
  private View btnNotNowView;

  private View btnBackUpNowView;

  @UiThread
  public TipsBackupMnemonicActivity_ViewBinding(TipsBackupMnemonicActivity target) {
    // Binds against the decor view, so setContentView must already have run; a missing id makes
    // the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsBackupMnemonicActivity_ViewBinding(final TipsBackupMnemonicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_up_now, "field 'btnBackUpNow' and method 'onViewClicked'");
    target.btnBackUpNow = Utils.castView(view, R.id.btn_back_up_now, "field 'btnBackUpNow'", AppCompatButton.class);
    btnBackUpNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can compare it with btnBackUpNow or
        // btnNotNow, or check its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_now, "field 'btnNotNow' and method 'onViewClicked'");
    target.btnNotNow = Utils.castView(view, R.id.btn_not_now, "field 'btnNotNow'", AppCompatButton.class);
    btnNotNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsBackupMnemonicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescribe = null;
    target.btnBackUpNow = null;
    target.btnNotNow = null;

    btnNotNowView.setOnClickListener(null);
    btnNotNowView = null;

    btnBackUpNowView.setOnClickListener(null);
    btnBackUpNowView = null;
  }
}
