/*
 * Connects the password fragment's layout to its fields. Eleven views are looked up by id in the
 * given root, and three of them (the close icon, the touch-id text and the confirm button) are
 * also wired to the fragment's single click handler. The constructor runs on the main thread once
 * the layout exists. unbind undoes all of it and may be called only once.
 */
package com.ralvovel.functionx.acitivity.pub.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

/**
 * View binding for InputPassWordFragment: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class InputPassWordFragment_ViewBinding implements Unbinder {
  private InputPassWordFragment target;

  /**
   * The clicked views are kept here as well as in the target's typed fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View ivCloseView;

  private View tvTouchIdView;

  private View btnConfirmView;

  @UiThread
  public InputPassWordFragment_ViewBinding(final InputPassWordFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the quoted text names the
    // field in that error.
    target.toast = Utils.findRequiredViewAsType(source, R.id.toast, "field 'toast'", View.class);
    // findRequiredView then castView: the plain view is kept for the listener and the cast one
    // goes to the field, so a view of the wrong type fails at the cast.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // One handler serves all three clickable views, so onViewClicked must tell them apart by the
    // view it receives, for example by its id. The debouncing listener drops quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_title feeds tvToastTitle, while tv_password_title feeds tvTitle on the next line,
    // so the field names do not follow the id names.
    target.tvToastTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvToastTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_touch_id, "field 'tvTouchId' and method 'onViewClicked'");
    target.tvTouchId = Utils.castView(view, R.id.tv_touch_id, "field 'tvTouchId'", TextView.class);
    tvTouchIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.layoutBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'layoutBackground'", ConstraintLayout.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'baseLayout'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPassWordFragment target = this.target;
    // Because target is nulled first, a second unbind throws here instead of clearing everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toast = null;
    target.ivClose = null;
    target.tvToastTitle = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.edPassword = null;
    target.tvTouchId = null;
    target.btnConfirm = null;
    target.constraint = null;
    target.layoutBackground = null;
    target.baseLayout = null;

    // Removing the listeners stops a late click from calling onViewClicked on a fragment whose
    // fields are already null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    tvTouchIdView.setOnClickListener(null);
    tvTouchIdView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
