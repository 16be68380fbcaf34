/*
 * Connects SettingsTouchIdActivity to its layout. The constructor looks up the top layout, title,
 * description and the skip and set-now buttons, fills the activity's fields, and sends both
 * buttons' debounced clicks to onViewClicked. unbind clears the fields and listeners and works
 * only once. Both button views are also kept here, so their listeners can still be removed after
 * the activity's fields are nulled.
 */
package com.ralvovel.functionx.acitivity.account;

import android.view.View;
import android.widget.LinearLayout;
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
 * View binding for SettingsTouchIdActivity: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class SettingsTouchIdActivity_ViewBinding implements Unbinder {
  private SettingsTouchIdActivity target;

  private View btnSetNowView;

  private View btnSkipView;

  @UiThread
  public SettingsTouchIdActivity_ViewBinding(SettingsTouchIdActivity target) {
    // This form searches the activity's decor view, so the content view must be set before binding
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsTouchIdActivity_ViewBinding(final SettingsTouchIdActivity target, View source) {
    this.target = target;

    View view;
    target.llLayoutTop = Utils.findRequiredViewAsType(source, R.id.ll_layout_top, "field 'llLayoutTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", AppCompatButton.class);
    btnSkipView = view;
    // Both buttons call the same onViewClicked with the clicked view, so the activity must tell
    // skip from set-now by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.btn_set_now, "field 'btnSetNow' and method 'onViewClicked'");
    target.btnSetNow = Utils.castView(view, R.id.btn_set_now, "field 'btnSetNow'", AppCompatButton.class);
    btnSetNowView = view;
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
    SettingsTouchIdActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayoutTop = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.btnSkip = null;
    target.btnSetNow = null;

    // Removing both listeners releases the anonymous classes, which hold a reference to the
    // activity.
    btnSetNowView.setOnClickListener(null);
    btnSetNowView = null;

    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
