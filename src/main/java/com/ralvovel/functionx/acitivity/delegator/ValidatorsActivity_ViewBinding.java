/*
 * Looks up each view ValidatorsActivity declares with BindView under a root view, casts it to the
 * field's type and assigns it. It throws at bind time if an id is absent or holds another widget
 * class. unbind nulls those same fields and may run only once.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.functionx.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ValidatorsActivity_ViewBinding implements Unbinder {
  private ValidatorsActivity target;

  /**
   * Roots the lookup at the window's decor view, so this must run after the activity's layout has
   * been set.
   */
  public ValidatorsActivity_ViewBinding(ValidatorsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ValidatorsActivity_ViewBinding(ValidatorsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.vpReceive = Utils.findRequiredViewAsType(source, R.id.vp_receive, "field 'vpReceive'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ValidatorsActivity target = this.target;
    // A null target means this binder was already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.vpReceive = null;
    target.magicIndicator = null;
    target.appBarLayout = null;
    target.tvSubTitle = null;
  }
}
