/*
 * Binds the biometric verification fragment's view. Eight fields, among them text views, a
 * constraint layout and a shadow layout, are filled from the given root. Three views send clicks
 * to the fragment's onViewClicked(View): the coin image, the password text and a close container
 * that is not stored in any field. Because all three share one handler, the fragment must tell
 * them apart by the view it receives. unbind, allowed once, nulls the fields and detaches all
 * three listeners.
 */
package com.ralvovel.functionx.acitivity.pub.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

/**
 * View binding for BiometricVerificationFragment: each bound field is assigned from a view found by id; clicks go to
 * the annotated methods through a debouncing listener, and unbind clears them all.
 */
public class BiometricVerificationFragment_ViewBinding implements Unbinder {
  private BiometricVerificationFragment target;

  /**
   * rlLayoutCloseView, layoutCoinView and tvPasswordView hold the three clickable views so unbind
   * can remove their listeners.
   */
  private View rlLayoutCloseView;

  private View layoutCoinView;

  private View tvPasswordView;

  @UiThread
  public BiometricVerificationFragment_ViewBinding(final BiometricVerificationFragment target, View source) {
    this.target = target;

    View view;
    // iv_close gets no listener here; of the close views, only rl_layout_close is wired to a
    // click.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The field ivCoin is bound from layout_coin, so the view with that id must be an ImageView,
    // or the cast throws.
    view = Utils.findRequiredView(source, R.id.layout_coin, "field 'ivCoin' and method 'onViewClicked'");
    target.ivCoin = Utils.castView(view, R.id.layout_coin, "field 'ivCoin'", ImageView.class);
    layoutCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvDescribeError = Utils.findRequiredViewAsType(source, R.id.tv_describe_error, "field 'tvDescribeError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onViewClicked'");
    target.tvPassword = Utils.castView(view, R.id.tv_password, "field 'tvPassword'", TextView.class);
    tvPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'layoutBackground'", ConstraintLayout.class);
    target.layoutBaseShadow = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'layoutBaseShadow'", ShadowLayout.class);
    // Listener only: rl_layout_close has no field, so this binding holds the sole reference to it.
    view = Utils.findRequiredView(source, R.id.rl_layout_close, "method 'onViewClicked'");
    rlLayoutCloseView = view;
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
    BiometricVerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind trips the check above.
    this.target = null;

    target.ivClose = null;
    target.ivCoin = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvDescribeError = null;
    target.tvPassword = null;
    target.layoutBackground = null;
    target.layoutBaseShadow = null;

    rlLayoutCloseView.setOnClickListener(null);
    rlLayoutCloseView = null;

    layoutCoinView.setOnClickListener(null);
    layoutCoinView = null;

    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
  }
}
