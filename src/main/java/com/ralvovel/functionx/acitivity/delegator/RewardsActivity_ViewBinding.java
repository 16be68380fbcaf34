/*
 * Connects RewardsActivity's annotated fields to views looked up by id in a source view, and
 * routes clicks on the terms text and the next button to onViewClicked. unbind reverses all of it:
 * it clears every field, detaches both listeners and can run only once per instance.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.ValidatorTextView;

import me.grantland.widget.AutofitTextView;

public class RewardsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private RewardsActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view7f0900dc;

  private View view7f0907e0;

  public RewardsActivity_ViewBinding(RewardsActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RewardsActivity_ViewBinding(final RewardsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or the view is not of the requested type.
    target.tvValidatorName = Utils.findRequiredViewAsType(source, R.id.tv_validator_name, "field 'tvValidatorName'", AppCompatTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", ValidatorTextView.class);
    target.tvValidatorAddress = Utils.findRequiredViewAsType(source, R.id.tv_validator_address, "field 'tvValidatorAddress'", AppCompatTextView.class);
    target.iconCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'iconCoin'", ImageView.class);
    // cb_term comes from com.ralvovel.functionxBeta.R, matching the @BindView on cbTerm, while the
    // other ids use com.ralvovel.functionx.R.
    target.cbTerm = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.cb_term, "field 'cbTerm'", AppCompatCheckBox.class);
    // tv_term_service is both a bound field and a click target, so it is found once, cast for the
    // field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_term_service, "field 'tvTermService' and method 'onViewClicked'");
    target.tvTermService = Utils.castView(view, R.id.tv_term_service, "field 'tvTermService'", AppCompatTextView.class);
    view7f0907e0 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFxcReward = Utils.findRequiredViewAsType(source, R.id.tv_fxc_reward, "field 'tvFxcReward'", AutofitTextView.class);
    target.tvFxusdReward = Utils.findRequiredViewAsType(source, R.id.tv_fxusd_reward, "field 'tvFxusdReward'", AutofitTextView.class);
    target.tvFxcRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_fxc_reward_title, "field 'tvFxcRewardTitle'", AppCompatTextView.class);
    target.tvFxusdRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_fxusd_reward_title, "field 'tvFxusdRewardTitle'", AppCompatTextView.class);
    target.viewObstacle = Utils.findRequiredView(source, R.id.view_obstacle, "field 'viewObstacle'");
    target.layoutTermService = Utils.findRequiredViewAsType(source, R.id.layout_term_service, "field 'layoutTermService'", LinearLayout.class);
    // btn_next has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValidatorName = null;
    target.tvState = null;
    target.tvValidatorAddress = null;
    target.iconCoin = null;
    target.cbTerm = null;
    target.tvTermService = null;
    target.tvFxcReward = null;
    target.tvFxusdReward = null;
    target.tvFxcRewardTitle = null;
    target.tvFxusdRewardTitle = null;
    target.viewObstacle = null;
    target.layoutTermService = null;

    // Removing the listeners stops both views from holding a reference to the activity through the
    // anonymous listener classes.
    view7f0907e0.setOnClickListener(null);
    view7f0907e0 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
