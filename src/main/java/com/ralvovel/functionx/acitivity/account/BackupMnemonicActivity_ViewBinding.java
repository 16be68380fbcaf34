/*
 * Connects BackupMnemonicActivity to its layout. The constructor finds the start button, tips text
 * and scroll view under the source view, stores them in the activity's fields and routes button
 * clicks to onViewClicked. unbind reverses this and works only once. The button's view is also
 * kept here, because unbind needs it to detach the listener after the activity fields are cleared.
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

/**
 * View binding for BackupMnemonicActivity: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class BackupMnemonicActivity_ViewBinding implements Unbinder {
  private BackupMnemonicActivity target;

  private View btnStartView;

  @UiThread
  public BackupMnemonicActivity_ViewBinding(BackupMnemonicActivity target) {
    // This form searches the activity's decor view, so the content view must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackupMnemonicActivity_ViewBinding(final BackupMnemonicActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing btn_start id fails with a
    // readable error.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", AppCompatButton.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackupMnemonicActivity target = this.target;
    // The target doubles as the bound flag, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
    target.tvTips = null;
    target.nsvScroll = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
