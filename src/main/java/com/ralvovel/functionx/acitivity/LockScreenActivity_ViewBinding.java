/*
 * Connects LockScreenActivity's views to its fields and sends clicks on the coin icon, the
 * description text and the reset-wallet text to onViewClicked. The constructor finds each view by
 * id in the source view, which defaults to the window's decor view. It keeps the three clickable
 * views so that unbind can detach their listeners. unbind clears every field and may run only
 * once.
 */
package com.ralvovel.functionx.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  private View ivCoinView;

  private View tvDescribeView;

  private View tvResetWalletView;

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockScreenActivity_ViewBinding(final LockScreenActivity target, View source) {
    this.target = target;

    View view;
    target.ivLaunchIcon = Utils.findRequiredViewAsType(source, R.id.iv_launch_icon, "field 'ivLaunchIcon'", ImageView.class);
    // The description string names the field and method in the failure that is raised when the
    // layout lacks this id. The view is kept as a plain View so unbind can remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.iv_coin, "field 'ivCoin' and method 'onViewClicked'");
    target.ivCoin = Utils.castView(view, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    ivCoinView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe' and method 'onViewClicked'");
    target.tvDescribe = Utils.castView(view, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    tvDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group is bound only as a field and gets no click listener.
    target.groupCilck = Utils.findRequiredViewAsType(source, R.id.group_cilck, "field 'groupCilck'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_wallet, "field 'tvResetWallet' and method 'onViewClicked'");
    target.tvResetWallet = Utils.castView(view, R.id.tv_reset_wallet, "field 'tvResetWallet'", TextView.class);
    tvResetWalletView = view;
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
    LockScreenActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLaunchIcon = null;
    target.ivCoin = null;
    target.tvDescribe = null;
    target.groupCilck = null;
    target.tvResetWallet = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    ivCoinView.setOnClickListener(null);
    ivCoinView = null;
    tvDescribeView.setOnClickListener(null);
    tvDescribeView = null;
    tvResetWalletView.setOnClickListener(null);
    tvResetWalletView = null;
  }
}
