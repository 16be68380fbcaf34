/*
 * Binds the security screen's views and click targets onto SecurityActivity and routes clicks on
 * four views to its onViewClicked method. The constructor looks up each required view, fills the
 * activity's fields, and attaches debouncing listeners that pass the clicked view on. It keeps its
 * own references to the four clickable views so unbind can remove their listeners. unbind clears
 * every bound field and listener and fails if called a second time.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.functionx.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  /**
   * These references exist so unbind can detach listeners; v_touch_id and v_start_verification
   * have no activity field, so they are held only here.
   */
  private View layoutChangePasswordView;

  private View vTouchIdView;

  private View layoutResetView;

  private View vStartVerificationView;

  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has a
    // different type.
    target.tvSetPassword = Utils.findRequiredViewAsType(source, R.id.tv_set_password, "field 'tvSetPassword'", TextView.class);
    // One lookup serves both the layoutChangePassword field and its click binding, so the listener
    // goes on the same instance the activity holds.
    view = Utils.findRequiredView(source, R.id.layout_change_password, "field 'layoutChangePassword' and method 'onViewClicked'");
    target.layoutChangePassword = Utils.castView(view, R.id.layout_change_password, "field 'layoutChangePassword'", RelativeLayout.class);
    layoutChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scSwitchTouchId = Utils.findRequiredViewAsType(source, R.id.sc_switch_touch_id, "field 'scSwitchTouchId'", SwitchButton.class);
    target.scStartTouchId = Utils.findRequiredViewAsType(source, R.id.sc_start_touch_id, "field 'scStartTouchId'", SwitchButton.class);
    target.tvTouchId = Utils.findRequiredViewAsType(source, R.id.tv_touch_id, "field 'tvTouchId'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.layoutTouchId = Utils.findRequiredViewAsType(source, R.id.layout_touch_id, "field 'layoutTouchId'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_reset, "field 'layoutReset' and method 'onViewClicked'");
    target.layoutReset = Utils.castView(view, R.id.layout_reset, "field 'layoutReset'", RelativeLayout.class);
    layoutResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click binding is made for this id; the activity tells it apart from the other clicks
    // by the view id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.v_touch_id, "method 'onViewClicked'");
    vTouchIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_start_verification, "method 'onViewClicked'");
    vStartVerificationView = view;
    // Like the other three listeners, this one forwards to onViewClicked, where the view id picks
    // the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityActivity target = this.target;
    // The target is cleared before the fields, so a repeated call is rejected here rather than
    // touching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetPassword = null;
    target.layoutChangePassword = null;
    target.scSwitchTouchId = null;
    target.scStartTouchId = null;
    target.tvTouchId = null;
    target.layoutTitle = null;
    target.layoutTouchId = null;
    target.layoutReset = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so the views
    // stop keeping it reachable.
    layoutChangePasswordView.setOnClickListener(null);
    layoutChangePasswordView = null;
    layoutResetView.setOnClickListener(null);
    layoutResetView = null;
    vTouchIdView.setOnClickListener(null);
    vTouchIdView = null;
    vStartVerificationView.setOnClickListener(null);
    vStartVerificationView = null;
  }
}
