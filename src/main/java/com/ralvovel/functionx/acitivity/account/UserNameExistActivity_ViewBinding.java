/*
 * Links the username-exists layout to UserNameExistActivity. Four text views and a confirm button
 * are looked up in the given root, and the button's click calls the activity's no-argument
 * onViewClicked. After unbind, which may run only once, all five fields are null and the button
 * has no listener.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvovel.functionx.R;

/**
 * View binding for UserNameExistActivity: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class UserNameExistActivity_ViewBinding implements Unbinder {
  private UserNameExistActivity target;

  /**
   * Kept so unbind can detach the confirm button's listener independently of target.btnConfirm.
   */
  private View btnConfirmView;

  @UiThread
  public UserNameExistActivity_ViewBinding(UserNameExistActivity target) {
    // The root is the window's decor view, so the content view must be set first; every lookup
    // here is required and throws when the id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNameExistActivity_ViewBinding(final UserNameExistActivity target, View source) {
    this.target = target;

    View view;
    // tvTitle must be an AppCompatTextView in the layout, while the other three text fields need
    // only be TextViews; a view of another type makes the typed lookup throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNameExistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUserName = null;
    target.tvDescribe = null;
    target.tvTips = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
