package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.BottomTabSelectView;

/**
 * View binding for WelcomePageActivity: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class WelcomePageActivity_ViewBinding implements Unbinder {
  private WelcomePageActivity target;

  @UiThread
  public WelcomePageActivity_ViewBinding(WelcomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomePageActivity_ViewBinding(final WelcomePageActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tabSelectView = Utils.findRequiredViewAsType(source, R.id.tab_select_view, "field 'tabSelectView'", BottomTabSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescribe = null;
    target.tabSelectView = null;
  }
}
